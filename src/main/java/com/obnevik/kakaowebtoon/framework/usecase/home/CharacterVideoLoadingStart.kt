/*
 * Emits one view state that sets only the loading UI state; every other field keeps whatever
 * default the view state constructor gives it.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit loading state
 */
internal class CharacterVideoLoadingStart {
    suspend operator fun invoke(collector: FlowCollector<HomeWebtoonViewState>) {
        val viewState = HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_DATA_LOADING)
        collector.emit(viewState)
    }
}
