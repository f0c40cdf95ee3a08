/*
 * Holds one immutable screen state for receipt info: a UI phase, an optional error and an optional
 * list of receipt rows. The view model builds new states with copy.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt.CashReceiptInfoViewData

data class CashReceiptInfoViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<CashReceiptInfoViewData>? = null
) {
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_DELETE_SUCCESS,
        UI_DELETE_FAILURE
    }
}
