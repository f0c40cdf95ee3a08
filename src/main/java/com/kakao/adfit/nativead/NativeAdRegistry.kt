/*
 * Request factory for native ads. It builds the URL from the client config with the requested
 * count set, then wraps the URL in a NativeAdRequest. The request also gets the same count, the
 * config's headers and the response and error callbacks.
 */
package com.kakao.adfit.nativead

import com.kakao.adfit.policy.AdPolicy
import com.kakao.adfit.policy.AdRequest
import com.kakao.adfit.policy.AdRequestBuilder
import com.kakao.adfit.policy.AdRequestFactory
import com.kakao.adfit.policy.AdResponse

internal class NativeAdRegistry : AdRequestFactory<NativeAd, AdRequestClient>() {
    override fun createRequest(
        config: AdRequestClient,
        count: Int,
        onResponse: (AdResponse<NativeAd>) -> Unit,
        onError: (Int, String, AdPolicy?) -> Unit
    ): AdRequest<NativeAd> {
        val url = AdRequestBuilder(config).apply {
            setCount(count)
        }.build()

        return NativeAdRequest(url, count, config.headers, onResponse, onError)
    }
}
