/*
 * Emits one view state built from the loading UI state alone, marking the guardian term load as in
 * progress.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<VerificationViewState>.emitGuardianTermLoading() =
    emit(VerificationViewState(uiState = VerificationViewState.UiState.UI_DATA_LOADING))
