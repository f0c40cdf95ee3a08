/*
 * Turns search actions (adding, deleting and loading recent searches, loading results, loading
 * suggestions) into flows of SearchViewState for the view layer. Each method takes a repository
 * call, converts it with toFlow, maps each value into a state with its own UiState, and uses catch
 * to turn an error into a failure state instead of letting it end the flow. The three load methods
 * also emit a loading state through onStart before any data, and some clear a repository cache
 * first.
 */
package com.obnevik.kakaowebtoon.framework.usecase.search

import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentListViewData
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentRepository
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultRepository
import com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.search.SearchViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.exception.getErrorCode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

@Suppress("EXPERIMENTAL_API_USAGE")
class SearchUseCase constructor(
    private val recentRepo: SearchRecentRepository,
    private val suggestRepo: SearchSuggestRepository,
    private val resultRepo: SearchResultRepository
) : BaseUseCase() {
    /**
     * 최근 검색 데이터 추가 요청 수행
     * @param data String
     * @return Flow<SearchViewState>
     */
    fun addSearchRecentData(data: String): Flow<SearchViewState> {
        // The new recent list from the repository goes into recentData, so the view gets the whole
        // updated list rather than just the added entry.
        return recentRepo.addSearchRecentData(data)
            .toFlow()
            .map {
                SearchViewState(
                    SearchViewState.UiState.UI_DATA_RECENT_ADD_CHANGED,
                    recentData = it
                )
            }
            .catch {
                // Uses a fixed code of 400 and the throwable's toString for every error, and
                // shares the general UI_DATA_LOAD_FAILURE state with the delete method.
                emit(
                    SearchViewState(
                        SearchViewState.UiState.UI_DATA_LOAD_FAILURE,
                        SearchViewState.ErrorInfo(400, it.toString())
                    )
                )
            }
    }

    /**
     * 검색 최근 데이터 삭제 요청 수행
     * @param data SearchRecentListViewData
     * @return Flow<SearchViewState>
     */
    fun deleteSearchRecentData(data: SearchRecentListViewData): Flow<SearchViewState> {
        // Same pipeline as the add method, but the state is UI_DATA_RECENT_DELETE_CHANGED so the
        // view can tell which change produced the new list.
        return recentRepo.deleteSearchRecentData(data)
            .toFlow()
            .map {
                SearchViewState(
                    SearchViewState.UiState.UI_DATA_RECENT_DELETE_CHANGED,
                    recentData = it
                )
            }
            .catch {
                emit(
                    SearchViewState(
                        SearchViewState.UiState.UI_DATA_LOAD_FAILURE,
                        SearchViewState.ErrorInfo(400, it.toString())
                    )
                )
            }
    }

    /**
     * 최근 검색 데이터 요청 수행
     * @return Flow<SearchViewState>
     */
    fun loadSearchRecentList(): Flow<SearchViewState> {
        // The recent cache is cleared on every call, and this happens when the method is called,
        // before any collector subscribes to the returned flow.
        recentRepo.getRepoKey().apply {
            recentRepo.clearCacheData(this)
        }
        return recentRepo.loadDataList()
            .toFlow()
            .map {
                SearchViewState(
                    SearchViewState.UiState.UI_DATA_RECENT_CHANGED,
                    recentData = it
                )
            }
            .catch {
                // The failure state here is specific to recent loading, unlike the shared failure
                // state used by the add and delete methods.
                emit(
                    SearchViewState(
                        SearchViewState.UiState.UI_DATA_RECENT_LOAD_FAILURE,
                        SearchViewState.ErrorInfo(400, it.toString())
                    )
                )
            }
            .onStart { emit(SearchViewState(SearchViewState.UiState.UI_DATA_LOADING)) }
    }

    /**
     * 검색 결과 데이터 요청 수행
     * @param keyword String
     * @param clearCache Boolean
     * @return Flow<SearchViewState>
     */
    fun loadSearchResultList(keyword: String, clearCache: Boolean): Flow<SearchViewState> {
        // The key is kept because getSearchResultList needs it. The cache under that key is
        // cleared only when clearCache is true, so a false value can let cached results be
        // returned.
        val repoKey = resultRepo.getRepoKey().apply {
            if (clearCache) {
                resultRepo.clearCacheData(this)
            }
        }
        return resultRepo.getSearchResultList(repoKey, true, keyword)
            .toFlow()
            .map {
                SearchViewState(
                    if (it.isEmpty()) {
                        SearchViewState.UiState.UI_SEARCH_RESULT_EMPTY
                    } else {
                        SearchViewState.UiState.UI_DATA_SEARCH_RESULT_CHANGED
                    },
                    resultData = it,
                    itemCount = it.size
                )
            }
            .catch {
                // The keyword is put back into the failure state so the view can show or retry the
                // failed query. If the message is null, the text "error" is used.
                emit(
                    SearchViewState(
                        SearchViewState.UiState.UI_DATA_RESULT_LOAD_FAILURE,
                        SearchViewState.ErrorInfo(400, it.message ?: "error"),
                        keyword = keyword
                    )
                )
            }
            .onStart { emit(SearchViewState(SearchViewState.UiState.UI_DATA_RESULT_LOADING)) }
    }

    /**
     * 검색 추천어 데이터 요청 수행
     * @param keyword String
     * @param clearCache Boolean
     * @return Flow<SearchViewState>
     */
    fun loadSearchSuggestList(keyword: String, clearCache: Boolean): Flow<SearchViewState> {
        // The key is only used for clearing here, so when clearCache is false this block has no
        // effect beyond the getRepoKey call.
        suggestRepo.getRepoKey().apply {
            if (clearCache) {
                suggestRepo.clearCacheData(this)
            }
        }

        return suggestRepo.getSuggestList(100, keyword)
            .toFlow()
            .map {
                SearchViewState(
                    SearchViewState.UiState.UI_DATA_SUGGEST_CHANGED,
                    suggestData = it
                )
            }
            .catch {
                // Unlike the other methods, the error code is taken from the throwable through
                // getErrorCode instead of being fixed at 400.
                emit(
                    SearchViewState(
                        SearchViewState.UiState.UI_DATA_SUGGEST_LOAD_FAILURE,
                        SearchViewState.ErrorInfo(getErrorCode(it), it.message ?: "error"),
                        keyword = keyword
                    )
                )
            }
            .onStart { emit(SearchViewState(SearchViewState.UiState.UI_DATA_LOADING)) }
    }
}
