/*
 * Emits a view state that sets only the data-loading UI state, as one emit with no other work.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import kotlinx.coroutines.flow.FlowCollector

internal class LoadWebtoonInfoLoadingHandler
{
    suspend operator fun invoke(collector: FlowCollector<HomeWebtoonViewState>)
    {
        collector.emit(HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_DATA_LOADING))
    }
}
