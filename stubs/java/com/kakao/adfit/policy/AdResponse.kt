// Stand-in for the ad SDK's response (com.kakao.adfit.policy.AdResponse), written from NativeAdLoader:
// the response id, its ads and the ad policy. The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.policy

internal class AdResponse<T>(
    val responseId: String,
    val ads: List<T>,
    val policy: AdPolicy?
)
