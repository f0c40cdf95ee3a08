// Stand-in for the ad SDK's VAST document (com.kakao.adfit.vast.VastDocument), written from NativeAdModel,
// which reads its duration text. The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.vast

class VastDocument(private val duration: String?) {
    fun duration(): String? = duration
}
