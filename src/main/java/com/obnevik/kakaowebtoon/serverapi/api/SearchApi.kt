/*
 * Searches through Retrofit GET endpoints: content and keyword results paged by offset and limit,
 * suggestion strings for a typed word, and the genre list. Content and keyword search take
 * identical parameters and parse into the same SearchApiData, differing only in path.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.search.SearchApiData
import com.obnevik.kakaowebtoon.serverapi.data.search.SearchGenreApiData
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

@KWHost(type = KWHostType.API_SERVER)
interface SearchApi {
    @GET("search/v2/content")
    fun search(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("word") word: String
    ): Single<Response<ApiResult<SearchApiData>>>

    @GET("search/v2/keyword")
    fun searchKeyword(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("word") word: String
    ): Single<Response<ApiResult<SearchApiData>>>

    /**
     * Suggestions come back as a bare list of strings inside ApiResult, with their number bounded
     * by the limit query.
     */
    @GET("search/v1/search/suggestions")
    fun getSuggestions(
        @Query("limit") limit: Int,
        @Query("word") word: String
    ): Single<Response<ApiResult<List<String>>>>

    @GET("search/v1/genres")
    fun getGenres(): Single<Response<ApiResult<List<SearchGenreApiData>>>>
}
