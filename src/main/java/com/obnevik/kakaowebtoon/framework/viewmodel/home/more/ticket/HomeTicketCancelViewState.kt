/*
 * Immutable screen state for the payment-cancel list, made of a UI phase, optional error details
 * and an optional list; every field defaults to null.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket

import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.cancel.HomeTicketCancelViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * [나의 혜택] - [결제 취소 목록]
 *
 * */
data class HomeTicketCancelViewState(
    val uiState : UiState? = null,
    val errorInfo: ErrorInfo? = null,
    val data: List<HomeTicketCancelViewData>? = null
) : ViewState {
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_CLICK_REFUND,
    }

    /**
     * errorCode falls back to 0 when it is not given, while errorMessage must always be supplied.
     */
    data class ErrorInfo(
        val errorCode : Int = 0,
        val errorMessage : String
    )
}
