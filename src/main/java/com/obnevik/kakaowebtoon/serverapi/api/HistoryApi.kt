/*
 * Declares the history lists for tickets charged, cash used and tickets used. Each list comes back
 * bare inside ApiResult. Paging uses limit and offset, so with limit 20 the pages start at offset
 * 0, 20, 40 and so on.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.menu.cashhistory.CashHistoryUsedApiData
import com.obnevik.kakaowebtoon.serverapi.data.menu.tickethistory.TicketHistoryAddApiData
import com.obnevik.kakaowebtoon.serverapi.data.menu.tickethistory.TicketHistoryUsedApiData

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

@KWHost(type = KWHostType.API_SERVER)
interface HistoryApi {
    @GET("history/v1/ticket-charged")
    fun getTicketAddList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int): Single<Response<ApiResult<List<TicketHistoryAddApiData>>>>

    @GET("history/v1/cash-used")
    fun getCashUsed(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int): Single<Response<ApiResult<List<CashHistoryUsedApiData>>>>

    /**
     * contentId defaults to null for Kotlin callers, and Retrofit omits a null query value. The
     * default call therefore sends only limit and offset.
     */
    @GET("history/v1/ticket-used")
    fun getTicketUsedList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("contentId") contentId: String? = null): Single<Response<ApiResult<List<TicketHistoryUsedApiData>>>>
}
