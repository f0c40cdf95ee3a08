// Stand-in for the ad SDK's request URL builder (com.kakao.adfit.policy.AdRequestBuilder), written from
// NativeAdRegistry: the request's query (client id, ad count, test flag and extras). The stand-in knows no
// ad server, so the URL has only the address set on the client under R.id.adfit_dev_arg1, if any.
// The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.policy

import android.net.Uri
import com.kakao.adfit.ads.R
import com.kakao.adfit.nativead.AdRequestClient

internal class AdRequestBuilder(private val client: AdRequestClient) {

    private var count = 1

    fun setCount(count: Int) {
        this.count = count
    }

    fun build(): String {
        val base = client.getTag(R.id.adfit_dev_arg1) as? String ?: ""
        val builder = Uri.parse(base).buildUpon()
            .appendQueryParameter("id", client.clientId)
            .appendQueryParameter("cnt", count.toString())
        if (client.isTestMode()) builder.appendQueryParameter("test", "Y")
        client.getExtras()?.let { extras ->
            extras.keySet().forEach { key -> builder.appendQueryParameter(key, extras.getString(key)) }
        }
        return builder.build().toString()
    }
}
