/*
 * Declares what a native ad exposes to callers: text, icon, image and landing URLs, size and
 * optional bounds, plus click, playback, visibility and release calls.
 */
package com.kakao.adfit.nativead

import android.graphics.Rect
import android.graphics.drawable.Drawable

internal interface NativeAd {

    val name: String

    val description: String

    val icon: Drawable

    val imageUrls: List<String>

    val callToAction: CharSequence?

    val rating: Float?

    val landingUrl: String

    val trackingUrl: String

    val feedbackUrl: String?

    val adSource: AssetRenderer?

    val duration: Long?

    val width: Int

    val height: Int

    val bounds: Rect?

    val message: String?

    val adView: ExpandableAd?

    val isSkippable: Boolean

    fun onClick()

    fun play()

    fun stop()

    fun show()

    fun hide()

    fun release()
}
