/*
 * Holds one snapshot of a screen's state: a nullable UiState phase plus an optional error, request
 * data and list of CashHistoryAddViewData. Every field except uiState defaults to null, so a state
 * can carry only the parts it sets.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashRequestData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class CashHistoryAddViewState(
    val uiState : UiState?,
    val errorInfo : ErrorInfo? = null,
    val cashRequestData : CashRequestData? = null,
    val data : List<CashHistoryAddViewData>? = null
) : ViewState {
    enum class UiState {
        UI_DATA_LOADING,

        UI_DATA_CHANGED,

        UI_DATA_LOAD_FAILURE,

        /**
         * The three pending-check phases appear as separate values for the start, the ongoing
         * check and the end.
         */
        UI_CHECK_PENDING_START,
        UI_CHECK_PENDING,
        UI_CHECK_PENDING_END,

        UI_NEED_LOGIN,

        UI_DATA_TOGGLE_DESCRIPTION
    }

    /**
     * errorCode falls back to 0 when only a message is given, and the message is always required.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )
}
