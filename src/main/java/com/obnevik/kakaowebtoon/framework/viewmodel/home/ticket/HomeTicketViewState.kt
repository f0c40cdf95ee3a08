/*
 * Holds the home ticket screen's state. Every field but uiState has a default, so a partial state
 * sets only the fields it changes.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.ticket

import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class HomeTicketViewState(
    val uiState : UiState?,
    val contentId : String? = null,
    val errorInfo : ErrorInfo? = null,
    val ticketInfo : List<HomeTicketViewData>? = null,
    val ticketCount : Int? = 0,
    val receiveTicketInfo : HomeTicketViewData.ReceiveTicketInfo? = null
) : ViewState {
    /**
     * Tells the screen which outcome the latest partial state reports: loading, data change or
     * failure, a login prompt, navigation, or a receive result.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_NEED_LOGIN,
        UI_GO_TICKET_PURCHASE,
        UI_GO_TICKET_HISTORY,
        UI_TICKET_RECEIVED,
        UI_TICKET_RECEIVE_FAILURE
    }

    /**
     * errorCode defaults to 0, but errorMessage has no default and must be passed, even as null.
     */
    data class ErrorInfo(val errorCode : Int = 0, val errorType : String? = null, val errorMessage : String?)
}
