/*
 * Shows a native ad image in an ImageAdView. A bitmap already held by the ImageNativeAd is wrapped
 * at once; otherwise an ImageLoader kept on that ad fetches the image and the listener wraps the
 * result. Each outcome sets the load state and then asks the view to redraw its image and state.
 * resume() retries the load only after a failure, and onReload() hands off to the subclass's
 * refresh().
 */
package com.kakao.adfit.nativead

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.kakao.adfit.common.Disposer

internal abstract class BaseImageAd(
    protected val context: Context,
    protected val view: ImageAdView,
    private val imageAd: ImageNativeAd
) : AdController {

    override var drawable: Drawable? = null
    private val imageUrl: String? = imageAd.callToAction?.text
    private var state: ImageAdState = ImageAdState.LOADING

    @ColorInt
    private val backgroundColor: Int? = imageAd.callToAction?.ext?.optString("color")?.parseColor()

    override val width: Int = imageAd.imageAdData.width

    override val height: Int = imageAd.imageAdData.height

    override val adContent: ImageAdState
        get() = state

    override val rating: Int?
        get() = backgroundColor

    init {
        load()
    }

    @ColorInt
    private fun String.parseColor(): Int? {
        return try {
            Color.parseColor(this)
        } catch (e: Exception) {
            null
        }
    }

    private fun load() {
        // A bitmap cached on the ad by an earlier successful load is shown at once, without
        // calling the loader.
        imageAd.bitmap?.let {
            drawable = BitmapDrawable(context.resources, it)
            setState(ImageAdState.INITIALIZED)
            view.updateImageAdImage()
            view.updateImageAdState()
        } ?: imageAd.imageAdData.url.let { url ->
            (imageAd.imageLoader ?: ImageLoader(context, url).also {
                imageAd.imageLoader = it
            }).load(url, object : ImageLoader.ImageLoadListener {
                override fun onLoadStarted(url: String, loadingDisposer: Disposer) {
                }

                override fun onImageLoaded(url: String, image: Bitmap) {
                    imageAd.bitmap = image
                    imageAd.imageLoader = null
                    drawable = BitmapDrawable(context.resources, image)
                    setState(ImageAdState.INITIALIZED)
                    view.updateImageAdImage()
                    view.updateImageAdState()
                }

                override fun onLoadFailed(url: String, e: Exception) {
                    setState(ImageAdState.ERROR)
                    view.updateImageAdState()
                }
            })
        }
    }

    protected open fun setState(value: ImageAdState) {
        state = value
    }

    override fun reset(): String? {
        return imageUrl
    }

    override fun onStart() {
        // Ignored here.
    }

    override fun onResume() {
        // Ignored here.
    }

    override fun onPause() {
        // Ignored here.
    }

    override fun resume() {
        if (adContent == ImageAdState.ERROR) {
            setState(ImageAdState.LOADING)
            load()
            // If load() completed synchronously, it has already updated the view, so only a load
            // still pending needs the view told it is LOADING again.
            if (adContent == ImageAdState.LOADING) {
                view.updateImageAdState()
            }
        }
    }

    override fun onReload() {
        refresh()
    }

    abstract fun refresh()
}
