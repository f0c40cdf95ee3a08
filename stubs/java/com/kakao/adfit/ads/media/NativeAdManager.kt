// Stand-in for the ad SDK's native ad manager (com.kakao.adfit.ads.media.NativeAdManager), written from
// WebtoonAdManager. The stand-in loads no ad: loadAd() answers AdError.NO_AD to the listener.
// The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.ads.media

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.kakao.adfit.ads.AdError
import com.kakao.adfit.ads.AdListener

class NativeAdManager(context: Context) {

    private val handler = Handler(Looper.getMainLooper())
    private val tags = SparseArray<Any?>()
    private var clientId: String? = null
    private var flags = 0
    private var listener: AdListener? = null
    private var containerView: ViewGroup? = null
    private var profileNameView: TextView? = null
    private var profileIconView: ImageView? = null
    private var mediaAdView: MediaAdView? = null
    private var titleView: TextView? = null
    private var callToAction: Button? = null
    private var destroyed = false

    fun setClientId(clientId: String) {
        this.clientId = clientId
    }

    fun setTag(key: Int, tag: Any?) {
        tags.put(key, tag)
    }

    fun setFlag(flag: Int) {
        flags = flags or flag
    }

    fun setAdListener(listener: AdListener?) {
        this.listener = listener
    }

    fun setContainerView(view: ViewGroup?) {
        containerView = view
    }

    fun setProfileNameView(view: TextView?) {
        profileNameView = view
    }

    fun setProfileIconView(view: ImageView?) {
        profileIconView = view
    }

    fun setMediaAdView(view: MediaAdView?) {
        mediaAdView = view
    }

    fun setTitleView(view: TextView?) {
        titleView = view
    }

    fun setCallToAction(view: Button?) {
        callToAction = view
    }

    /** No ad service answers here: the request ends with NO_AD, delivered on the main thread. */
    fun loadAd() {
        if (destroyed) return
        handler.post {
            if (!destroyed) listener?.onAdFailed(AdError.NO_AD.errorCode)
        }
    }

    /** Binding needs a loaded ad; none is ever loaded, so there is nothing to show. */
    fun bind() {
    }

    fun unbind() {
    }

    fun onResume() {
    }

    fun onPause() {
    }

    fun onDestroy() {
        destroyed = true
        handler.removeCallbacksAndMessages(null)
        containerView = null
        profileNameView = null
        profileIconView = null
        mediaAdView = null
        titleView = null
        callToAction = null
    }
}
