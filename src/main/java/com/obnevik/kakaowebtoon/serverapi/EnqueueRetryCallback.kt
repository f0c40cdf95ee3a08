/*
 * Forwards RetryableCallback's final failure and final response to a wrapped Retrofit Callback, so
 * callers receive only the outcome that RetryableCallback reports as final.
 */
package com.obnevik.kakaowebtoon.serverapi

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EnqueueRetryCallback(
    call: Call<Any>,
    maxRetry: Int,
    private val callback: Callback<Any>
) : RetryableCallback(call, maxRetry) {
    override fun onFinalFailure(call: Call<Any>, t: Throwable) {
        callback.onFailure(call, t)
    }

    override fun onFinalResponse(call: Call<Any>, response: Response<Any>) {
        callback.onResponse(call, response)
    }
}
