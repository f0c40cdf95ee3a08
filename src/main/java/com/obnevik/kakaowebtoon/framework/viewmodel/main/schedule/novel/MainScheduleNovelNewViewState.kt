/*
 * Immutable snapshot of the new-novel schedule screen, pairing a UiState tag with the list data,
 * an optional error and the target of a home navigation.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelNewViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * The defaults position -1, contentId 0 and isAdult false mean the state does not target any
 * title; GoHome results are expected to fill them in.
 */
data class MainScheduleNovelNewViewState(val uiState: UiState?,
                                         val errorInfo: ErrorInfo? = null,
                                         val data: List<MainScheduleNovelNewViewData>? = null,
                                         val isAdult: Boolean = false,
                                         val position: Int = -1,
                                         val contentId : Long = 0L,
                                         val itemCount : Int = 0) : ViewState {
    /**
     * Covers loading, data change, failure, three home-navigation outcomes based on adult checks,
     * login requirement and clearing the previous state.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_HOME_START,
        UI_DATA_HOME_START_NO_ADULT,
        UI_DATA_HOME_START_NEED_VERIFY_ADULT,
        UI_CLEAR_PREV_STATE,
        UI_NEED_LOGIN,
    }

    /**
     * errorCode defaults to 0, but errorMessage has no default and must always be supplied.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)
}
