// Stand-in for the ad SDK's listener (com.kakao.adfit.ads.AdListener), written from WebtoonAdManager and
// policy/b.kt. The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.ads

interface AdListener {
    fun onAdLoaded()

    fun onAdFailed(errorCode: Int)

    fun onAdClicked()
}
