/*
 * Converts a caught Throwable into one load-failure view state that carries the error's code and
 * message.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a single view state and does not rethrow, so the caller's flow can keep going after
 * reporting the failure.
 */
internal suspend fun FlowCollector<CashHistoryAddViewState>.emitLoadFailure(e: Throwable) {
    emit(CashHistoryAddViewState(
        uiState = CashHistoryAddViewState.UiState.UI_DATA_LOAD_FAILURE,
        errorInfo = CashHistoryAddViewState.ErrorInfo(
            errorCode = e.getErrorCode(),
            errorMessage = e.message ?: "error")
    ))
}
