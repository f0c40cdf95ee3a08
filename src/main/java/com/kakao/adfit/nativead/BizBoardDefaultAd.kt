package com.kakao.adfit.nativead

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.kakao.adfit.ads.R

/**
 * Fallback ad built only from bundled resources. Show, hide, click and playback do nothing here.
 * Feedback, rating, duration, ad source, ad view and message all stay null, and bounds are null.
 * The class is open so subclasses can add work to the hooks.
 */
internal open class BizBoardDefaultAd(
    context: Context,
    adUnitId: String
) : NativeAd {
    override val name: String = "BizBoardDefaultAd($adUnitId)"
    private val adUnitId = adUnitId
    /**
     * Loaded once at construction with a null theme.
     */
    private val image: Drawable = context.resources.getDrawable(R.drawable.adfit_talk_bizboard_default_image, null)
    private val imageWidth = 1029
    private val imageHeight = 258
    private var clickArea = null as Rect?
    private val description = context.getText(R.string.adfit_talk_bizboard_default_description)
    private val imageUrls = emptyList<String>()
    private val disclaimerUrl = "https://info.adnetwork.example/optout.do"
    private val homeUrl = "https://www.adnetwork.example/"
    private var feedbackUrl = null as String?
    private var aspectRatio = null as Float?
    private var expandableAd = null as ExpandableAd?
    private var state = null as AssetRenderer?
    private var timestamp = null as Long?
    private var testAd = false
    private var debugInfo = null as String?
    private val clickable = true

    override fun show() = Unit

    override fun hide() = Unit

    override fun getWidth(): Int {
        return imageWidth
    }

    override fun getHeight(): Int {
        return imageHeight
    }

    override fun getBounds(): Rect? {
        return clickArea
    }

    override fun getAdSource(): AssetRenderer? {
        return state
    }

    override fun getTitle(): String {
        return homeUrl
    }

    override fun getDescription(): CharSequence? {
        return description
    }

    override fun getIcon(): Drawable {
        return image
    }

    /**
     * Final so that subclasses logging by this value always use the ad unit id given to the
     * constructor.
     */
    final override fun getTrackingUrl(): String {
        return adUnitId
    }

    override fun getImageUrls(): List<String> {
        return imageUrls
    }

    override fun getLandingUrl(): String {
        return disclaimerUrl
    }

    override fun getFeedbackUrl(): String? {
        return feedbackUrl
    }

    override fun onClick() = Unit

    override fun getRating(): Float? {
        return aspectRatio
    }

    override fun getDuration(): Long? {
        return timestamp
    }

    override fun getAdView(): ExpandableAd? {
        return expandableAd
    }

    override fun play() = Unit

    override fun stop() = Unit

    override fun release() = Unit

    override fun getMessage(): String? {
        return debugInfo
    }

    override fun isSkippable(): Boolean {
        return testAd
    }
}
