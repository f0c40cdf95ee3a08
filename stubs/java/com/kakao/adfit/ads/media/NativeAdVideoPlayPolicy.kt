// Stand-in for the ad SDK's video play policy (com.kakao.adfit.ads.media.NativeAdVideoPlayPolicy),
// written from AdfitManager, which sets both auto-play flags. The real SDK comes from the app's maker
// and is not fetched.
package com.kakao.adfit.ads.media

class NativeAdVideoPlayPolicy {
    var autoPlayEnabled: Boolean = true
    var wifiAutoPlayEnabled: Boolean = true
}
