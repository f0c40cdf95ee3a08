/*
 * Immutable state pushed to the used-ticket history screen, holding its load phase, optional error
 * and optional list.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket

import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused.HomeTicketHistoryUsedViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class HomeTicketHistoryUsedViewState(
        val uiState : UiState?,
        val errorInfo: ErrorInfo? = null,
        val data : List<HomeTicketHistoryUsedViewData>? = null) : ViewState {

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE
    }

    /**
     * errorCode falls back to 0 when only a message is given.
     */
    data class ErrorInfo(val errorCode : Int = 0, val errorMessage : String )
}
