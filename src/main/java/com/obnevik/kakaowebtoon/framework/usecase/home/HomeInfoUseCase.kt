/*
 * Turns repository loads and adult-identity checks into streams of HomeInfoViewState for one
 * content's home info tab. Each method maps an upstream result to a state tagged with a UiState.
 * loadHomeInfoTab and checkGoHome emit a loading state first via startWith. Failures in the two
 * repository loads become a UI_DATA_LOAD_FAILURE state instead of an error signal, so those
 * streams complete normally.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.login.LoginManager.IdentityResultType
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRecAuthorRecyclerViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRepository
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeInfoViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeInfoViewState.ErrorInfo
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeInfoViewState.UiState
import io.reactivex.Flowable

class HomeInfoUseCase(private val repo: HomeInfoRepository): BaseUseCase() {
    /**
     * Emits UI_DATA_LOADING, then either UI_DATA_CHANGED carrying the list or
     * UI_DATA_LOAD_FAILURE; forceLoad is passed straight to the repository.
     */
    fun loadHomeInfoTab(forceLoad: Boolean, contentId: String): Flowable<HomeInfoViewState>{
        return repo.getHomeInfoList(repo.getRepoKey(contentId),forceLoad,contentId)
            .map {
                // Tracking keys come from the first recommended-author section that has an impression id
                var torosHashKey: String? = null
                var impressionId: String? = null
                // Sections with a null or empty impressionId are skipped, and both keys stay null
                // when none qualifies; e.g. [banner, recAuthor(""), recAuthor("a1"),
                // recAuthor("b2")] yields "a1" and ignores "b2".
                for (vd in it) {
                    if (vd is HomeInfoRecAuthorRecyclerViewData
                            && !vd.impressionId.isNullOrEmpty()) {
                        impressionId = vd.impressionId
                        torosHashKey = vd.torosHashKey
                        break
                    }
                }
                return@map HomeInfoViewState(
                        uiState = UiState.UI_DATA_CHANGED,
                        data = it,
                        torosHashKey = torosHashKey,
                        impressionId = impressionId) }
            .toFlowable()
            .onErrorReturn{ HomeInfoViewState(
                uiState = UiState.UI_DATA_LOAD_FAILURE ) }
            .startWith(HomeInfoViewState(
                uiState = UiState.UI_DATA_LOADING
            ))
    }

    /**
     * Emits no loading state, only a single UI_SYNOPSIS_CLICK or failure state.
     */
    fun loadDataByShowFlag(showFlag: Boolean, webtoonId: String): Flowable<HomeInfoViewState>{
        return repo.getDataByShowFlag(repo.getRepoKey(webtoonId), showFlag, webtoonId)
            .map { HomeInfoViewState(
                uiState = UiState.UI_SYNOPSIS_CLICK,
                data = it
            ) }
            .onErrorReturn {
                // The error message falls back to "error" when the throwable has none; the code is
                // always 400.
                HomeInfoViewState(
                    uiState = UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = ErrorInfo(400,it.message ?: "error"))
            }
            .toFlowable()
    }

    fun checkGoHome(contentId: Long,
                    adult: Boolean,
                    position: Int,
                    backgroundColor: Int,
                    backgroundImageUrl: String): Flowable<HomeInfoViewState> {
        // Only adult content is verified; neither branch catches errors, so a failing
        // verifyAdultContentHome reaches the subscriber as an error after the loading state.
        return if(adult) {
            LoginManager.getInstance().verifyAdultContentHome(contentId)
                .map {
                    when (it) {
                        IdentityResultType.ADULT -> HomeInfoViewState(
                            uiState = UiState.UI_DATA_HOME_START,
                            position = position,
                            backgroundColor = backgroundColor,
                            contentId = contentId,
                            backgroundImageUrl = backgroundImageUrl)
                        IdentityResultType.NO_ADULT -> HomeInfoViewState(
                            uiState = UiState.UI_DATA_HOME_START_NO_ADULT,
                            position = position,
                            backgroundColor = backgroundColor,
                            contentId = contentId,
                            backgroundImageUrl = backgroundImageUrl)
                        // The only state that sets isAdult, always true here since this branch
                        // runs only for adult content.
                        IdentityResultType.NEED_VERIFICATION -> HomeInfoViewState(
                            uiState = UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT,
                            position = position,
                            isAdult = adult,
                            backgroundColor = backgroundColor,
                            contentId = contentId,
                            backgroundImageUrl = backgroundImageUrl)
                        // Carries no position, colour, id or image, so a subscriber cannot
                        // continue to the home screen from this state alone.
                        IdentityResultType.NEED_LOGIN -> HomeInfoViewState(
                            uiState = UiState.UI_NEED_LOGIN
                        )
                    }
                }
                .toFlowable()
                .startWith(HomeInfoViewState(
                    uiState = UiState.UI_VERIFICATION_LOADING
                ))
        }else{
            // Emits UI_VERIFICATION_LOADING then UI_DATA_HOME_START, keeping the same two-step
            // sequence as the adult path without any check.
            Flowable.just(
                HomeInfoViewState(
                    uiState = UiState.UI_DATA_HOME_START, position = position,
                    backgroundColor = backgroundColor,
                    contentId = contentId,
                    backgroundImageUrl = backgroundImageUrl))
                .startWith(HomeInfoViewState(
                    uiState = UiState.UI_VERIFICATION_LOADING))
        }
    }


}
