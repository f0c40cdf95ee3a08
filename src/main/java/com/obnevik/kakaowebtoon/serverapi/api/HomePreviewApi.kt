/*
 * Declares the ticket view lookups for a content: whether it is a first read, and continue-preview
 * data built from a posted body.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.home.HomeContinuePreviewApiData
import com.obnevik.kakaowebtoon.serverapi.data.home.HomePreviewApiData

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@KWHost(type = KWHostType.API_SERVER)
interface HomePreviewApi {

    @GET("ticket/v1/views/is-first-read")
    fun getHistoryData(@Query("contentId") contentId: String): Single<Response<ApiResult<HomePreviewApiData>>>

    /**
     * Despite the get prefix, this call is a POST. Its caller-built JsonObject body is serialized
     * by the converter configured on the Retrofit instance.
     */
    @POST("ticket/v1/views/continue")
    fun getContinuePreviewData(@Body body: JsonObject): Single<Response<ApiResult<HomeContinuePreviewApiData>>>

}
