/*
 * Wraps an expandable video ad by converting the asset to the model's video form and starting the
 * thumbnail load at construction. The loaded bitmap is kept in thumbnail, which stays null until
 * loading succeeds and remains null if it fails.
 */
package com.kakao.adfit.nativead

import android.content.Context
import android.graphics.Bitmap
import com.kakao.adfit.policy.AdTrackerManager
import com.kakao.adfit.util.Disposer

class VideoAd(
    context: Context,
    video: NativeAd2.VideoAsset,
    val callToAction: NativeAd2.CallToAction?,
    private val event: AdTrackerManager
) : ExpandableAd() {
    override fun getEvent(): AdTrackerManager = event

    val video: NativeAdModel.VideoAsset = NativeAdModel.VideoFactory.create(video)
    var thumbnail: Bitmap? = null
    var loader: ImageLoader? = null

    /**
     * Unpacks the video and call-to-action of a VideoExpandable into the primary constructor.
     */
    constructor(
        context: Context,
        expandable: NativeAd2.VideoExpandable,
        event: AdTrackerManager
    ) : this(context = context, video = expandable.video, callToAction = expandable.callToAction, event = event)

    init {
        if (thumbnail == null) {
            val url = this.video.image?.url
            if (url != null) {
                // Reuses an existing loader or creates one and stores it, so a reference is held
                // while the load is in flight.
                val loader = (loader ?: ImageLoader(context, url).apply { loader = this })
                loader.load(url, object : ImageLoader.ImageLoadListener {
                    override fun onLoading(url: String, loadingDisposer: Disposer) {
                    }

                    override fun onImageLoaded(url: String, image: Bitmap) {
                        thumbnail = image
                        // The loader is dropped only after success; after a failure it stays
                        // assigned and thumbnail stays null.
                        this@VideoAd.loader = null
                    }

                    override fun onLoadFailed(url: String, e: Exception) {
                    }
                })
            }
        }
    }
}
