/*
 * Feeds the main screen through Retrofit GET endpoints: top bundles by tag, the display summary,
 * bridge pages, special, recommended and gidamoo hot and new sections, a ticker and ranking
 * sections. The section endpoints share one path and differ only by the placement query. Most
 * methods fix it in the annotation, but getTopRanking takes it from the caller. Every method
 * returns a Single wrapping the Retrofit Response, leaving status checks to the caller.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.main.MainContentApiData
import com.obnevik.kakaowebtoon.serverapi.data.main.MainGidamooApiData
import com.obnevik.kakaowebtoon.serverapi.data.main.MainRecommendApiData
import com.obnevik.kakaowebtoon.serverapi.data.main.MainRecommendTickerApiData
import com.obnevik.kakaowebtoon.serverapi.data.main.MainSpecialApiData
import com.obnevik.kakaowebtoon.serverapi.data.main.MainSpecialBridgeApiData
import com.obnevik.kakaowebtoon.serverapi.data.main.MainTopApiData
import com.obnevik.kakaowebtoon.serverapi.data.ranking.MainRankingApiData
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@KWHost(type = KWHostType.API_SERVER)
interface MainApi {
    @GET("section/v1/view/bundles")
    fun getTopDataList(
        @Query("tag") tag: String
    ): Single<Response<ApiResult<MainTopApiData>>>

    @GET("section/v1/display/summary")
    fun getMainDataList(): Single<Response<ApiResult<List<MainContentApiData>>>>

    @GET("bridge-page/v1/bridge-pages/{bridgePageId}")
    fun getBridgePagesDataList(
        @Path("bridgePageId") bridgePageId: Long
    ): Single<Response<ApiResult<MainSpecialBridgeApiData>>>

    @GET("section/v2/sections?placement=main_special")
    fun getSpecialDataList(): Single<Response<ApiResult<List<MainSpecialApiData>>>>

    @GET("notification/v1/ticker")
    fun getTickerData(@Query("isNewbie") isNew: Boolean): Single<Response<ApiResult<List<MainRecommendTickerApiData>>>>

    @GET("section/v4/sections?placement=main_featured")
    fun getRecommendDataList(): Single<Response<ApiResult<List<MainRecommendApiData>>>>

    @GET("section/v4/sections?placement=gidamoo_plus_hot")
    fun getGidamooHotDataList(): Single<Response<ApiResult<List<MainGidamooApiData>>>>

    @GET("section/v4/sections?placement=gidamoo_plus_new")
    fun getGidamooNewDataList(): Single<Response<ApiResult<List<MainGidamooApiData>>>>

    /**
     * Uses the same section/v4/sections path as the fixed-placement methods above, but the caller
     * picks the placement, so one method serves any ranking placement.
     */
    @GET("section/v4/sections")
    fun getTopRanking(
        @Query("placement") placement: String
    ): Single<Response<ApiResult<List<MainRankingApiData>>>>
}
