/*
 * Draws a formatted count centred in the frame, split into a static prefix and a suffix drawn in a
 * second pass. setCount builds both parts, starts the slide animation on a click or redraws
 * otherwise, then calTextBounds recomputes the bounds and the suffix x offset that onDraw uses.
 * The animator only changes animOffset, which moves the suffix vertically. An invisible inflated
 * child holds the same text, so the frame's measured size can follow it while the drawing comes
 * from onDraw.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.obnevik.kakaowebtoon.customview.R as CustomViewR
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.util.spToPxFloat

class SlideUpCountTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * -1 means no count has been set yet; 0 selects the empty-state string and its smaller paint.
     */
    private var currentCount: Long = -1L

    private var currentCountText: String = ""

    /**
     * Prefix shared with the previous count; drawn without offset.
     */
    private var notAnimCountText: String = ""
    /**
     * Changed suffix; drawn shifted right by animStartX and down by animOffset.
     */
    private var animCountText: String = ""

    private var animator: ValueAnimator? = null
    private var mTextPaint: Paint = Paint()
    private var mEmptyTextPaint: Paint = Paint()
    private var animOffset: Float = 0f
    private var animStartX = 0f


    private val entireTextBounds: Rect = Rect()

    companion object {
        const val TAG = "SlideUpCountTextView"
        const val DEBUG = false
    }

    private var dummyTextView: TextView? = null

    init {

        setWillNotDraw(false)

        mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = ResourcesCompat.getColor(resources, R.color.viewer_thumb_up_text_color, null)
            typeface = TypefaceUtil.getTypeface(context, R.font.kakao_webtoon_number_bold)
            textSize = 21.spToPxFloat()
        }

        mEmptyTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ResourcesCompat.getColor(resources, R.color.viewer_thumb_up_text_color, null)
            typeface = TypefaceUtil.getTypeface(context, R.font.font_medium)
            textSize = 14.spToPxFloat()
        }

        val dummyTextView: TextView = inflate(context, CustomViewR.layout.slide_up_count_word_text_view, null) as TextView
        dummyTextView.alpha = 0.0f
        addView(dummyTextView)
        this.dummyTextView = dummyTextView
    }


    /**
     * it has animation only when it clicked.
     */
    fun setCount(count: Long, isClick: Boolean = false) {
        currentCount = count
        // The previous value is always taken as count - 1, whatever was shown before.
        val previousCountText = KWNumber.formatToThousandCommaString(count - 1)
        currentCountText = if(currentCount == 0L) {
            resources.getString(R.string.viewer_end_like_first)
        } else {
            KWNumber.formatToThousandCommaString(count)
        }

        dummyTextView?.text = currentCountText
        notAnimCountText = ""
        animCountText = ""

        // Example: 1235 versus "1,234" first differs at index 4, so "1,23" stays still and "5"
        // slides; 1000 versus "999" differs at index 0, so the whole "1,000" slides.
        if (isClick) {
            // first index that differs from the previous count; 0 when none differs
            var changeIndex = 0
            for (index in currentCountText.indices) {
                if (index >= previousCountText.length || currentCountText[index] != previousCountText[index]) {
                    changeIndex = index
                    break
                }
            }
            notAnimCountText = currentCountText.substring(0, changeIndex)
            animCountText = currentCountText.substring(changeIndex, currentCountText.length)
            animateCountText()
        } else {
            notAnimCountText = currentCountText
            postInvalidate()
        }

        calTextBounds()
    }

    private fun animateCountText() {
        // Cancelling an earlier run fires its end listener, so animOffset is reset before the new
        // run starts.
        if (animator?.isRunning == true) {
            animator?.cancel()
        }

        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300
            interpolator = OvershootInterpolator(1.3f)
            addUpdateListener {
                // Example with a measured height of 100: the suffix starts 30px below its resting
                // line; the overshoot carries the value below 0, so it briefly rises above before
                // settling at 0.
                animOffset = measuredHeight * it.animatedValue as Float * 0.3f
                postInvalidateOnAnimation()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Guarantees the suffix rests exactly on the baseline whether the run ended or
                    // was cancelled.
                    animOffset = 0f
                }
            })
            start()
        }
    }


    private fun calTextBounds() {
        // Bounds use the same paint onDraw uses for the prefix, so centring matches the drawn
        // font.
        val tempPaint = if (currentCount == 0L) mEmptyTextPaint else mTextPaint
        tempPaint.getTextBounds(currentCountText, 0, currentCountText.length, entireTextBounds)
        // Equals the width of the prefix, e.g. "1,23" when "5" animates; it is measured with
        // mTextPaint even for the empty-state string.
        animStartX = (mTextPaint.measureText(currentCountText) - mTextPaint.measureText(animCountText))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Both parts are centred horizontally as one string by subtracting the centre of the full
        // text bounds, and vertically from mTextPaint's ascent and descent.
        canvas.drawText(
            notAnimCountText,
            measuredWidth / 2.0f - entireTextBounds.exactCenterX(),
            (measuredHeight - mTextPaint.ascent() - mTextPaint.descent()) / 2.0f,
            if (currentCount == 0L) mEmptyTextPaint else mTextPaint
        )


        canvas.drawText(
            animCountText,
            measuredWidth / 2.0f - entireTextBounds.exactCenterX() + animStartX,
            (measuredHeight - mTextPaint.ascent() - mTextPaint.descent()) / 2.0f + animOffset,
            mTextPaint
        )

    }

}
