/*
 * Emits the load-complete view state when webtoon info loading ends; the same state goes out
 * whether or not an exception is passed.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState
import kotlinx.coroutines.flow.FlowCollector

internal class LoadWebtoonInfoCompleteHandler
{
    suspend operator fun invoke(
        collector: FlowCollector<HomeWebtoonViewState>,
        exception: Throwable?
    )
    {
        collector.emit(HomeWebtoonViewState(uiState = HomeWebtoonViewState.UiState.UI_LOAD_WEBTOON_INFO_COMPLETE))
    }
}
