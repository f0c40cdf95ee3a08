/*
 * Turns completed-webtoon schedule data and the genre list from the repository into view states,
 * and decides how a tap on a title opens its home. The list load and the genre load are separate
 * streams. Each maps repository data to a state and turns errors into its own failure state.
 * checkGoHome consults LoginManager only for adult titles. The list load and checkGoHome emit a
 * preparatory state first, while the genre load emits only its result.
 */
package com.obnevik.kakaowebtoon.framework.usecase.main

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonCompleteRepository
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonCompleteViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.CompleteApiExtra
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.MainScheduleWebtoonCompleteViewState
import io.reactivex.Flowable

class MainScheduleWebtoonCompleteUseCase(private val repo: MainScheduleWebtoonCompleteRepository): BaseUseCase() {
    fun loadMainScheduleCompleteList(extras: CompleteApiExtra, forceLoad: Boolean): Flowable<MainScheduleWebtoonCompleteViewState> {
        val key = repo.getRepoKey()
        // forceLoad both clears the cached data under this key and is passed on to the fetch.
        if (forceLoad) repo.clearCacheData(key)

        // placement and spanCount are taken from extras. contentCount counts only
        // ScheduleWebtoonCompleteData elements, while data keeps the whole list. For example, one
        // element of another type plus 20 complete items gives contentCount 20, with all 21
        // elements in data.
        val loaded = repo.getScheduleList(key, forceLoad, extras.placement, extras.spanCount).map {dataList ->
            MainScheduleWebtoonCompleteViewState(uiState = MainScheduleWebtoonCompleteViewState.UiState.UI_DATA_CHANGED,
                    data = dataList,
                    contentCount = dataList.filterIsInstance<MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteData>().size)
        }.onErrorReturn { throwable ->
            MainScheduleWebtoonCompleteViewState(uiState = MainScheduleWebtoonCompleteViewState.UiState.UI_DATA_LOAD_FAILURE)
        }.toFlowable().startWith(
                MainScheduleWebtoonCompleteViewState(uiState = MainScheduleWebtoonCompleteViewState.UiState.UI_DATA_LOADING)
        )

        return loaded
    }

    /**
     * No loading state is emitted before the result. A failure becomes UI_GENRE_DATA_LOAD_FAILURE
     * instead of the list's failure state, so the observer can tell a failed genre load from a
     * failed list load.
     */
    fun loadMainScheduleCompleteGenre(): Flowable<MainScheduleWebtoonCompleteViewState> {
        val loaded = repo.getMainScheduleCompleteGenre().map {genreList ->
            MainScheduleWebtoonCompleteViewState(uiState = MainScheduleWebtoonCompleteViewState.UiState.UI_GENRE_DATA_LOADED,
                genreData = genreList)
        }.onErrorReturn { throwable ->
            MainScheduleWebtoonCompleteViewState(uiState = MainScheduleWebtoonCompleteViewState.UiState.UI_GENRE_DATA_LOAD_FAILURE)
        }.toFlowable()

        return loaded
    }

    /**
     * UI_CLEAR_PREV_STATE is emitted first to reset the previous state. Non-adult titles then get
     * UI_DATA_HOME_START without any check. Adult titles get a state chosen from the
     * verifyAdultContentHome result.
     */
    fun checkGoHome(contentId: Long, adult: Boolean, position:Int): Flowable<MainScheduleWebtoonCompleteViewState>{
        return if (adult) {
            LoginManager.getInstance().verifyAdultContentHome(contentId).map { identity ->
                when (identity) {
                    LoginManager.IdentityResultType.ADULT -> {
                        MainScheduleWebtoonCompleteViewState(uiState = MainScheduleWebtoonCompleteViewState.UiState.UI_DATA_HOME_START,
                            position = position)
                    }
                    LoginManager.IdentityResultType.NO_ADULT -> {
                        MainScheduleWebtoonCompleteViewState(uiState = MainScheduleWebtoonCompleteViewState.UiState.UI_DATA_HOME_START_NO_ADULT,
                            position = position)
                    }
                    // Only this case carries contentId, so verification can lead back to the same
                    // title.
                    LoginManager.IdentityResultType.NEED_VERIFICATION -> {
                        MainScheduleWebtoonCompleteViewState(uiState = MainScheduleWebtoonCompleteViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT,
                            adultContent = adult,
                            position = position,
                            contentId = contentId)
                    }
                    // The login case keeps the adult flag but drops position, so the tapped item
                    // is not carried forward.
                    LoginManager.IdentityResultType.NEED_LOGIN -> {
                        MainScheduleWebtoonCompleteViewState(uiState = MainScheduleWebtoonCompleteViewState.UiState.UI_NEED_LOGIN,
                            adultContent = adult)
                    }
                }
            }.toFlowable().startWith(MainScheduleWebtoonCompleteViewState(uiState= MainScheduleWebtoonCompleteViewState.UiState.UI_CLEAR_PREV_STATE))
        } else {
            Flowable.just(MainScheduleWebtoonCompleteViewState(uiState = MainScheduleWebtoonCompleteViewState.UiState.UI_DATA_HOME_START,
                    position = position))
                    .startWith(MainScheduleWebtoonCompleteViewState(uiState= MainScheduleWebtoonCompleteViewState.UiState.UI_CLEAR_PREV_STATE))
        }
    }
}
