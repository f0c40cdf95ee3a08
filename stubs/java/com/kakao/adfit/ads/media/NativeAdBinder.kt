// Stand-in for the ad SDK's native ad binder (com.kakao.adfit.ads.media.NativeAdBinder), written from
// NativeAdLoader and AdfitManager: one loaded ad that is bound into a NativeAdLayout. The stand-in has
// no image loader, so an ad's media image is never prepared (the loader then answers "no ad").
// The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.ads.media

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.kakao.adfit.nativead.ImageLoader
import com.kakao.adfit.nativead.NativeAdModel

class NativeAdBinder internal constructor(
    context: Context,
    private val lifecycle: Lifecycle,
    private val ad: NativeAdModel
) {
    private var boundLayout: NativeAdLayout? = null

    /** 2 for a video, 1 for an image, 0 for none (NativeAdModel keeps NativeAd2.mediaType as position). */
    val mediaType: Int = ad.position

    val videoPlayPolicy: NativeAdVideoPlayPolicy? = if (mediaType == 2) NativeAdVideoPlayPolicy() else null

    var isMediaImagePrepared: Boolean = false
        private set

    internal fun prepareImage(events: ImageLoader.CarouselEvents) {
        // No image loader: the media image cannot be prepared.
        isMediaImagePrepared = false
        events.onImagePrepareFailed()
    }

    fun bind(layout: NativeAdLayout) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        boundLayout = layout
        layout.titleView?.text = ad.titleLink?.text
        layout.ctaTextButton?.text = ad.buttonText?.text
        layout.mediaAdView?.contentDescription = ad.callToAction
    }

    fun bind(layout: NativeAdTemplateLayout) {
        bind(layout.nativeAdLayout)
    }

    fun unbind() {
        boundLayout?.let { layout ->
            layout.titleView?.text = null
            layout.ctaTextButton?.text = null
            layout.mediaAdView?.contentDescription = null
        }
        boundLayout = null
    }
}
