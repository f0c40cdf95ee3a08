/*
 * Shows an ad image in an ImageView and swaps placeholders as loading goes on. The default
 * resource is shown while loading or when there is no image, the error resource on failure, and
 * the bitmap on success. The ImageLoader reports back through the listener methods. During
 * onLoading it hands over a disposer that release cancels, and success or failure drops it. When
 * the declared image size has the same aspect ratio as the bitmap, the bitmap is wrapped so its
 * intrinsic size is the declared size multiplied by the screen density.
 */
package com.kakao.adfit.nativead

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.kakao.adfit.ads.R
import com.kakao.adfit.util.AdError2
import kotlin.math.roundToInt

internal class ImageLoadingTarget(
    private val imageView: ImageView,
    image: AdAssets.Image?,
    private val defaultResId: Int,
    private val errorResId: Int,
    imageLoader: ImageLoader
) : TextBaseView(), ImageLoader.ImageLoadListener {
    private val imageWidth: Int
    private val imageHeight: Int
    private var loadingDisposer: AdError2? = null

    override fun release() {
        loadingDisposer?.dispose()
        loadingDisposer = null
    }

    init {
        // Sets a description only when the view has none, so a description set by the caller is
        // kept.
        if (imageView.contentDescription.isNullOrBlank()) {
            imageView.contentDescription =
                imageView.resources.getString(R.string.adfit_ad_info_description)
        }

        if (image != null) {
            imageWidth = image.width
            imageHeight = image.height
            // imageWidth and imageHeight are assigned before load, so they are set before any
            // listener callback reads them.
            imageLoader.load(image.url, this)
        } else {
            imageWidth = 0
            imageHeight = 0
            // A resource id of 0 means no placeholder, and the view is left unchanged.
            if (defaultResId != 0) {
                imageView.setImageResource(defaultResId)
            }
        }
    }

    override fun onLoadStart(url: String) {}

    override fun onLoadSuccess(url: String, image: Bitmap) {
        loadingDisposer = null
        // Example: a declared 300x150 with a 600x300 bitmap gives a ratio of 2.0 on both sides, so
        // at density 3 the drawable reports 900x450. A 600x400 bitmap fails the exact float
        // comparison and is set as is.
        if (imageWidth > 0 && imageHeight > 0 &&
            imageWidth.toFloat() / imageHeight == image.width.toFloat() / image.height
        ) {
            val density = imageView.context.resources.displayMetrics.density
            imageView.setImageDrawable(
                ScaledBitmapDrawable(
                    image,
                    (imageWidth * density).roundToInt(),
                    (imageHeight * density).roundToInt(),
                    imageView.resources
                )
            )
        } else {
            imageView.setImageBitmap(image)
        }
    }

    override fun onLoading(url: String, loadingDisposer: AdError2) {
        this.loadingDisposer = loadingDisposer
        if (defaultResId != 0) {
            imageView.setImageResource(defaultResId)
        }
    }

    override fun onLoadFailure(url: String, e: Exception) {
        loadingDisposer = null
        if (errorResId != 0) {
            imageView.setImageResource(errorResId)
        }
    }

    /**
     * Reports the given pixel size as the intrinsic size, so layout uses the declared size instead
     * of the bitmap's own.
     */
    private class ScaledBitmapDrawable(
        bitmap: Bitmap,
        private val width: Int,
        private val height: Int,
        resources: Resources
    ) : BitmapDrawable(resources, bitmap) {
        override fun getIntrinsicWidth(): Int {
            return width
        }

        override fun getIntrinsicHeight(): Int {
            return height
        }
    }
}
