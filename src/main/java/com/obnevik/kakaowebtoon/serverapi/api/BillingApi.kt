/*
 * Declares the billing endpoints on the API server. It covers balance and payment lookups keyed by
 * site code and user id, the Google Play request and complete steps, intro data for a view type
 * and language, and cash receipt queries and edits. Path values come straight from String
 * arguments, and Retrofit URL-encodes each one into its own segment. As elsewhere, each call
 * yields a Single of the raw Response, so the caller checks the status.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.billing.BalancesApiData
import com.obnevik.kakaowebtoon.serverapi.data.billing.BalancesDetailApiData
import com.obnevik.kakaowebtoon.serverapi.data.billing.CashReceiptApiData
import com.obnevik.kakaowebtoon.serverapi.data.billing.CompleteApiData
import com.obnevik.kakaowebtoon.serverapi.data.billing.IntroApiData
import com.obnevik.kakaowebtoon.serverapi.data.billing.RequestApiData
import com.obnevik.kakaowebtoon.serverapi.data.menu.cashhistory.CashHistoryAddApiData
import com.obnevik.kakaowebtoon.serverapi.request.BillingCompleteBody
import com.obnevik.kakaowebtoon.serverapi.request.BillingRequestBody

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@KWHost(type = KWHostType.API_SERVER)
interface BillingApi {
    @GET("billing/v1/accounts/balances/{siteCode}/{userId}")
    fun getBalances(@Path("siteCode") siteCode: String, @Path("userId") userId: String): Single<Response<ApiResult<BalancesApiData>>>

    @GET("billing/v1/accounts/details/{siteCode}/{userId}")
    fun getDetails(@Path("siteCode") siteCode: String, @Path("userId") userId: String): Single<Response<ApiResult<BalancesDetailApiData>>>

    /**
     * month, pageNo and pageSize are plain Int query values appended after the two path segments.
     * For example, month=3, pageNo=1 and pageSize=20 produce ?month=3&pageNo=1&pageSize=20.
     */
    @GET("billing/v1/accounts/payments/{siteCode}/{userId}")
    fun getPayments(
        @Path("siteCode") siteCode: String,
        @Path("userId") userId: String,
        @Query("month") month: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        ): Single<Response<ApiResult<CashHistoryAddApiData>>>

    @GET("billing/v1/payments/items/{payItemId}")
    fun getItems(@Path("payItemId") payItemId: String): Single<Response<ApiResult<String>>>

    /**
     * The two v2 Google Play calls take typed body objects. These are serialized by the converter
     * set on the Retrofit instance, which is not chosen in this interface.
     */
    @POST("billing/v2/payments/gplay/request")
    fun request(@Body body: BillingRequestBody): Single<Response<ApiResult<RequestApiData>>>

    @POST("billing/v2/payments/gplay/complete")
    fun complete(@Body body: BillingCompleteBody): Single<Response<ApiResult<CompleteApiData>>>

    /**
     * viewType is a path segment while langCode is a query value, so changing the language does
     * not change the path.
     */
    @GET("billing/v2/payments/intro/{siteCode}/{userId}/{viewType}")
    fun getIntro(@Path("siteCode") siteCode: String,
                 @Path("userId") userId: String,
                 @Path("viewType") viewType: String,
                 @Query("langCode") language: String): Single<Response<ApiResult<IntroApiData>>>

    @GET("billing/v1/cash-receipt/info")
    fun getCashReceiptInfo(@Query("user_id") userId: String): Single<Response<ApiResult<CashReceiptApiData>>>

    /**
     * creditId is a Long, so a credit id beyond Int range still passes through unchanged as its
     * decimal text.
     */
    @GET("billing/v1/cash-receipt/issue-info")
    fun getCashReceiptIssueInfo(@Query("user_id") userId: String,
                           @Query("credit_id") creditId: Long): Single<Response<ApiResult<CashReceiptApiData>>>

    /**
     * Update uses PATCH and delete uses POST. Both send a caller-built JsonObject, so the field
     * names are fixed by the caller.
     */
    @PATCH("billing/v1/cash-receipt/update")
    fun updateCashReceipt(@Body body: JsonObject): Single<Response<ApiResult<CashReceiptApiData>>>

    @POST("billing/v1/cash-receipt/delete")
    fun deleteCashReceipt(@Body body: JsonObject): Single<Response<ApiResult<CashReceiptApiData>>>
}
