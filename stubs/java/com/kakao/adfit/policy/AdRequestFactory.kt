// Stand-in for the ad SDK's request factory base (com.kakao.adfit.policy.AdRequestFactory), written from
// NativeAdRegistry, which overrides createRequest. The real SDK comes from the app's maker and is not
// fetched.
package com.kakao.adfit.policy

internal abstract class AdRequestFactory<T, C> {
    abstract fun createRequest(
        config: C,
        count: Int,
        onResponse: (AdResponse<T>) -> Unit,
        onError: (Int, String, AdPolicy?) -> Unit
    ): AdRequest<T>
}
