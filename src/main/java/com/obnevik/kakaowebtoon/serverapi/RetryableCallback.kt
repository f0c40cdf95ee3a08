package com.obnevik.kakaowebtoon.serverapi

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retries a call on a transport failure, on a fresh clone each time, up to maxRetry times; any HTTP
 * response, error codes included, ends it at once (as ApiHelper.enqueueWithRetry does).
 */
abstract class RetryableCallback(private val call: Call<Any>, private val maxRetry: Int) : Callback<Any> {

    private var retryCount = 0

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        onFinalResponse(call, response)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        if (retryCount < maxRetry) {
            retryCount++
            this.call.clone().enqueue(this)
        } else {
            onFinalFailure(call, t)
        }
    }

    abstract fun onFinalFailure(call: Call<Any>, t: Throwable)

    abstract fun onFinalResponse(call: Call<Any>, response: Response<Any>)
}
