// Stand-in for the ad SDK's keep marker (com.kakao.adfit.util.Keep), used by NativeAdLoader.
// The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.util

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class Keep
