/*
 * Produces the two view states that follow loaded webtoon info. It first publishes the first
 * WebtoonInfo found in the list. Then, only for adult content, it asks LoginManager to verify
 * identity and maps the result to a UI state. Other content goes straight to the character-video
 * state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import kotlinx.coroutines.flow.FlowCollector

internal class WebtoonInfoStateEmitter(private val viewDataList: List<HomeWebtoonViewData>)
{
    suspend operator fun invoke(collector: FlowCollector<HomeWebtoonViewState>)
    {
        // Null when the list has no WebtoonInfo entry; both emits still happen, each carrying null
        // info.
        val webtoonInfo: HomeWebtoonViewData.WebtoonInfo? =
            viewDataList
                .filterIsInstance<HomeWebtoonViewData.WebtoonInfo>()
                .firstOrNull()

        collector.emit(HomeWebtoonViewState(
            uiState = HomeWebtoonViewState.UiState.UI_DATA_CHANGED_WEBTOON_INFO,
            webtoonInfo = webtoonInfo))

        val idType = if(webtoonInfo?.adult == true)
        {
            LoginManager.getInstance().verifyAdultContentGlobalPass()
        }
        else null

        // Any unlisted result falls to the character-video state, as does null, which covers both
        // non-adult and missing info.
        collector.emit(HomeWebtoonViewState(
            uiState = when(idType)
            {
                LoginManager.IdentityResultType.NO_ADULT -> HomeWebtoonViewState.UiState.UI_NO_ADULT
                LoginManager.IdentityResultType.NEED_VERIFICATION -> HomeWebtoonViewState.UiState.UI_NEED_VERIFICATION_ADULT
                LoginManager.IdentityResultType.NEED_LOGIN -> HomeWebtoonViewState.UiState.UI_NEED_LOGIN_ADULT
                else -> HomeWebtoonViewState.UiState.UI_PLAY_CHARACTER_VIDEO
            },
            webtoonInfo = webtoonInfo))
    }
}
