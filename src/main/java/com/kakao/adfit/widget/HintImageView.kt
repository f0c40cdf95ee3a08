/*
 * FrameLayout hosting a single ImageView pinned to the bottom end, which shows a hint drawable
 * chosen by resource id. setHintImageResId stores the id, loads the drawable and requests a
 * layout. onMeasure then scales the image to the container's exact height. startAnimation and
 * stopAnimation act only when the loaded drawable is Animatable, and stopping sets the drawable
 * again from the stored id.
 */
package com.kakao.adfit.widget

import android.content.Context
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Animatable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.kakao.adfit.ads.R
import kotlin.math.roundToInt

internal class HintImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * -1 means no hint image, and applyHintImage clears the drawable in that case.
     */
    private var hintImageResId = -1

    var hintImageType = 0

    private val imageView: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        contentDescription = resources.getText(R.string.adfit_talk_bizboard_expand_ad)
        // Starts at 0x0 and keeps that size until onMeasure receives an EXACTLY height above zero.
        addView(this, LayoutParams(0, 0, Gravity.END or Gravity.BOTTOM))
    }

    fun getHintImageResId(): Int = hintImageResId

    fun setHintImageResId(resId: Int) {
        this.hintImageResId = resId
        applyHintImage()
        // A new drawable can need a new layout pass, so the view asks for one after loading it.
        requestLayout()
    }

    private fun applyHintImage() {
        val resId = hintImageResId
        if (resId == -1) {
            imageView.setImageDrawable(null)
            return
        }
        imageView.setImageResource(resId)
    }

    /**
     * A drawable that is already running is left alone, including its repeat count. repeatCount is
     * applied only on API 28 and up, and only to an AnimatedImageDrawable.
     */
    fun startAnimation(repeatCount: Int = 0) {
        (imageView.drawable as? Animatable)?.let { animatable ->
            when (animatable.isRunning) {
                true -> return
                else -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        (imageView.drawable as? AnimatedImageDrawable)?.repeatCount = repeatCount
                    }
                    animatable.start()
                }
            }
        }
    }

    fun stopAnimation() {
        (imageView.drawable as? Animatable)?.let { animatable ->
            when (animatable.isRunning) {
                true -> {
                    animatable.stop()
                    // Sets the drawable again from hintImageResId after stopping.
                    applyHintImage()
                }
                else -> return
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            val height = MeasureSpec.getSize(heightMeasureSpec)
            if (height > 0) {
                // Example: an exact height of 164 gives scale 2, so the image becomes 177 wide
                // (88.5*2) and 74 high (37*2).
                val scale = height / 82f
                val layoutParams = imageView.layoutParams
                layoutParams.width = (88.5f * scale).roundToInt()
                layoutParams.height = (scale * 37f).roundToInt()
                imageView.layoutParams = layoutParams
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object
}
