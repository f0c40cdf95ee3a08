/*
 * Helpers for a flow of PassViewState: each emits exactly one state that carries only a uiState,
 * so errorInfo, passResult and action stay null and episodeId stays 0.
 */
package com.obnevik.kakaowebtoon.framework.pass

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PassViewState>.emitDataLoadFailure(
    @Suppress("UNUSED_PARAMETER") it: Throwable
) {
    emit(
        PassViewState(
            uiState = PassViewState.UiState.UI_DATA_LOAD_FAILURE
        )
    )
}

internal suspend fun FlowCollector<PassViewState>.emitDataChecking() {
    emit(
        PassViewState(
            uiState = PassViewState.UiState.UI_DATA_CHECKING
        )
    )
}
