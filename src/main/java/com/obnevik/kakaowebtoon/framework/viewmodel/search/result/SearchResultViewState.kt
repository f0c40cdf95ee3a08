/*
 * Immutable snapshot of the search result screen: load state, optional error, result list and item
 * details. Only uiState must be given; every other field has a default.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.search.result

import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class SearchResultViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<SearchResultViewData>? = null,
    val itemCount: Int = 0,
    val position: Int = 0,
    val isAdult: Boolean = false,
    val contentId: Long = 0L
) : ViewState {

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_EMPTY,
        UI_DATA_LOAD_FAILURE,
        UI_NEED_LOGIN
    }

    /**
     * errorCode defaults to 0, so only the message is required.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)

}
