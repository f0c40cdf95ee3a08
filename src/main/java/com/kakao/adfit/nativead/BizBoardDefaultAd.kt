/*
 * Supplies a fixed fallback native ad built only from bundled resources: one drawable, one
 * localized text, a fixed 1029 by 258 size and two constant URLs. Every property getter returns a
 * field set at construction. Nothing in the class reassigns its private fields, so bounds,
 * adSource, rating, duration, adView and message stay null and isSkippable stays false. show,
 * hide, onClick, play, stop and release do nothing here. The class is open so that TalkDefaultAd
 * can add action logging to some of those calls.
 */
package com.kakao.adfit.nativead

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.kakao.adfit.ads.R

internal open class BizBoardDefaultAd(
    context: Context,
    adUnitId: String
) : NativeAd {
    override val name: String = "BizBoardDefaultAd($adUnitId)"
    /**
     * Kept only to be returned by trackingUrl; it also appears in name.
     */
    private val adUnitId = adUnitId
    private val image: Drawable = context.resources.getDrawable(R.drawable.adfit_talk_bizboard_default_image, null)
    /**
     * Reported as width and height whatever the drawable's own intrinsic size is.
     */
    private val imageWidth = 1029
    private val imageHeight = 258
    private var clickArea = null as Rect?
    override val callToAction: CharSequence? = context.getText(R.string.adfit_talk_bizboard_default_description)
    override val imageUrls: List<String> = emptyList()
    private val disclaimerUrl = "https://info.adnetwork.example/optout.do"
    private val homeUrl = "https://www.adnetwork.example/"
    override val feedbackUrl = null as String?
    private var aspectRatio = null as Float?
    private var expandableAd = null as ExpandableAd?
    private var state = null as AssetRenderer?
    private var timestamp = null as Long?
    private var testAd = false
    private var debugInfo = null as String?
    private val clickable = true

    /**
     * No-op here; TalkDefaultAd overrides show, play, stop and release but not hide or onClick.
     */
    override fun show() = Unit

    override fun hide() = Unit

    override val width: Int
        get() = imageWidth

    override val height: Int
        get() = imageHeight

    override val bounds: Rect?
        get() = clickArea

    override val adSource: AssetRenderer?
        get() = state

    /**
     * Returns the constant home URL, not a text description.
     */
    override val description: String
        get() = homeUrl

    override val icon: Drawable
        get() = image

    /**
     * Final, so every subclass reports the ad unit id here; TalkDefaultAd passes this value to its
     * action log.
     */
    final override val trackingUrl: String
        get() = adUnitId

    /**
     * Returns the constant disclaimer URL.
     */
    override val landingUrl: String
        get() = disclaimerUrl

    override fun onClick() = Unit

    override val rating: Float?
        get() = aspectRatio

    override val duration: Long?
        get() = timestamp

    override val adView: ExpandableAd?
        get() = expandableAd

    override fun play() = Unit

    override fun stop() = Unit

    override fun release() = Unit

    override val message: String?
        get() = debugInfo

    override val isSkippable: Boolean
        get() = testAd
}
