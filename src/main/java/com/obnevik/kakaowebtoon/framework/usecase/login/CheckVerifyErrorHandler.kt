/*
 * Turns a failed verification check into a single error state for the screen and emits it to the
 * collector, carrying the exception's message along.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState.UiState.UI_DATA_LOGIN_ERROR
import kotlinx.coroutines.flow.FlowCollector

suspend fun checkVerifyErrorHandler(
    collector: FlowCollector<VerificationViewState>,
    e: Throwable
) {
    // Throwable.message is nullable, so errorMessage may be null here.
    val uiState = VerificationViewState(
        UI_DATA_LOGIN_ERROR,
        errorInfo = VerificationViewState.ErrorInfo(
            errorMessage = e.message
        )
    )
    collector.emit(uiState)
}
