/*
 * Covers the gift box and its rewards: three views of gift box contents, raffle and lucky-draw
 * details and receipt, and gift ticket claims. It also handles coupon redemption, a delivery form
 * that is fetched and then posted back, ticket counts and last-read times. Each method returns a
 * Single of a Retrofit Response, so an HTTP error status reaches the caller as a Response value.
 * Only transport failures make the Single itself fail.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.event.LotteryApiData
import com.obnevik.kakaowebtoon.serverapi.data.event.LotteryRewardApiData
import com.obnevik.kakaowebtoon.serverapi.data.event.RaffleApiData
import com.obnevik.kakaowebtoon.serverapi.data.home.HelixGiftApiData
import com.obnevik.kakaowebtoon.serverapi.data.home.HomeGiftCountApiData
import com.obnevik.kakaowebtoon.serverapi.data.main.MainGiftApiData
import com.obnevik.kakaowebtoon.serverapi.data.main.MainGiftLastReadTimeApiData
import com.obnevik.kakaowebtoon.serverapi.data.main.MainGiftTicketReceiveApiData
import com.obnevik.kakaowebtoon.serverapi.data.menu.CouponApiData
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@KWHost(type = KWHostType.API_SERVER)
interface MainGiftApi {
    @GET("gift/v2/views/giftbox")
    fun getGiftBoxAllDataList(): Single<Response<ApiResult<MainGiftApiData>>>

    @GET("gift/v2/views/giftbox/events")
    fun getGiftBoxEventsDataList(): Single<Response<ApiResult<MainGiftApiData>>>

    @GET("gift/v1/views/giftbox/gifts")
    fun getGiftBoxGiftsDataList(): Single<Response<ApiResult<MainGiftApiData>>>

    @GET("gift/v1/views/raffle")
    fun getRaffleInfo(
        @Query("rewardId") rewardId: String,
        @Query("uid") uid: String
    ): Single<Response<ApiResult<RaffleApiData>>>

    /**
     * rewardId and luckyDrawId fill the path segments while id goes into the query string; the
     * POST below uses the same two segments plus a receive suffix, so a draw is read here and
     * claimed there with matching ids.
     */
    @GET("gift/v1/rewards/{rewardId}/lucky-draw/{luckyDrawId}")
    fun getLotteryDataList(
        @Path("rewardId") rewardId: String,
        @Path("luckyDrawId") luckyDrawId: String,
        @Query("id") id: String
    ): Single<Response<ApiResult<LotteryApiData>>>

    @POST("gift/v1/rewards/{rewardId}/lucky-draw/{luckyDrawId}/receive")
    fun getRewardLotteryDataList(
        @Path("rewardId") rewardId: String,
        @Path("luckyDrawId") luckyDrawId: String,
        @Body jsonObject: JsonObject
    ): Single<Response<ApiResult<LotteryApiData>>>

    /**
     * Two ways to claim tickets: this one says what to receive in the JSON body, the next one
     * through the giftId path segment with no body.
     */
    @POST("gift/v1/gift-tickets/receive")
    fun receiveTicket(
        @Body jsonObject: JsonObject
    ): Single<Response<ApiResult<MainGiftTicketReceiveApiData>>>

    @POST("gift/v1/gift-tickets/{giftId}/receive")
    fun receiveGiftTickets(
        @Path("giftId") giftId: String
    ): Single<Response<ApiResult<MainGiftTicketReceiveApiData>>>

    @POST("gift/v1/coupons/{code}")
    fun postCoupon(
        @Path("code") code: String
    ): Single<Response<ApiResult<CouponApiData>>>

    /**
     * getForm and postInfoToReceive share one path and differ only by verb: GET returns the form
     * for presentId, POST sends the filled JSON back. The order of parameters in the signature
     * does not matter, since the annotations alone place each value.
     */
    @GET("gift/v1/present/{presentId}/info-to-receive")
    fun getForm(
        @Path("presentId") presentId: String,
        @Query("rewardId") rewardId: String,
        @Query("id") id: String
    ): Single<Response<ApiResult<LotteryRewardApiData>>>

    @POST("gift/v1/present/{presentId}/info-to-receive")
    fun postInfoToReceive(
        @Body jsonObject: JsonObject,
        @Path("presentId") presentId: String
    ): Single<Response<ApiResult<Void>>>

    @GET("gift/v1/available-gift-ticket-count")
    fun getAvailableTicketCount(
        @Query("contentId") webtoonId: String
    ): Single<Response<ApiResult<HomeGiftCountApiData>>>

    @POST("gift/v1/check-and-receive-free-tickets")
    fun receiveHelixGift(
        @Body jsonObject: JsonObject
    ): Single<Response<ApiResult<HelixGiftApiData>>>

    /**
     * Both timestamps are nullable; Retrofit drops a query parameter whose value is null, so
     * passing null leaves that timestamp out of the request.
     */
    @GET("gift/v1/last-read-time")
    fun getGiftLastReadTime(
        @Query("eventsLastReadDateTime") eventsLastReadDateTime: String?,
        @Query("giftsLastReadDateTime") giftsLastReadDateTime: String?
    ): Single<Response<ApiResult<MainGiftLastReadTimeApiData>>>

}
