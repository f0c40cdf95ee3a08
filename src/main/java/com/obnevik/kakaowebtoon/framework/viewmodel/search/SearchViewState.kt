package com.obnevik.kakaowebtoon.framework.viewmodel.search

import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentViewData
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultViewData
import com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * <p/><pre>
 * 검색 관련  ViewState
 * @see com.obnevik.kakaowebtoon.framework.viewmodel.ViewState
 * </pre>
 */
data class SearchViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val recentData : List<SearchRecentViewData>? = null,
    val suggestData : List<SearchSuggestViewData>? = null,
    val resultData : List<SearchResultViewData>? = null,
    val itemCount: Int = 0,
    val position: Int = 0,
    val isAdult: Boolean = false,
    val contentId: Long = 0,
    val keyword: String? = null
) : ViewState {
    /**
     * Loading and failure values are split per list (recent, suggest, result).
     * UI_DATA_LOAD_FAILURE belongs to none of them.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_RESULT_LOADING,
        UI_DATA_RECENT_CHANGED,  //검색 Recent ViewData List 갱신
        UI_DATA_RECENT_DELETE_CHANGED, //검색 Recent ViewData  삭제
        UI_DATA_RECENT_ADD_CHANGED, //검색 Recent ViewData 추가
        UI_DATA_SUGGEST_CHANGED, //검색 Suggest ViewData List 갱신
        UI_DATA_SEARCH_RESULT_CHANGED,//검색 Result ViewData List 갱신
        UI_DATA_RECENT_LOAD_FAILURE, // 최근검색어 목록 갱신  Error
        UI_DATA_SUGGEST_LOAD_FAILURE, // 추천검색어 목록 갱신  Error
        UI_DATA_RESULT_LOAD_FAILURE, // 검색결과 목록 갱신  Error
        UI_DATA_LOAD_FAILURE,//  갱신  Error
        UI_SEARCH_RESULT_EMPTY,//검색결과 비어 있음
        UI_NEED_LOGIN
    }
    /**
     * errorCode defaults to 0 when only a message is supplied. errorMessage has no default and is
     * non-null.
     */
    data class ErrorInfo(val errorCode : Int=0, val errorMessage : String)
}
