/*
 * Holds one snapshot of the cash receipt register screen, where the error and data fields may be
 * null.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt.CashReceiptRegisterViewData

data class CashReceiptRegisterViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<CashReceiptRegisterViewData>? = null
) {
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_REGISTER_SUCCESS,
        UI_REGISTER_FAIL
    }
    /**
     * errorCode defaults to 0 when only a message is given.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)
}
