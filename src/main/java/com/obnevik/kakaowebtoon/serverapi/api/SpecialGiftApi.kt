/*
 * Declares Retrofit calls for a special gift event: one looks it up by gift, campaign and user,
 * and the other submits a payment.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.specialgift.ResponseSpecialGiftPayment
import com.obnevik.kakaowebtoon.serverapi.data.specialgift.SpecialGiftApiData

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 선물과 관련된 API
 */
@KWHost(type = KWHostType.API_SERVER)
internal interface SpecialGiftApi {
    /**
     * Retrofit leaves out any null query argument, so each id is sent only when present.
     */
    @GET("external-event/v1/universal-event")
    fun getSpecialGift(@Query("gift_id") giftId: String?, @Query("campaign_id") campaignId: String?, @Query("user_id") appUserId: String?): Single<Response<ApiResult<SpecialGiftApiData?>>>

    /**
     * HTTP error statuses arrive inside the Response rather than as Single errors.
     */
    @POST("external-event/v1/universal-event/payment")
    fun requestSpecialGiftPayment(@Body body: JsonObject?): Single<Response<ApiResult<ResponseSpecialGiftPayment?>>>
}
