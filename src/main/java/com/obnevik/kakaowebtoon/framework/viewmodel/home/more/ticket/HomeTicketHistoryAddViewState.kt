/*
 * Holds one screen state for the history list: a UI phase, optional error details and an optional
 * list of rows.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket

import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * The view model's scan calls copy with positional arguments, so reordering these three parameters
 * would change how states merge.
 */
data class HomeTicketHistoryAddViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<HomeTicketHistoryAddViewData>? = null) : ViewState {

    /**
     * errorCode is 0 when only a message is given.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)

    enum class UiState { UI_DATA_LOADING, UI_DATA_CHANGED, UI_DATA_LOAD_FAILURE, UI_DATA_NO_CHANGED, UI_DATA_EMPTY }
}
