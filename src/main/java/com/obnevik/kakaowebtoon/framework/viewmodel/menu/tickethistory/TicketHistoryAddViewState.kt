/*
 * Holds one snapshot of the ticket history add screen: the UI phase, an optional error, the loaded
 * list and the entry last clicked to start from home.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory

import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddContentViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class TicketHistoryAddViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<TicketHistoryAddViewData>? = null,
    val clickedData: TicketHistoryAddContentViewData? = null
) : ViewState {

    /**
     * The view model copies uiState from every new state, so it always shows the latest phase.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_EMPTY_CONTENT,
        UI_DATA_LOAD_FAILURE,
        UI_NEED_LOGIN,
        UI_DATA_HOME_START,
        UI_DATA_HOME_START_NO_ADULT,
        UI_DATA_HOME_START_NEED_VERIFY_ADULT
    }

    /**
     * errorCode falls back to 0, but a message is always required.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )
}
