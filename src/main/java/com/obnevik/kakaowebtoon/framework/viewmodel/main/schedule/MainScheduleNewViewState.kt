/*
 * Holds one snapshot of the new-schedule screen: the UI phase, an optional error, the loaded list
 * and details of the last like change. With only uiState given, position is -1 and contentId is 0,
 * so the state has no list and no target item.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class MainScheduleNewViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<MainScheduleNewViewData>? = null,
    val isAdult: Boolean = false,
    val position: Int = -1,
    val contentId: Long = 0L,
    val itemCount: Int = 0,
    val isLikeSelected: Boolean = false
) : ViewState {
    /**
     * errorCode defaults to 0, but errorMessage must always be supplied.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_CLEAR_PREV_STATE,
        UI_NEED_LOGIN,
        UI_DATA_CHANGED_LIKE_STATUS,
        UI_DATA_CHANGED_LIKE_FAILURE,
        UI_DATA_FAILURE_NO_ADULT,
        UI_DATA_FAILURE_NEED_VERIFY_ADULT,
        UI_DATA_FAILURE_NEED_LOGIN
    }
}
