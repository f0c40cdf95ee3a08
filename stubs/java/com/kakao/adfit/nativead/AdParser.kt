// Stand-in for the ad SDK's ad parser (com.kakao.adfit.nativead.AdParser), written from nativead's
// NativeAdRequest. The ad format belongs to the maker's ad service, which is not rebuilt: the stand-in
// reads no ad from an answer ("no ad"). The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.nativead

import org.json.JSONObject

internal object AdParser {
    fun parseNativeAd(json: JSONObject): NativeAd? = null
}
