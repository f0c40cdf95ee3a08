/*
 * An AdRequest for native ads. Each JSON object is turned into a NativeAd by a shared parser that
 * delegates to AdParser.parseNativeAd.
 */
package com.kakao.adfit.nativead

import com.kakao.adfit.policy.AdPolicy
import com.kakao.adfit.policy.AdRequest
import com.kakao.adfit.policy.AdResponse
import org.json.JSONObject

/**
 * 네이티브 광고 요청
 */
internal class NativeAdRequest(
    url: String,
    count: Int,
    headers: Map<String, String>,
    onResponse: (AdResponse<NativeAd>) -> Unit,
    onError: (Int, String, AdPolicy) -> Unit
) : AdRequest<NativeAd>(
    url,
    Parser,
    count,
    headers,
    onResponse,
    onError
) {
    /**
     * Declared as an object, so every request shares one stateless parser instance.
     */
    private object Parser : (JSONObject) -> NativeAd? {
        override fun invoke(json: JSONObject): NativeAd? = AdParser.parseNativeAd(json)
    }
}
