/*
 * Holds one immutable snapshot of schedule-screen state: a nullable UiState tag with optional
 * error, list and display fields, each defaulted so callers set only what applies.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class MainScheduleViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<MainScheduleViewData>? = null,
    val isAdult: Boolean = false,
    val position: Int = -1,
    val contentId: Long = 0,
    val spanCount: Int = 0
) : ViewState {

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_NO_DATA,
        UI_CLEAR_PREV_STATE,
        UI_NEED_LOGIN
    }

    /**
     * errorCode defaults to 0, but errorMessage has no default and must always be supplied.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)
}
