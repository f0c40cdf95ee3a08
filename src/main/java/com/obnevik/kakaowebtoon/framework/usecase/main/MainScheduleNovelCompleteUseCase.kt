/*
 * Turns repository and adult-verification results into view states for the completed-novel
 * schedule screen, each delivered as a Flowable. The list load emits a loading state, then either
 * its data or a failure state. Errors from the list and genre loads become failure states instead
 * of ending the stream with an error. The home check emits a clear-previous state before its
 * outcome.
 */
package com.obnevik.kakaowebtoon.framework.usecase.main

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelCompleteRepository
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelCompleteViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.CompleteApiExtra
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.MainScheduleNovelCompleteViewState

import io.reactivex.Flowable

class MainScheduleNovelCompleteUseCase(private val repo: MainScheduleNovelCompleteRepository) : BaseUseCase() {

    fun loadMainScheduleCompleteList(extras: CompleteApiExtra, forceLoad: Boolean): Flowable<MainScheduleNovelCompleteViewState> {
        val key: String = this.repo.getRepoKey()
        // With forceLoad, the list cached under the repository key is dropped before fetching, and
        // forceLoad is also passed to getScheduleList.
        if (forceLoad) {
            this.repo.clearCacheData(key)
        }

        val item = this.repo.getScheduleList(key, forceLoad, extras.placement, extras.spanCount)
        // itemCount counts only ScheduleNovelCompleteData entries: one other entry plus three
        // complete-data entries give itemCount 3, while data keeps all four.
        return item.map { data ->
            MainScheduleNovelCompleteViewState(MainScheduleNovelCompleteViewState.UiState.UI_DATA_CHANGED, data = data,
                itemCount = data.filterIsInstance<MainScheduleNovelCompleteViewData.ScheduleNovelCompleteData>().size)
        }.onErrorReturn {
            // The subscriber then sees UI_DATA_LOADING followed by UI_DATA_LOAD_FAILURE.
            return@onErrorReturn MainScheduleNovelCompleteViewState(MainScheduleNovelCompleteViewState.UiState.UI_DATA_LOAD_FAILURE)
        }.toFlowable()
            .startWith(MainScheduleNovelCompleteViewState(MainScheduleNovelCompleteViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * No loading state comes first: the stream emits UI_GENRE_DATA_LOADED with the genre list, or
     * UI_GENRE_DATA_LOAD_FAILURE.
     */
    fun loadMainScheduleCompleteGenre(): Flowable<MainScheduleNovelCompleteViewState> {
        val item = this.repo.getMainScheduleCompleteGenre()
        return item.map { data ->
            MainScheduleNovelCompleteViewState(MainScheduleNovelCompleteViewState.UiState.UI_GENRE_DATA_LOADED, scheduleGenreList = data)
        }.onErrorReturn {
            return@onErrorReturn MainScheduleNovelCompleteViewState(MainScheduleNovelCompleteViewState.UiState.UI_GENRE_DATA_LOAD_FAILURE)
        }.toFlowable()
    }

    /**
     * Both branches emit UI_CLEAR_PREV_STATE first, and only adult content is checked through the
     * login manager.
     */
    fun checkGoHome(contentId: Long, adult: Boolean, position: Int): Flowable<MainScheduleNovelCompleteViewState> {
        if(adult) {
            return LoginManager.getInstance().verifyAdultContentHome(contentId)
                .map {
                    // All four result types are covered; only NEED_VERIFICATION carries contentId,
                    // and NEED_LOGIN carries no position.
                    when(it) {
                        LoginManager.IdentityResultType.ADULT -> MainScheduleNovelCompleteViewState(MainScheduleNovelCompleteViewState.UiState.UI_DATA_HOME_START, currentPosition = position)
                        LoginManager.IdentityResultType.NO_ADULT -> MainScheduleNovelCompleteViewState(MainScheduleNovelCompleteViewState.UiState.UI_DATA_HOME_START_NO_ADULT, currentPosition = position)
                        LoginManager.IdentityResultType.NEED_VERIFICATION -> MainScheduleNovelCompleteViewState(MainScheduleNovelCompleteViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT, contentId = contentId, isAdultContent = adult, currentPosition = position)
                        LoginManager.IdentityResultType.NEED_LOGIN -> MainScheduleNovelCompleteViewState(MainScheduleNovelCompleteViewState.UiState.UI_NEED_LOGIN, isAdultContent = adult)
                    }
                }
                .toFlowable()
                .startWith(MainScheduleNovelCompleteViewState(MainScheduleNovelCompleteViewState.UiState.UI_CLEAR_PREV_STATE))
        } else {
            // Non-adult content opens home at the given position without any verification.
            return Flowable.just(MainScheduleNovelCompleteViewState(MainScheduleNovelCompleteViewState.UiState.UI_DATA_HOME_START,  currentPosition = position))
                .startWith(MainScheduleNovelCompleteViewState(MainScheduleNovelCompleteViewState.UiState.UI_CLEAR_PREV_STATE))
        }
    }

}
