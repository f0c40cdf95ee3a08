/*
 * Reports a failed global adult-content check as a failure state that holds the exception's
 * message, and emits it once to the collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState.UiState.UI_DATA_VERIFY_GLOBAL_ADULT_FAILURE
import kotlinx.coroutines.flow.FlowCollector

suspend fun contentIdAdultCheckErrorHandler(
    collector: FlowCollector<VerificationViewState>,
    e: Throwable
) {
    // Throwable.message is nullable, so the failure state may carry no text at all.
    val uiState = VerificationViewState(
        UI_DATA_VERIFY_GLOBAL_ADULT_FAILURE,
        errorInfo = VerificationViewState.ErrorInfo(
            errorMessage = e.message
        )
    )
    collector.emit(uiState)
}
