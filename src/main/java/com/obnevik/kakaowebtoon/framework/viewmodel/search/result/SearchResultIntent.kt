/*
 * Two search requests a view can send, each carrying the keyword passed on to the use case.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.search.result

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class SearchResultIntent : ViewIntent {

    data class Search(val keyword: String) : SearchResultIntent()

    data class SearchKeyWord(val keyword: String) : SearchResultIntent()
}
