/*
 * Everything the gift screen renders, built by MainGiftViewModel from use-case states; uiState
 * names the screen's current state and the remaining fields carry its payload and any error.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.gift

import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftTicketContentViewData
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * data and clickedData may be null to mean unchanged, since the view model then keeps their last
 * values; other fields default on every new state.
 */
data class MainGiftViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val clickedData: MainGiftTicketContentViewData? = null,
    val data: List<MainGiftViewData>? = null,
    val noAnimation: Boolean = false,
    val clickPosition: Int = 0
) : ViewState {
    /**
     * Ui State for the screen
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_EMPTY,
        UI_DATA_CHANGED_FOR_EVENT,
        UI_DATA_LOAD_FAILURE,
        UI_TICKET_RECEIVE_SUCCESS,
        UI_TICKET_RECEIVE_FAIL,
        UI_TICKET_RECEIVE_LOADING,
        UI_NEED_LOGIN,
        UI_CLEAR_PREV_STATE,
    }
    /**
     * Data class to handle error case
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorType: String? = null,
        val errorMessage: String,
    )
}
