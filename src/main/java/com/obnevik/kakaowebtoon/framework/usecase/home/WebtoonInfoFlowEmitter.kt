/*
 * Turns refreshed home view data into states: it takes the first WebtoonInfo entry and emits it as
 * a refresh state, then, for adult content, checks the user's identity and emits a second,
 * blocking state unless the result is ADULT.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HomeWebtoonViewState>.emitWebtoonInfo(viewDataList: List<HomeWebtoonViewData>) {
    var webtoonInfo: HomeWebtoonViewData.WebtoonInfo? = null
    // Stops at the first match; an empty list or one with no WebtoonInfo leaves webtoonInfo null,
    // and that null is still emitted.
    for (it in viewDataList) {
        webtoonInfo = it as? HomeWebtoonViewData.WebtoonInfo
        if (webtoonInfo != null) break
    }
    emit(
        HomeWebtoonViewState(
            uiState = HomeWebtoonViewState.UiState.UI_DATA_REFRESH_WEBTOON_INFO,
            webtoonInfo = webtoonInfo
        )
    )

    val identityResultType = LoginManager.getInstance().verifyAdultContentGlobalPass()

    // ADULT adds nothing more; unlisted results fall back to loading.
    if (webtoonInfo?.adult == true && identityResultType != LoginManager.IdentityResultType.ADULT) {
        val currentState = when (identityResultType) {
            LoginManager.IdentityResultType.NO_ADULT -> HomeWebtoonViewState.UiState.UI_NO_ADULT
            LoginManager.IdentityResultType.NEED_LOGIN -> HomeWebtoonViewState.UiState.UI_NEED_LOGIN_ADULT
            LoginManager.IdentityResultType.NEED_VERIFICATION -> HomeWebtoonViewState.UiState.UI_NEED_VERIFICATION_ADULT
            else -> HomeWebtoonViewState.UiState.UI_DATA_LOADING
        }
        emit(
            HomeWebtoonViewState(
                uiState = currentState,
                webtoonInfo = webtoonInfo
            )
        )
    }
}
