/*
 * An expandable ad holding one image asset and an optional call to action. It starts loading its
 * bitmap from the asset url as soon as it is constructed. On success it stores the bitmap and
 * drops the loader. Loading and failure callbacks are ignored, so a failed load leaves bitmap
 * null.
 */
package com.kakao.adfit.nativead

import android.content.Context
import android.graphics.Bitmap
import com.kakao.adfit.policy.AdTrackerManager
import com.kakao.adfit.reactive.Disposable

internal class ImageNativeAd(
    context: Context,
    val imageAdData: NativeAd2.ImageAsset,
    val callToAction: NativeAd2.CallToAction?,
    private val event: AdTrackerManager
) : ExpandableAd() {
    /**
     * Returns the tracker manager passed to the constructor, unchanged.
     */
    override fun getEvent(): AdTrackerManager = event

    /**
     * Holds the loader while a load runs; set back to null after a successful load and left set
     * after a failure.
     */
    var imageLoader: ImageLoader? = null
    var bitmap: Bitmap? = null

    /**
     * Unpacks the image and call to action from an ImageExpandable and delegates to the primary
     * constructor.
     */
    constructor(
        context: Context,
        expandable: NativeAd2.ImageExpandable,
        event: AdTrackerManager
    ) : this(
        context,
        expandable.image,
        expandable.callToAction,
        event
    )

    init {
        // Returns the cached bitmap, or starts a load and returns null. At construction bitmap is
        // still null, so a load always starts, and the result is discarded at the call.
        fun getImage() = bitmap ?: run {
            val imageUrl = imageAdData.url
            // An existing loader is reused; otherwise one is created for the image url and
            // remembered.
            val loader = imageLoader ?: ImageLoader(context, imageUrl).also {
                imageLoader = it
            }

            loader.load(imageUrl, object : ImageLoader.ImageLoadListener {
                override fun onLoading(url: String, loadingDisposer: Disposable) {}

                override fun onLoaded(url: String, image: Bitmap) {
                    bitmap = image
                    imageLoader = null
                }

                // Failure changes nothing: bitmap stays null and the loader stays referenced.
                override fun onFailed(url: String, e: Exception) {}
            })
            null
        }

        getImage()
    }
}
