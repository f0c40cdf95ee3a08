/*
 * Immutable snapshot of the schedule screen state handed to the view as a ViewState. A nullable
 * UiState says what to render or do, errorInfo and data hold failure details and list rows, and
 * the internal fields carry the adult flag, position, content id and item count.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonNewViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class MainScheduleWebtoonNewViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,

    // UI Data
    val data : List<MainScheduleWebtoonNewViewData>? = null,

    // Internal Data
    val isAdult: Boolean = false,
    val position: Int = -1,
    val contentId: Long = 0L,
    val itemCount: Int = 0,
): ViewState {
    enum class UiState {
        ///////////////////////////////////////////////////////////////////////
        // Schedule Normal State
        ///////////////////////////////////////////////////////////////////////
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,

        UI_DATA_HOME_START,
        UI_DATA_HOME_START_NO_ADULT,
        UI_DATA_HOME_START_NEED_VERIFY_ADULT,

        UI_CLEAR_PREV_STATE,

        UI_NEED_LOGIN
    }

    /**
     * Only the message is required; errorCode falls back to 0 when no code is given.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )
}
