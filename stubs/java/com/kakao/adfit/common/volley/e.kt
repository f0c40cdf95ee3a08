// Stand-in for the ad SDK's request dispatcher (com.kakao.adfit.common.volley.e), written from its one
// call in NativeAdLoader. No ad service is reached: every request ends with AdError.NO_AD, delivered on
// the main thread as a network answer would be. The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.common.volley

import android.os.Handler
import android.os.Looper
import com.kakao.adfit.ads.AdError
import com.kakao.adfit.nativead.AdRequestClient
import com.kakao.adfit.nativead.NativeAd
import com.kakao.adfit.nativead.NativeAd2
import com.kakao.adfit.policy.AdPolicy
import com.kakao.adfit.policy.AdRequest
import com.kakao.adfit.policy.AdResponse

internal object e {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun a(
        client: AdRequestClient,
        count: Int,
        onRequest: (AdRequest<NativeAd>) -> Unit,
        onResponse: (AdResponse<NativeAd2>) -> Unit,
        onError: (Int, String, AdPolicy?) -> Unit
    ) {
        mainHandler.post {
            onError(AdError.NO_AD.errorCode, "No ad. [clientId = ${client.clientId}, count = $count]", null)
        }
    }
}
