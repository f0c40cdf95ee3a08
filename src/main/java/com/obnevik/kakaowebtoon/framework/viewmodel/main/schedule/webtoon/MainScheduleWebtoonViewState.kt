/*
 * Immutable state of the schedule webtoon screen: list rows, page data and header data for
 * rendering, a UiState telling the view what to show or do next, and internal fields from the
 * go-home check. MainScheduleWebtoonViewModel rebuilds it on every emission and keeps the three UI
 * data fields from the previous state when the new result leaves them null.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.ScheduleWebtoonPageData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * The view model builds this with positional arguments, so reordering parameters changes its
 * meaning; swapping position and spanCount, both Int, would still compile.
 */
data class MainScheduleWebtoonViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,

    // UI Data
    val data : List<MainScheduleWebtoonViewData>? = null,
    val pageData : List<ScheduleWebtoonPageData>? = null,
    val commonData : MainScheduleWebtoonViewData.ScheduleWebtoonHeaderData? = null,

    // Internal Data
    val isAdult: Boolean = false,
    val position: Int = -1,
    val contentId: Long = 0L,
    val spanCount: Int = 0,
): ViewState {
    enum class UiState {
        ///////////////////////////////////////////////////////////////////////
        // Schedule Normal State
        ///////////////////////////////////////////////////////////////////////
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_NO_DATA,

        ///////////////////////////////////////////////////////////////////////
        // Schedule Normal State : Handling GoHome
        ///////////////////////////////////////////////////////////////////////
        UI_DATA_HOME_START,
        UI_DATA_HOME_START_NO_ADULT,
        UI_DATA_HOME_START_NEED_VERIFY_ADULT,

        ///////////////////////////////////////////////////////////////////////
        // Schedule Normal State : Handling Internal State
        ///////////////////////////////////////////////////////////////////////
        UI_CLEAR_PREV_STATE,

        ///////////////////////////////////////////////////////////////////////
        // Schedule Error State
        ///////////////////////////////////////////////////////////////////////
        UI_NEED_LOGIN,

    }

    /**
     * errorCode defaults to 0 when only a message is supplied.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )
}
