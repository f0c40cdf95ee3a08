/*
 * Declares config-server lookups keyed by the app package name. They fetch the app configuration
 * for a language, the billing mode for a region, and an anti-tamper result for a signature key.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.ConfigurationApiData

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

@KWHost(type = KWHostType.CONFIG_SERVER)
interface ConfigurationsApi {
    /**
     * The leading slash makes Retrofit resolve each path from the host root, discarding any path
     * that the base URL carries.
     */
    @GET("/v11/structure")
    fun getConfigurations(@Query("packageName") packageName: String, @Query("lang") lang: String): Single<Response<ApiResult<ConfigurationApiData>>>

    @GET("/v1/compact-structure")
    fun getBillingMode(@Query("packageName") packageName: String, @Query("region") region: String): Single<Response<ApiResult<ConfigurationApiData>>>

    /**
     * Response<Void> has no body to parse, so the outcome is read from the HTTP status alone.
     */
    @GET("/v1/anti-tamper")
    fun getTamperResult(@Query("packageName") packageName: String, @Query("signatureKey") signatureKey: String): Single<Response<Void>>
}
