// Stand-in for the ad SDK's internal start-up (com.kakao.adfit.util.AdFitSdk), written from
// NativeAdLoader's call initialize(context). The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.util

import android.content.Context

internal object AdFitSdk {

    @Volatile
    var applicationContext: Context? = null
        private set

    fun initialize(context: Context) {
        if (applicationContext == null) {
            applicationContext = context.applicationContext ?: context
            AdLogger.info("AdFit SDK is initialized.")
        }
    }
}
