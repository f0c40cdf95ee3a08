/*
 * Sends the device's token and OS name to the notification API as a JSON body. Instances come
 * through the companion SingletonHolder, since the constructor is private.
 */
package com.obnevik.kakaowebtoon.framework.repository.notification

import android.util.Log

import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.api.NotificationApi
import com.obnevik.kakaowebtoon.serverapi.data.notification.NotificationApiData
import com.obnevik.kakaowebtoon.util.SingletonHolder

import org.koin.java.KoinJavaComponent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationInteractor private constructor() {
    private val DEBUG = false
    /**
     * The API is resolved from Koin once, when the instance is constructed.
     */
    private val api = KoinJavaComponent.get<NotificationApi>(NotificationApi::class.java)

    fun sendDeviceInfo(deviceToken: String, os: String) {
        val JSON_TOKEN = "token"
        val JSON_PLATFORM = "os"

        // The body is {"token": deviceToken, "os": os}. An addProperty failure is only printed as
        // a stack trace, and the request still goes out.
        val jsonBody = JsonObject()
        try {
            jsonBody.addProperty(JSON_TOKEN, deviceToken)
            jsonBody.addProperty(JSON_PLATFORM, os)
        } catch (e: JsonIOException) {
            e.printStackTrace()
        }

        val call = api.setDeviceTokens(jsonBody)
        // The result is ignored apart from optional logging, so callers get no success or failure
        // signal.
        ApiHelper.enqueueWithRetry(call, object : Callback<NotificationApiData> {
            override fun onFailure(call: Call<NotificationApiData>, t: Throwable) {
                if (DEBUG) {
                    Log.e("NotificationInteractor", "fail : " + t.message)
                }
            }

            override fun onResponse(
                call: Call<NotificationApiData>,
                response: Response<NotificationApiData>
            ) {
                if (DEBUG) {
                    Log.e("NotificationInteractor", "success")
                }
            }
        })
    }

    companion object : SingletonHolder<NotificationInteractor>(
        {
            NotificationInteractor()
        }
    )
}
