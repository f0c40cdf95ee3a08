// Stand-in for the ad SDK's tracker provider (com.kakao.adfit.policy.TrackerProvider), written from
// NativeAd2, which overrides eventTrackers. The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.policy

interface TrackerProvider {
    val eventTrackers: AdEventTrackers
}
