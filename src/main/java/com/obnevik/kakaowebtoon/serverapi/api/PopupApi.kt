/*
 * Fetches the splash popup and the notice popup through two parameterless GET endpoints. Each
 * returns a Single of a Retrofit Response wrapping ApiResult, so the caller checks the HTTP status
 * before reading the body.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.main.NoticePopupApiData
import com.obnevik.kakaowebtoon.serverapi.data.main.SplashPopupApiData
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET

@KWHost(type = KWHostType.API_SERVER)
interface PopupApi {
    @GET("popup/v1/splash")
    fun getSplashPopup(): Single<Response<ApiResult<SplashPopupApiData>>>

    @GET("popup/v1/notice")
    fun getNoticePopup(): Single<Response<ApiResult<NoticePopupApiData>>>
}
