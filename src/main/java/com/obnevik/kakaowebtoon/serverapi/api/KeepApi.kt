/*
 * Maps a user's subscriptions to Retrofit endpoints: checking whether one content is subscribed,
 * paging the subscribed list, adding or removing a subscription and changing its notification
 * setting. Each call returns an RxJava Single of a Retrofit Response, so a non-2xx status arrives
 * as a value the caller must inspect rather than as an error.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.mypage.CheckSubscriptionApiData
import com.obnevik.kakaowebtoon.serverapi.data.mypage.MyFavoriteApiData
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

@KWHost(type = KWHostType.API_SERVER)
interface KeepApi {
    @GET("popularity/v2/check-subscription")
    fun checkSubscription(
        @Query("contentId") contentId: Long
    ): Single<Response<ApiResult<CheckSubscriptionApiData>>>

    @GET("popularity/v4/subscriptions")
    fun getMyFavoriteList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort") sort: String
    ): Single<Response<ApiResult<MyFavoriteApiData>>>

    @POST("popularity/v2/subscriptions")
    fun postMyFavorite(
        @Body body: JsonObject
    ): Single<Response<ApiResult<CheckSubscriptionApiData>>>

    /**
     * Retrofit's DELETE annotation cannot carry a body, so the generic HTTP annotation with
     * hasBody set sends the JSON body with a DELETE; the Void response leaves only the status to
     * check.
     */
    @HTTP(method = "DELETE", path = "popularity/v2/subscriptions/unsubscribe", hasBody = true)
    fun deleteMyFavorite(
        @Body body: JsonObject
    ): Single<Response<Void>>

    @POST("popularity/v4/subscriptions/update-notification")
    fun updateMyFavoriteNotification(
        @Body body: JsonObject
    ): Single<Response<ApiResult<MyFavoriteApiData.ContentData>>>
}
