/*
 * Emits one view state that sets only the loading UI state; its body is the same as the character
 * video loading step.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit loading state
 */
internal class LocalHistoryLoadingStart {
    suspend operator fun invoke(collector: FlowCollector<HomeWebtoonViewState>) {
        val viewState = HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_DATA_LOADING)
        collector.emit(viewState)
    }
}
