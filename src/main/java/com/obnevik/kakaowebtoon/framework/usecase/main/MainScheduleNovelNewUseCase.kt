/*
 * Maps schedule-list and adult-verification results into view states for the new-novel schedule
 * screen, returned as Flowables. A list load emits a loading state, then data or a failure state.
 * A home check emits a clear-previous state and then its outcome.
 */
package com.obnevik.kakaowebtoon.framework.usecase.main

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelNewRepository
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelNewViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.MainScheduleNovelNewViewState

import io.reactivex.Flowable

class MainScheduleNovelNewUseCase(private val repo: MainScheduleNovelNewRepository) : BaseUseCase() {

    fun loadMainScheduleNovelNewList(spanCount: Int, forceLoad: Boolean): Flowable<MainScheduleNovelNewViewState> {
        val key: String = this.repo.getRepoKey()
        // With forceLoad, the cache under the repository key is cleared, and forceLoad is passed
        // on to the repository fetch.
        if (forceLoad) {
            this.repo.clearCacheData(key)
        }

        val item = this.repo.getScheduleList(key, forceLoad)
        // itemCount counts only ScheduleNovelNewData entries, so two of them among five entries
        // gives 2.
        return item.map { data ->
            MainScheduleNovelNewViewState(MainScheduleNovelNewViewState.UiState.UI_DATA_CHANGED, data = data,
                itemCount = data.filterIsInstance<MainScheduleNovelNewViewData.ScheduleNovelNewData>().size)
        }.toFlowable().onErrorReturn {
            // Because this follows toFlowable, errors are caught on the Flowable and end it with
            // one UI_DATA_LOAD_FAILURE after UI_DATA_LOADING.
            return@onErrorReturn MainScheduleNovelNewViewState(MainScheduleNovelNewViewState.UiState.UI_DATA_LOAD_FAILURE)
        }.startWith(MainScheduleNovelNewViewState(MainScheduleNovelNewViewState.UiState.UI_DATA_LOADING))
    }

    fun checkGoHome(contentId: Long, adult: Boolean, position: Int): Flowable<MainScheduleNovelNewViewState> {
        if(adult) {
            return LoginManager.getInstance().verifyAdultContentHome(contentId)
                .map {
                    // NEED_VERIFICATION alone carries contentId and the adult flag along with the
                    // position, and NEED_LOGIN omits the position.
                    when(it) {
                        LoginManager.IdentityResultType.ADULT -> MainScheduleNovelNewViewState(MainScheduleNovelNewViewState.UiState.UI_DATA_HOME_START, currentPosition = position)
                        LoginManager.IdentityResultType.NO_ADULT -> MainScheduleNovelNewViewState(MainScheduleNovelNewViewState.UiState.UI_DATA_HOME_START_NO_ADULT, currentPosition = position)
                        LoginManager.IdentityResultType.NEED_VERIFICATION -> MainScheduleNovelNewViewState(MainScheduleNovelNewViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT, contentId = contentId, isAdultContent = adult, currentPosition = position)
                        LoginManager.IdentityResultType.NEED_LOGIN -> MainScheduleNovelNewViewState(MainScheduleNovelNewViewState.UiState.UI_NEED_LOGIN, isAdultContent = adult)
                    }
                }
                .toFlowable()
                .startWith(MainScheduleNovelNewViewState(MainScheduleNovelNewViewState.UiState.UI_CLEAR_PREV_STATE))
        } else {
            // Non-adult content goes straight to UI_DATA_HOME_START at the given position.
            return Flowable.just(MainScheduleNovelNewViewState(MainScheduleNovelNewViewState.UiState.UI_DATA_HOME_START,  currentPosition = position))
                .startWith(MainScheduleNovelNewViewState(MainScheduleNovelNewViewState.UiState.UI_CLEAR_PREV_STATE))
        }
    }

}
