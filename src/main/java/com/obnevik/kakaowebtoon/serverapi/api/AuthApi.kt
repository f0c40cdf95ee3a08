/*
 * Declares the auth-server endpoints as a Retrofit interface, covering sign-in checks, terms and
 * guardian consent, token refresh, user and device management, and cleanup of signup data. Each
 * method returns a Single that wraps the raw Retrofit Response. Because of that, an HTTP error
 * status arrives as a normal emission whose Response is not successful, and only transport or
 * conversion failures reach onError. Most calls identify the user by an access_token query or form
 * field, while the signup steps carry a session_id or verification_session_id instead. The
 * map-based form POSTs leave every field name to the caller.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.auth.AuthFinishApiData
import com.obnevik.kakaowebtoon.serverapi.data.auth.AuthTokenApiData
import com.obnevik.kakaowebtoon.serverapi.data.auth.AuthUserDetailApiData
import com.obnevik.kakaowebtoon.serverapi.data.auth.GuardianTermApiData
import com.obnevik.kakaowebtoon.serverapi.data.auth.LastLoginInfoApiData
import com.obnevik.kakaowebtoon.serverapi.data.auth.OauthAppApiData
import com.obnevik.kakaowebtoon.serverapi.data.auth.TermApiData
import com.obnevik.kakaowebtoon.serverapi.data.menu.setting.SettingsDeviceApiData
import com.obnevik.kakaowebtoon.serverapi.data.menu.setting.SettingsUserTermsApiData

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path below is relative, with no leading slash, so Retrofit appends it to the base URL's
 * path instead of replacing that path.
 */
@KWHost(type = KWHostType.AUTH_SERVER)
interface AuthApi {

    @GET("auth/v1/auth/user/last_login")
    fun getLastLoginInfo(@Query("device_id") deviceId: String): Single<Response<ApiResult<LastLoginInfoApiData>>>

    @GET("auth/v1/auth/token")
    fun getTokenInfo(@Query("access_token") accessToken: String): Single<Response<ApiResult<AuthTokenApiData>>>

    /**
     * The version argument fills the {version} segment. Kotlin callers that omit it get "latest",
     * which yields auth/v1/auth/terms/latest.
     */
    @GET("auth/v1/auth/terms/{version}")
    fun getTermData(
        @Path("version") version: String = "latest",
        @Query("session_id") sessionId: String): Single<Response<ApiResult<List<TermApiData>>>>

    @GET("auth/v1/auth/terms/guardian/{version}")
    fun getGuardianTermData(
        @Path("version") version: String = "latest",
        @Query("verification_session_id") verificationSessionId: String): Single<Response<ApiResult<List<GuardianTermApiData>>>>

    /**
     * FieldMap sends each map entry as one form-encoded field. Retrofit rejects a null key or null
     * value in the map, so callers must drop absent fields before the call.
     */
    @FormUrlEncoded
    @POST("auth/v1/oauth/app")
    fun oauthApp(@FieldMap queryMap: Map<String, String>): Single<Response<ApiResult<OauthAppApiData>>>

    @FormUrlEncoded
    @POST("auth/v1/auth/id/verify/birthday")
    fun postBirthday(@FieldMap queryMap: Map<String, String>): Single<Response<ApiResult<String>>>

    @FormUrlEncoded
    @POST("auth/v1/auth/terms/accept")
    fun acceptTerm(@FieldMap queryMap: Map<String, String>): Single<Response<ApiResult<OauthAppApiData>>>

    @FormUrlEncoded
    @POST("auth/v1/auth/terms/guardian/accept")
    fun acceptGuardianTerm(@FieldMap queryMap: Map<String, String>): Single<Response<ApiResult<String>>>

    @FormUrlEncoded
    @POST("auth/v1/auth/finish")
    fun authFinish(@FieldMap queryMap: Map<String, String>): Single<Response<ApiResult<AuthFinishApiData>>>

    @FormUrlEncoded
    @POST("auth/v1/auth/user/nick")
    fun updateNickName(@FieldMap queryMap: Map<String, String>): Single<Response<ApiResult<String>>>


    /**
     * This is a GET, so the access token and the three device fields travel as URL query
     * parameters rather than in a form body.
     */
    @GET("auth/v1/auth/token/refresh")
    fun refreshToken(
        @Query("access_token") accessToken: String,
        @Query("device_id") deviceId: String,
        @Query("device_name") deviceName: String,
        @Query("os") os: String
    ): Single<Response<ApiResult<String>>>

    @GET("auth/v1/auth/user/detail")
    fun getUserDetail(@Query("access_token") accessToken: String): Single<Response<ApiResult<AuthUserDetailApiData>>>

    @GET("auth/v1/auth/user")
    fun getUser(@Query("access_token") accessToken: String): Single<Response<ApiResult<AuthUserDetailApiData>>>

    @GET("auth/v1/auth/user/logout")
    fun logout(@Query("access_token") accessToken: String): Single<Response<ApiResult<String>>>

    /**
     * Both DELETE calls carry their arguments as query parameters, because no request body is
     * declared.
     */
    @DELETE("auth/v1/auth/user")
    fun userDelete(@Query("access_token") accessToken: String): Single<Response<ApiResult<String>>>

    @GET("auth/v1/auth/user/device")
    fun getDeviceInfo(@Query("access_token") accessToken: String): Single<Response<ApiResult<SettingsDeviceApiData>>>

    @DELETE("auth/v1/auth/user/device")
    fun deleteDeviceInfo(
        @Query("access_token") accessToken: String,
        @Query("device_id") deviceId: String): Single<Response<ApiResult<SettingsDeviceApiData>>>

    @FormUrlEncoded
    @POST("auth/v1/auth/user/device")
    fun registerDevice(
        @Field("access_token") token: String,
        @Field("device_id") deviceId: String,
        @Field("device_name") deviceName: String,
        @Field("os") deviceOS: String
    ): Single<Response<ApiResult<SettingsDeviceApiData>>>

    @GET("auth/v1/auth/user/term")
    fun getUserTerms(@Query("access_token") accessToken: String): Single<Response<ApiResult<List<SettingsUserTermsApiData>>>>

    @FormUrlEncoded
    @POST("auth/v1/auth/user/term")
    fun changeUserTerm(
        @Field("access_token") token: String,
        @Field("term_of_use_id") termId: Int,
        @Field("term_version") termVersion: String?,
        @Field("agreed") agreed: Boolean

    ): Single<Response<ApiResult<String>>>

    /**
     * These two cleanup calls are keyed by signup or verification session ids rather than an
     * access token.
     */
    @DELETE("auth/v1/oauth/signup/data")
    fun deleteSignUpData(@Query("session_id") signUpSessionId: String): Single<Response<ApiResult<String>>>

    @DELETE("auth/v1/auth/signup/id/verify/data")
    fun deleteVerifyData(@Query("verification_session_id") verificationSessionId: String): Single<Response<ApiResult<String>>>

    @DELETE("auth/test/user")
    fun testUserDelete(@Query("access_token") accessToken:String): Single<Response<ApiResult<String>>>
}
