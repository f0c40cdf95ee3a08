// Stand-in for the ad SDK's native ad layout (com.kakao.adfit.ads.media.NativeAdLayout), written from
// AdfitManager (Builder) and NativeAdTemplateLayout (constructor): the views an ad is bound into.
// The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.ads.media

import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

class NativeAdLayout(
    val containerView: ViewGroup,
    val titleView: TextView? = null,
    val ctaTextButton: Button? = null,
    val adInfoIconView: ImageView? = null,
    val mediaAdView: MediaAdView? = null
) {

    class Builder(private val containerView: ViewGroup) {
        private var mediaAdView: MediaAdView? = null
        private var adInfoIconView: ImageView? = null

        fun setMediaAdView(view: MediaAdView?): Builder = apply { mediaAdView = view }

        fun setAdInfoIconView(view: ImageView?): Builder = apply { adInfoIconView = view }

        fun build(): NativeAdLayout = NativeAdLayout(
            containerView = containerView,
            adInfoIconView = adInfoIconView,
            mediaAdView = mediaAdView
        )
    }
}
