/*
 * Sends one loading state, with no result or error attached, to the given collector, and suspends
 * until the collector has accepted it.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState.UiState.UI_DATA_LOADING
import kotlinx.coroutines.flow.FlowCollector

suspend fun checkVerifyLoadingEmitter(collector: FlowCollector<VerificationViewState>) {
    val uiState = VerificationViewState(
        UI_DATA_LOADING
    )
    collector.emit(uiState)
}
