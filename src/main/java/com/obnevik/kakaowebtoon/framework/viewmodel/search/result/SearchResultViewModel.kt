/*
 * Turns search intents into flows of view states by sending each keyword to the matching use-case
 * call, then merges each new state into the previous one. Both overrides take the base class's
 * general types, cast them down and hand off to typed overloads.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.search.result

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.search.SearchResultUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class SearchResultViewModel : BaseFlowViewModel() {

    private val useCase: SearchResultUseCase by KoinHelper.inject(SearchResultUseCase::class.java)

    /**
     * Callers must pass a SearchResultIntent; any other intent fails the cast with a
     * ClassCastException.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as SearchResultIntent)
    protected suspend fun processUseCase(intent: SearchResultIntent): Flow<SearchResultViewState> =
        when (intent) {
            is SearchResultIntent.Search -> useCase.loadSearchResultList(intent.keyword)
            is SearchResultIntent.SearchKeyWord -> useCase.loadSearchKeyWordResultList(intent.keyword)
        }

    /**
     * Both states must be SearchResultViewStates. Every field comes from next except data. For
     * example, a previous list of two items and a next data of null give next's uiState with the
     * same two items.
     */
    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as SearchResultViewState, next as SearchResultViewState)
    // Keeps the previous list when the new state carries no data.
    protected fun scanData(
        prev: SearchResultViewState,
        next: SearchResultViewState
    ): SearchResultViewState =
        prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            itemCount = next.itemCount,
            position = next.position,
            isAdult = next.isAdult,
            contentId = next.contentId
        )

}
