// Stand-in for the ad SDK's keep marker (com.kakao.adfit.n.Keep), used by NativeAdTemplateLayout and
// NativeAdRequest. The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.n

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class Keep
