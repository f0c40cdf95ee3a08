/*
 * Reports a failed load of guardian terms to a view-state collector as one emitted failure state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * The error info takes the throwable's message, which may be null.
 */
internal suspend fun FlowCollector<VerificationViewState>.emitGuardianTermError(error: Throwable) =
    emit(
        VerificationViewState(
            uiState = VerificationViewState.UiState.UI_DATA_LOAD_FAILURE_GUARDIAN_TERM,
            errorInfo = VerificationViewState.ErrorInfo(errorMessage = error.message)
        )
    )
