/*
 * Fetches autocomplete suggestions from the SearchApi instance that KoinHelper provides, with the
 * call wrapped in ApiHelper.checkResponse. A success is turned into suggestion rows. A failure
 * becomes an error Single that carries a WebtoonException with the response code and message.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.suggest

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.SearchApi
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import io.reactivex.Single

class SearchSuggestRemoteDataSource : SearchSuggestRemoteDataSourceInterface {
    override fun getSearchSuggestList(limit: Int, keyword: String): Single<List<SearchSuggestViewData>> {
        return ApiHelper.checkResponse {
            KoinHelper.getObj(SearchApi::class.java).getSuggestions(limit, keyword)
        }.flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    // The result is cast to a nullable list of strings, and a null result becomes
                    // an empty list.
                    Single.just(convertApiDataToViewData((it.result as List<String>?), keyword))
                }
                is ApiResponse.ApiFailure -> {
                    Single.error(WebtoonException(it.responseCode, it.errorMessage))
                }
            }
        }
    }

    // Each suggestion keeps the typed keyword as its highlight.
    fun convertApiDataToViewData(list: List<String>?, keyword: String): List<SearchSuggestViewData> {
        val arr = arrayListOf<SearchSuggestViewData>()
        // Each row's id is the suggestion's position in this response, so ids start again at 0
        // every time.
        list?.let { source: List<String> ->
            source.forEachIndexed { index, suggestion: String ->
                arr.add(SearchSuggestListViewData(index, suggestion, keyword))
            }
        }
        return arr
    }
}
