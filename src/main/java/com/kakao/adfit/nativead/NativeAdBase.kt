/*
 * Base class for native ads built from a NativeAd2 response, an optional AdPolicy and an already
 * loaded image asset. The constructor copies the display values into fields that the final getters
 * return, and each subclass supplies adEvent. show, hide, onClick, play and stop each fire one
 * tracker list from adEvent, and release does nothing. These methods are marked CallSuper, so
 * overrides are expected to call super to keep that tracking.
 */
package com.kakao.adfit.nativead

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.CallSuper
import com.kakao.adfit.policy.AdPolicy
import com.kakao.adfit.policy.AdTrackerManager

internal abstract class NativeAdBase(
    context: Context,
    private val adUnitId: String,
    val adId: String,
    nativeAd: NativeAd2,
    options: AdPolicy?,
    imageAsset: NativeImageAsset,
    isTestAd: Boolean
) : NativeAd {
    /**
     * Read only inside the lifecycle methods, never during construction, so a subclass may back it
     * with a property that is initialised after this base constructor runs.
     */
    abstract val adEvent: AdTrackerManager

    /**
     * The drawable wraps the loaded bitmap, while width and height come from the image metadata,
     * not from the bitmap.
     */
    private val image = BitmapDrawable(context.resources, imageAsset.bitmap)
    private val imageWidth = imageAsset.image.width
    private val imageHeight = imageAsset.image.height
    /**
     * Converts position, width and height into Rect edges. For example, x=10, y=20, width=30,
     * height=40 gives Rect(10, 20, 40, 60). It is null when the response has no position, and
     * bounds is then null.
     */
    private val clickArea = nativeAd.mainImageAdInfoPosition?.let {
        Rect(it.x, it.y, it.x + it.width, it.y + it.height)
    }
    final override val callToAction: CharSequence? = nativeAd.altText
    /**
     * Exposed through description, so description returns the response's landing URL.
     */
    private val title = nativeAd.landingUrl
    final override val imageUrls: List<String> = nativeAd.trackingUrls
    private val disclaimerUrl = nativeAd.adInfoUrl
    final override val feedbackUrl: String? = nativeAd.feedbackUrl
    /**
     * Both the timestamp and the aspect ratio are null when options is null, which makes duration
     * and rating null too.
     */
    private val timestamp = options?.viewableTime
    private val aspectRatio = options?.viewableArea
    private val testAd = isTestAd
    /**
     * True only when mediaType is exactly 2.
     */
    val hasVideo: Boolean = nativeAd.mediaType == 2

    @CallSuper
    override fun show() {
        adEvent.exposeTrackers.track()
    }

    @CallSuper
    override fun hide() {
        adEvent.observers.track()
    }

    final override val width: Int
        get() = imageWidth

    final override val height: Int
        get() = imageHeight

    final override val bounds: Rect?
        get() = clickArea

    final override val description: String
        get() = title

    final override val icon: Drawable
        get() = image

    final override val trackingUrl: String
        get() = adUnitId

    final override val landingUrl: String
        get() = disclaimerUrl

    @CallSuper
    override fun onClick() {
        // A click fires the hideTrackers list.
        adEvent.hideTrackers.track()
    }

    final override val rating: Float?
        get() = aspectRatio

    final override val duration: Long?
        get() = timestamp

    /**
     * play fires the viewable trackers and stop fires the rendered trackers.
     */
    @CallSuper
    override fun play() {
        adEvent.viewableTrackers.track()
    }

    @CallSuper
    override fun stop() {
        adEvent.renderedTrackers.track()
    }

    @CallSuper
    override fun release() {
    }

    final override val isSkippable: Boolean
        get() = testAd
}
