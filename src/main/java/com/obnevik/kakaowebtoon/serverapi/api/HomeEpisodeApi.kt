/*
 * Declares the episode listing for a content home and the clearing of that content's read history.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.home.HomeEpisodeApiData

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Path
import retrofit2.http.Query

@KWHost(type = KWHostType.API_SERVER)
interface HomeEpisodeApi {

    /**
     * limit and offset page the list, and sort is passed through as given. For example, limit 30
     * with offset 60 requests the third page of 30 episodes.
     */
    @GET("episode/v2/views/content-home/contents/{contentId}/episodes")
    fun getEpisodeList(
        @Path("contentId") contentId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: String
    ): Single<Response<ApiResult<HomeEpisodeApiData>>>

    /**
     * Uses the generic HTTP annotation to issue a DELETE. Response<Void> means success is judged
     * by status only.
     */
    @HTTP(method = "DELETE", path = "episode/v1/read-episodes/contents/{webtoonId}", hasBody = true)
    fun deleteAllReadHistory(@Path("webtoonId") webtoonId: String): Single<Response<Void>>

}
