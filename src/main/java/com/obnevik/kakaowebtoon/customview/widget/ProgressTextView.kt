/*
 * Draws a one-line label over a horizontal progress bar. onDraw fills a rectangle from the left
 * edge, sized by a 0..1 offset, then draws an optional left drawable, left-aligned text after it,
 * and optional right-aligned text at the right padding edge. init reads the standard text
 * attributes and the ProgressTextView styleable once, into the paints and fields. The offset can
 * be set directly, or animated by calling prepareAnimateProgress and then animateProgress, which
 * drives setProgressOffset through an ObjectAnimator.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil

class ProgressTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Target offset saved by prepareAnimateProgress and used by animateProgress; 0 means nothing
     * is pending.
     */
    private var mPrepareOffset = 0f

    private val mProgressPaint = Paint()

    private val mTextPaint = Paint()
    private var mTextSize = 0f
    private var mTextColor: ColorStateList? = null
    private var mText = ""

    private var mDrawableLeft: Drawable? = null
    private var mDrawablePadding = 0
    private var mProgressColor = 0
    /**
     * Fraction of the measured width covered by the progress rectangle; nothing is drawn at 0 or
     * below.
     */
    private var mProgressOffset = 0f
    private var textFont: Typeface? = null
    private var mRightText: String? = null

    init {
        context.obtainStyledAttributes(attrs, ATTRS).run {
            // Index 0 is textSize because it comes first in ATTRS; the other lookups use indexOf,
            // so they follow the array order.
            mTextSize = getDimension(0, 30f)
            mTextColor = getColorStateList(ATTRS.indexOf(android.R.attr.textColor))
            mText = getString(ATTRS.indexOf(android.R.attr.text)).orEmpty()
            // Bounds are set to the intrinsic size because Drawable.draw paints into its bounds
            // and onDraw only translates the canvas.
            mDrawableLeft = getDrawable(ATTRS.indexOf(android.R.attr.drawableLeft))?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            mDrawablePadding = getDimensionPixelSize(ATTRS.indexOf(android.R.attr.drawablePadding), 0)
            recycle()
        }

        context.obtainStyledAttributes(attrs, R.styleable.ProgressTextView).run {
            mProgressColor = getColor(R.styleable.ProgressTextView_progress_color, Color.WHITE)
            val offset = getFloat(R.styleable.ProgressTextView_progress_offset_for_debug, 0f)
            // The debug offset is applied only in the layout editor preview, so at runtime
            // progress starts at 0.
            if (isInEditMode) {
                mProgressOffset = offset
            }
            val fontId = getResourceId(R.styleable.ProgressTextView_ptv_text_font, 0)
            // A resource id of 0 means the attribute is absent; the font is also not loaded in the
            // editor preview.
            if (fontId > 0 && !isInEditMode) {
                textFont = TypefaceUtil.getTypeface(context, fontId)
            }
            mRightText = getString(R.styleable.ProgressTextView_right_text)
            recycle()
        }
        mProgressPaint.color = mProgressColor
        mTextColor?.let {
            // Only the list's default color is used, so state-specific text colors never reach the
            // paint.
            mTextPaint.color = it.defaultColor
        }
        mTextPaint.textSize = mTextSize
        mTextPaint.isAntiAlias = true
        textFont?.let {
            mTextPaint.typeface = it
        }
    }

    fun setLeftDrawable(@DrawableRes drawableResId: Int) {
        mDrawableLeft = ResourcesCompat.getDrawable(resources, drawableResId, null)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    fun setProgressColor(@ColorRes colorResId: Int) {
        mProgressColor = ResourcesCompat.getColor(resources, colorResId, null)
        mProgressPaint.color = mProgressColor
    }

    /**
     * The ObjectAnimator in animateProgress calls this by name through reflection for the
     * "progressOffset" property, so it is kept and its name must match.
     */
    @Keep fun setProgressOffset(progressOffset: Float) {
        // Values above 1 are capped so the bar never runs past the view width; for example, 1.3
        // becomes 1.
        mProgressOffset = if (progressOffset > 1f) 1f else progressOffset
        postInvalidateOnAnimation()
    }

    fun prepareAnimateProgress() {
        // Saves the current offset as the animation target and empties the bar; for example, 0.6
        // becomes the target and the bar redraws at 0.
        mPrepareOffset = mProgressOffset
        mProgressOffset = 0f
        postInvalidateOnAnimation()
    }

    fun animateProgress() {
        // Skips when no larger target is pending, such as when prepareAnimateProgress was not
        // called first (target 0).
        if (mPrepareOffset <= mProgressOffset) {
            return
        }
        val animator = ObjectAnimator.ofFloat(this, "progressOffset", 0f, mPrepareOffset)
        animator.duration = 250
        animator.start()
        // Clears the target, so a second call without a new prepare does nothing.
        mPrepareOffset = 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mProgressOffset > 0f) {
            canvas.drawRect(0f, 0f, measuredWidth * mProgressOffset, measuredHeight.toFloat(), mProgressPaint)
        }
        // Centers the drawable vertically; without a drawable the value is unused.
        val top = (height - (mDrawableLeft?.intrinsicHeight ?: 0).toFloat()) / 2f
        var left = paddingLeft
        mDrawableLeft?.let {
            canvas.save()
            canvas.translate(left.toFloat(), top)
            it.draw(canvas)
            canvas.restore()
            // Moves the text start past the drawable and its padding.
            left += it.intrinsicWidth + mDrawablePadding
        }

        val fontMetrics = mTextPaint.fontMetricsInt
        if (!mText.isNullOrEmpty()) {
            mTextPaint.textAlign = Paint.Align.LEFT
            // The baseline (height - ascent - descent) / 2 centers the ascent-to-descent box; with
            // height 100, ascent -28 and descent 7 it is (100 + 28 - 7) / 2 = 60.5.
            canvas.drawText(
                mText, left.toFloat(),
                (measuredHeight - fontMetrics.ascent - fontMetrics.descent) / 2f,
                mTextPaint
            )
        }
        mRightText?.let {
            if (it.isNotEmpty()) {
                // With right alignment the x coordinate is the text's right end, so the text ends
                // at the right padding edge.
                mTextPaint.textAlign = Paint.Align.RIGHT
                canvas.drawText(
                    it, (measuredWidth - paddingRight).toFloat(),
                    (measuredHeight - fontMetrics.ascent - fontMetrics.descent) / 2f,
                    mTextPaint
                )
            }
        }
    }

    fun setText(text: String) {
        this.mText = text
    }

    fun setRightText(rightText: String) {
        this.mRightText = rightText
    }

    companion object {
        private val ATTRS = intArrayOf(
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.text,
            android.R.attr.drawableLeft,
            android.R.attr.drawablePadding
        )
    }
}
