/*
 * Immutable state of the used-ticket history screen: a UI phase, an optional error, the loaded
 * history list, the entry last clicked and a timestamp.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory

import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * Only uiState lacks a default, so a state can be built from the phase alone.
 */
data class TicketHistoryUsedViewState(val uiState: UiState?,
                                      val errorInfo: ErrorInfo? = null,
                                      val data: List<TicketHistoryUsedViewData>? = null,
                                      val clickedData: TicketHistoryUsedContentViewData? = null,
                                      val timeStamp: Long = 0L
) : ViewState  {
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
     * errorCode defaults to 0, but a message must always be given.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage : String)
}
