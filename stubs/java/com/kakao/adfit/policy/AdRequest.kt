// Stand-in for the ad SDK's request (com.kakao.adfit.policy.AdRequest), written from nativead's
// NativeAdRequest (its constructor) and NativeAdLoader (url, and a() to cancel). The stand-in sends no
// request. The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.policy

import org.json.JSONObject

internal open class AdRequest<T>(
    val url: String,
    private val parser: (JSONObject) -> T?,
    val count: Int,
    val headers: Map<String, String>,
    private val onResponse: (AdResponse<T>) -> Unit,
    private val onError: (Int, String, AdPolicy) -> Unit
) {
    var isCanceled: Boolean = false
        private set

    /** Cancels the request. */
    fun a() {
        isCanceled = true
    }
}
