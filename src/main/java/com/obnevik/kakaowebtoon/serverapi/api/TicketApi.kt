/*
 * Declares the Retrofit calls for ticket screens: available tickets, the charge history, the
 * purchase page, placing a purchase, reading a purchase and refunding it. Each call returns an
 * RxJava Single of Retrofit's Response, so callers read the status and the ApiResult body
 * themselves. The purchaseId sent to the read and refund calls is an Int path value.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.home.HomeTicketApiData
import com.obnevik.kakaowebtoon.serverapi.data.home.more.HomeTicketCancelApiData
import com.obnevik.kakaowebtoon.serverapi.data.home.more.HomeTicketHistoryAddApiData
import com.obnevik.kakaowebtoon.serverapi.data.home.more.TicketPurchaseApiData
import com.obnevik.kakaowebtoon.serverapi.data.home.more.TicketPurchaseResponseApiData
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@KWHost(type = KWHostType.API_SERVER)
interface TicketApi {

    @GET("ticket/v2/views/content-home/available-tickets")
    fun getTicketInfo(@Query("contentId") webtoonId: String): Single<Response<ApiResult<HomeTicketApiData>>>

    @GET("ticket/v1/views/ticket-charged-summary")
    fun getTicketChargedInfo(@Query("limit") limit: Int, @Query("cursor") cursor: String?, @Query("contentId") contentId: String): Single<Response<ApiResult<HomeTicketHistoryAddApiData>>>

    @GET("ticket/v1/views/ticket-purchase")
    fun getTicketPurchase(@Query("contentId") webtoonId: String): Single<Response<ApiResult<TicketPurchaseApiData>>>

    @POST("ticket/v1/purchases")
    fun postTicketPurchase(@Body jsonObject: JsonObject): Single<Response<ApiResult<TicketPurchaseResponseApiData>>>

    @GET("ticket/v1/purchases/{purchaseId}")
    fun getPurchasesInfo(@Path("purchaseId") purchaseId: Int): Single<Response<ApiResult<HomeTicketCancelApiData>>>

    @POST("ticket/v1/purchases/{purchaseId}/refund")
    fun postRefund(@Path("purchaseId") purchaseId: Int): Single<Response<Void>>

}
