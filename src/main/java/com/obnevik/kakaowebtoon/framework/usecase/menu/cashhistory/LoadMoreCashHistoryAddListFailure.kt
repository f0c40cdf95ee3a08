/*
 * Emits one UI_DATA_LOAD_FAILURE state built the same way as loadHistoryAddListFailure, so the
 * collector cannot tell the two failures apart from the state alone.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CashHistoryAddViewState>.loadMoreCashHistoryAddListFailure(e: Throwable) {
    // A null message falls back to the literal "error".
    emit(
        CashHistoryAddViewState(
            uiState = CashHistoryAddViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = CashHistoryAddViewState.ErrorInfo(e.getErrorCode(), e.message ?: "error")
        )
    )
}
