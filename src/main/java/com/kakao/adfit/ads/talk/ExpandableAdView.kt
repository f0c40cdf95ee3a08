/*
 * Makes the animated biz-board view resettable, with a subclass-supplied call-to-action button as
 * its bottom panel. reset() takes the button's label from the view model, hides the button when
 * the label is null or empty, and tints its background.
 */
package com.kakao.adfit.ads.talk

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import com.kakao.adfit.nativead.NativeAdContent
import com.kakao.adfit.nativead.Resettable

abstract class ExpandableAdView<VM: NativeAdContent> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
) : TalkBizBoardAnimationView<VM>(
    context, attrs, defStyle
), Resettable {

    protected abstract val ctaButton: Button

    override val bottomPanelLayout: Button
        get() = ctaButton

    override fun reset() {
        val text = viewModel?.reset()
        ctaButton.text = text
        ctaButton.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // mutate() keeps the tint from reaching other views that share this drawable's state. The
        // background must be a GradientDrawable or the cast throws. Without a model or rating the
        // tint is white, at alpha 230 of 255.
        val background = ctaButton.background.mutate() as GradientDrawable
        background.setColor(viewModel?.rating ?: Color.rgb(255, 255, 255))
        background.alpha = 230
    }
}
