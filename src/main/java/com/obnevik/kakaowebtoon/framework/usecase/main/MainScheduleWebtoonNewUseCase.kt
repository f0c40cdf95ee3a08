/*
 * Turns the repository's schedule list into a stream of view states, and decides which state to
 * emit when a content item's home is to be opened. loadMainScheduleNewList emits LOADING first,
 * then exactly one DATA_CHANGED or LOAD_FAILURE state. checkGoHome emits CLEAR_PREV_STATE first,
 * then one state chosen by the adult check. The repository key is fetched on each call and the
 * same key is used for both clearing and fetching.
 */
package com.obnevik.kakaowebtoon.framework.usecase.main

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonNewRepository
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonNewViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.MainScheduleWebtoonNewViewState

import io.reactivex.Flowable

class MainScheduleWebtoonNewUseCase(
    private val repo: MainScheduleWebtoonNewRepository
) : BaseUseCase() {
    fun loadMainScheduleNewList(spanCount: Int, forceLoad: Boolean): Flowable<MainScheduleWebtoonNewViewState> {
        val repoKey = repo.getRepoKey()
        // The cache is cleared before getScheduleList is called, so a forced load starts from an
        // emptied cache for this key.
        if (forceLoad) {
            repo.clearCacheData(repoKey)
        }
        // startWith is applied after onErrorReturn, so LOADING always comes before the data or
        // failure state.
        return repo.getScheduleList(repoKey, forceLoad).map {
            // contentCount counts only ScheduleWebtoonNewData entries; a list of 7 entries of
            // which 5 are ScheduleWebtoonNewData gives 5.
            MainScheduleWebtoonNewViewState(
                MainScheduleWebtoonNewViewState.UiState.UI_DATA_CHANGED,
                data = it,
                contentCount = it.filterIsInstance<MainScheduleWebtoonNewViewData.ScheduleWebtoonNewData>().size
            )
        }.toFlowable()
            .onErrorReturn {
                // Any error becomes this single failure state and the stream completes, so
                // subscribers never receive onError; the error itself is dropped.
                MainScheduleWebtoonNewViewState(MainScheduleWebtoonNewViewState.UiState.UI_DATA_LOAD_FAILURE)
            }
            .startWith(MainScheduleWebtoonNewViewState(MainScheduleWebtoonNewViewState.UiState.UI_DATA_LOADING))
    }

    fun checkGoHome(
        contentId: Long,
        adult: Boolean,
        position: Int
    ): Flowable<MainScheduleWebtoonNewViewState> {
        // Only adult content goes through LoginManager; this branch has no onErrorReturn, so a
        // verification error reaches the subscriber after CLEAR_PREV_STATE.
        return if (adult) {
            LoginManager.getInstance().verifyAdultContentHome(contentId).map {
                // The when is used as an expression, so it must cover every IdentityResultType; a
                // new type will not compile without a branch here.
                when (it) {
                    LoginManager.IdentityResultType.ADULT -> MainScheduleWebtoonNewViewState(
                        MainScheduleWebtoonNewViewState.UiState.UI_DATA_HOME_START,
                        homePosition = position
                    )
                    LoginManager.IdentityResultType.NO_ADULT -> MainScheduleWebtoonNewViewState(
                        MainScheduleWebtoonNewViewState.UiState.UI_DATA_HOME_START_NO_ADULT,
                        homePosition = position
                    )
                    // This state sets isAdult but not homePosition, which keeps its default.
                    LoginManager.IdentityResultType.NEED_LOGIN -> MainScheduleWebtoonNewViewState(
                        MainScheduleWebtoonNewViewState.UiState.UI_NEED_LOGIN,
                        isAdult = adult
                    )
                    // Only this branch sets verifyContentId, alongside the position and adult
                    // flag.
                    LoginManager.IdentityResultType.NEED_VERIFICATION -> MainScheduleWebtoonNewViewState(
                        MainScheduleWebtoonNewViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT,
                        isAdult = adult,
                        homePosition = position,
                        verifyContentId = contentId
                    )
                }
            }.toFlowable().startWith(MainScheduleWebtoonNewViewState(MainScheduleWebtoonNewViewState.UiState.UI_CLEAR_PREV_STATE))
        } else {
            // Non-adult content opens home directly with no login or verification call.
            Flowable.just(
                MainScheduleWebtoonNewViewState(
                    MainScheduleWebtoonNewViewState.UiState.UI_DATA_HOME_START,
                    homePosition = position
                )
            )
                .startWith(MainScheduleWebtoonNewViewState(MainScheduleWebtoonNewViewState.UiState.UI_CLEAR_PREV_STATE))
        }
    }
}
