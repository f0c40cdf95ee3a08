/*
 * Turns search repository results into a stream of view states for the search result screen. Each
 * load clears the repository's cached data under its key, then emits a loading state, then one
 * state per result list, marked empty or changed by list size. Any error from the fetch or the
 * mapping becomes a single failure state instead of ending the flow with an exception. The two
 * methods differ only in the repository key and the fetch call they use.
 */
package com.obnevik.kakaowebtoon.framework.usecase.search

import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.search.result.SearchResultViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class SearchResultUseCase(private val repo: SearchResultRepository) : BaseUseCase() {
    fun loadSearchKeyWordResultList(keyword: String): Flow<SearchResultViewState> {
        // Uses the "keyword" variant of the repository key, while loadSearchResultList uses the
        // default key.
        val repoKey = repo.getRepoKey("keyword")
        repo.clearCacheData(repoKey)
        return repo.getKeyWordSearchData(repoKey, keyword, 0, 10000).toFlow()
            .map {
                SearchResultViewState(
                    uiState = if (it.isEmpty()) SearchResultViewState.UiState.UI_DATA_EMPTY else SearchResultViewState.UiState.UI_DATA_CHANGED,
                    data = it,
                    itemCount = it.size
                )
            }.catch {
                // catch only sees errors from upstream, meaning the repository flow and map. The
                // failure always carries code 400 and falls back to "error" when the exception has
                // no message.
                emit(
                    SearchResultViewState(
                        uiState = SearchResultViewState.UiState.UI_DATA_LOAD_FAILURE,
                        errorInfo = SearchResultViewState.ErrorInfo(400, it.message ?: "error")
                    )
                )
            }.onStart {
                // onStart wraps the whole chain, so loading is emitted before anything else,
                // including a failure state.
                emit(SearchResultViewState(uiState = SearchResultViewState.UiState.UI_DATA_LOADING))
            }
    }

    fun loadSearchResultList(keyword: String): Flow<SearchResultViewState> {
        val repoKey = repo.getRepoKey()
        repo.clearCacheData(repoKey)
        return repo.getSearchResultList(repoKey, true, keyword).toFlow().map {
            SearchResultViewState(
                uiState = if (it.isEmpty()) SearchResultViewState.UiState.UI_DATA_EMPTY else SearchResultViewState.UiState.UI_DATA_CHANGED,
                itemCount = it.size,
                data = it,
            )
        }.catch {
            // Same handling as the keyword load: code 400, with "error" when the message is null.
            emit(
                SearchResultViewState(
                    uiState = SearchResultViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = SearchResultViewState.ErrorInfo(400, it.message ?: "error")
                )
            )
        }.onStart {
            emit(SearchResultViewState(uiState = SearchResultViewState.UiState.UI_DATA_LOADING))
        }
    }
}
