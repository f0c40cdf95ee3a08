/*
 * Declares the content-home lookups for a single webtoon: its decorated content info, its profile,
 * and the advertisement data for its content home.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.common.Advertisement
import com.obnevik.kakaowebtoon.serverapi.data.home.HomeInfoApiData
import com.obnevik.kakaowebtoon.serverapi.data.home.HomeWebtoonApiData

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@KWHost(type = KWHostType.API_SERVER)
interface HomeApi {
    /**
     * webtoonId is a String path segment, which Retrofit URL-encodes before inserting it.
     */
    @GET("decorator/v2/decorator/contents/{webtoonId}")
    fun getWebtoonInfo(@Path("webtoonId") webtoonId: String): Single<Response<ApiResult<HomeWebtoonApiData>>>

    @GET("decorator/v2/decorator/contents/{webtoonId}/profile")
    fun getWebtoonInfoProfile(@Path("webtoonId") webtoonId: String): Single<Response<ApiResult<HomeInfoApiData>>>

    /**
     * Here the webtoon id goes into the query as contentId, while the two methods above put it in
     * the path.
     */
    @GET("section/v1/view/advertisements/content-home")
    fun getAdvertisement(@Query("contentId") webtoonId: String): Single<Response<ApiResult<Advertisement>>>

}
