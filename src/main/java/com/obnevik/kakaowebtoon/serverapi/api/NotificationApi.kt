/*
 * Posts to two messaging endpoints: one registers a device token from a JSON body, the other
 * updates user devices with no body or parameters.
 */
package com.obnevik.kakaowebtoon.serverapi.api

import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.common.KWHost
import com.obnevik.kakaowebtoon.env.common.KWHostType
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.notification.DataResultApiData
import com.obnevik.kakaowebtoon.serverapi.data.notification.NotificationApiData
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

@KWHost(type = KWHostType.API_SERVER)
interface NotificationApi {
    /**
     * Returns a plain Call, so nothing is sent until the caller executes or enqueues it, and the
     * body is parsed as NotificationApiData without the ApiResult wrapper.
     */
    @POST("messaging/v1/device-tokens")
    fun setDeviceTokens(
        @Body jsonObject: JsonObject
    ): Call<NotificationApiData>

    @POST("messaging/v1/user-devices")
    fun updateUserDevices(
    ): Single<Response<ApiResult<DataResultApiData>>>
}
