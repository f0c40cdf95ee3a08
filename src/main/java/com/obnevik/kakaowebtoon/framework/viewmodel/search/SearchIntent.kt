/*
 * Closed set of search-screen actions passed as ViewIntent values; because the class is sealed, a
 * when over SearchIntent can cover every case without an else branch.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.search

import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class SearchIntent : ViewIntent {
    /**
     * forceLoad defaults to true here and in LoadSuggestData.
     */
    data class Search(val keyword: String, val forceLoad: Boolean = true) : SearchIntent()
    data class LoadSuggestData(val keyword: String, val forceLoad: Boolean = true) : SearchIntent()
    object LoadRecentData : SearchIntent()
    data class AddData(val data: String) : SearchIntent()
    data class DeleteData(val data: SearchRecentListViewData) : SearchIntent()
}
