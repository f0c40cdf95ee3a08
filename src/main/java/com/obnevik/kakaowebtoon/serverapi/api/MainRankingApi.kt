/*
 * Declares the Retrofit endpoint for fetching ranking sections from the API_SERVER host type,
 * returning the raw HTTP response in a Single.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.ranking.MainRankingApiData

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 메인 서버의 랭킹 컨텐츠와 관련된 API 인터페이스 클래스
 */
@KWHost(type = KWHostType.API_SERVER)
internal interface MainRankingApi {
    /**
     * A null genreCode leaves out the placement query parameter.
     */
    @GET("section/v4/sections")
    fun getRanking(@Query("placement") genreCode: String?): Single<Response<ApiResult<List<MainRankingApiData>>>>
}
