// Stand-in for the ad SDK's account entry point (com.kakao.adfit.AdFitSdk), written from the app's calls
// in LoginManager. The real SDK comes from the app's maker and is not fetched. It only keeps the signed-in
// account id for the ad requests, which the stand-in never sends.
package com.kakao.adfit

import android.content.Context

object AdFitSdk {

    @Volatile
    private var kakaoAccountId: String? = null

    @JvmStatic
    fun setKakaoAccountId(context: Context, accountId: String) {
        kakaoAccountId = accountId.ifEmpty { null }
    }

    @JvmStatic
    fun clearKakaoAccountInfo() {
        kakaoAccountId = null
    }
}
