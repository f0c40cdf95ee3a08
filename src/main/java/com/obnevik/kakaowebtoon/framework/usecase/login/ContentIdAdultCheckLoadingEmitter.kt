/*
 * Emits a single loading state, with no error info, for the adult check by content id, and returns
 * once the collector has taken it.
 */
package com.obnevik.kakaowebtoon.framework.usecase.login

import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.login.VerificationViewState.UiState.UI_DATA_LOADING
import kotlinx.coroutines.flow.FlowCollector

suspend fun contentIdAdultCheckLoadingEmitter(collector: FlowCollector<VerificationViewState>) {
    val uiState = VerificationViewState(
        UI_DATA_LOADING
    )
    collector.emit(uiState)
}
