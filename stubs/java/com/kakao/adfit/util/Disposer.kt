// Stand-in for the ad SDK's cancel handle (com.kakao.adfit.util.Disposer), written from NativeAdLoader,
// which calls cancel(). The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.util

interface Disposer {
    fun cancel()
}
