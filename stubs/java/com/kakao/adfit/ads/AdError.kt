// Stand-in for the ad SDK's error codes (com.kakao.adfit.ads.AdError), written from the callers' use of
// NO_AD / INVALID_AD and errorCode. The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.ads

enum class AdError(val errorCode: Int) {
    NO_AD(1),
    INVALID_AD(2)
}
