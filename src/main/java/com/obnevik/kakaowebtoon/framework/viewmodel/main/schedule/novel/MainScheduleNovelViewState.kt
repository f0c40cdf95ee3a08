/*
 * Snapshot of the novel schedule screen's state. uiState says which case the view is in, and the
 * nullable fields hold loaded rows, pages and header data. isAdult, position and contentId
 * describe a title the user is being sent to. position defaults to -1 and contentId to 0 when no
 * title is set.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.ScheduleNovelPageData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class MainScheduleNovelViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<MainScheduleNovelViewData>? = null,
    val pageData: List<ScheduleNovelPageData>? = null,
    val commonData: MainScheduleNovelViewData.ScheduleNovelHeaderData? = null,
    val isAdult: Boolean = false,
    val position: Int = -1,
    val contentId: Long = 0,
    val spanCount: Int = 0
) : ViewState {

    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_NO_DATA,
        UI_DATA_HOME_START,
        UI_DATA_HOME_START_NO_ADULT,
        UI_DATA_HOME_START_NEED_VERIFY_ADULT,
        UI_CLEAR_PREV_STATE,
        UI_NEED_LOGIN
    }
}
