// Stand-in for the ad SDK's logger (com.kakao.adfit.util.AdLogger), written from NativeAdLoader's calls.
// The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.util

import android.util.Log

internal object AdLogger {
    private const val TAG = "AdFit"

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun warning(message: String) {
        Log.w(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
