/*
 * Holds one snapshot of the completed-novel schedule screen, built up by the view model's scan.
 * uiState tells the view which event occurred, and the other fields carry that event's payload.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelCompleteGenreViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelCompleteViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class MainScheduleNovelCompleteViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<MainScheduleNovelCompleteViewData>? = null,
    val genre: List<MainScheduleNovelCompleteGenreViewData>? = null,
    val isAdult: Boolean = false,
    val position: Int = -1,
    val contentId: Long = 0,
    val itemCount: Int = 0,
) : ViewState {
    /**
     * Lists the screen events a state can report, covering list loads, genre loads, home
     * navigation outcomes and login.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_GENRE_DATA_LOADED,
        UI_DATA_HOME_START,
        UI_DATA_HOME_START_NO_ADULT,
        UI_DATA_HOME_START_NEED_VERIFY_ADULT,
        UI_CLEAR_PREV_STATE,
        UI_GENRE_DATA_LOAD_FAILURE,
        UI_NEED_LOGIN
    }

    /**
     * errorCode defaults to 0 when only a message is supplied.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage : String)
}
