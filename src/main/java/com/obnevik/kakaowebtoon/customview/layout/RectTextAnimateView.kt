/*
 * Lays out a list of strings as one horizontal row of padded text views and, when the row is wider
 * than the view, slides the whole row back and forth. setTextList rebuilds the children, and the
 * setters restyle children that already exist. onMeasure totals child widths and gaps into
 * sumWidth. onLayout turns that total into rangeTransX, the distance the row must shift, so
 * startAnimate only has something to do once a layout pass has run. startAnimate and stopAnimate
 * share one animator, which stopAnimate pauses and startAnimate resumes.
 */
package com.obnevik.kakaowebtoon.customview.layout

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil

class RectTextAnimateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        /**
         * The TypedArray built from this array is indexed by position, so index 0 holds textSize
         * and index 1 holds textColor.
         */
        private val ATTRS = intArrayOf(android.R.attr.textSize, android.R.attr.textColor)
    }

    interface OnItemClickListener {

    }

    private var mTextBackground: Int
    /**
     * When set, this color replaces the mTextBackground drawable on text views created afterwards.
     */
    private var mTextBackgroundColor: Int? = null
    private val mTextSize: Int
    private var mTextColor: Int
    private val mIsSingleLineMode: Boolean
    private val mAlignment: Int
    private val mInnerPaddingHorizontal: Int
    private val mInnerPaddingVertical: Int
    private val mPaddingLeftRight: Int
    private val mPaddingTopBottom: Int

    private var textTypeface: Typeface? = null
    private var mTextList: List<String>? = null

    /**
     * Kept between calls so a paused animation can be resumed rather than started again.
     */
    private var transAnimator: Animator? = null

    /**
     * Equal to measuredWidth minus sumWidth: negative when the row overflows, and 0 until the
     * first layout pass.
     */
    private var rangeTransX = 0f
    private var sumWidth = 0

    init {
        ATTRS.let { array ->
            context.obtainStyledAttributes(attrs, array).let {
                // The default of 15 is in pixels, because getDimensionPixelSize returns its
                // default value unchanged.
                mTextSize = it.getDimensionPixelSize(0, 15)
                mTextColor = it.getColor(array.indexOf(android.R.attr.textColor), Color.BLACK)
                it.recycle()
            }
        }

        context.obtainStyledAttributes(attrs, R.styleable.RectTextAnimateView).let {
            // font-family
            val textFontId = it.getResourceId(R.styleable.RectTextAnimateView_rta_text_font, 0)
            // The font is loaded only outside the layout editor, so the editor preview uses the
            // default typeface.
            if (textFontId > 0 && !isInEditMode) {
                this.textTypeface = TypefaceUtil.getTypeface(context, textFontId)
            }
            mInnerPaddingHorizontal = it.getDimensionPixelSize(
                R.styleable.RectTextAnimateView_rta_inner_padding_horizontal,
                0
            )
            mInnerPaddingVertical =
                it.getDimensionPixelSize(R.styleable.RectTextAnimateView_rta_inner_padding_vertical, 0)
            mPaddingLeftRight =
                it.getDimensionPixelSize(R.styleable.RectTextAnimateView_rta_text_padding_left_right, 0)
            mPaddingTopBottom =
                it.getDimensionPixelSize(R.styleable.RectTextAnimateView_rta_text_padding_top_bottom, 0)
            // This is a drawable resource id, and 0 when the attribute is absent.
            mTextBackground =
                it.getResourceId(R.styleable.RectTextAnimateView_rta_text_background_drawable, 0)
            mIsSingleLineMode =
                it.getBoolean(R.styleable.RectTextAnimateView_rta_single_line_mode, true)
            mAlignment = it.getInt(R.styleable.RectTextAnimateView_rta_alignment, 0)

            it.recycle()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the animator stops its update listener from writing translationX to children
        // after the view has left the window.
        transAnimator?.cancel()
        transAnimator = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // In the layout editor, fixed sample labels fill the row so the preview shows content, and
        // the first label is emphasized.
        if (isInEditMode) {
            setTextList(mutableListOf<String>().apply {
                add("강풀체")
                add("단순체")
                add("연얘물")
                add("먼치킨")
                add("극화체")
                add("연얘물")
                add("먼치킨")
                add("극화체")
                add("연얘물")
                add("먼치킨")
            }, 0)
        }
    }

    /**
     * Builds one padded, centered label in the current font, size and color, with a selected-state
     * flag for emphasis.
     */
    private fun createTextView(position: Int, textString: String, emphasized: Boolean): TextView {
        return AppCompatTextView(context).apply {
            // set text and background color
            text = textString
            textTypeface?.let { typeface = it }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize.toFloat())
            setTextColor(mTextColor)
            gravity = Gravity.CENTER

            // A color set through setTextBackgroundColor takes precedence over the drawable from
            // XML.
            mTextBackgroundColor?.let { setBackgroundColor(it) } ?: setBackgroundResource(mTextBackground)
            includeFontPadding = false
            setPadding(mPaddingLeftRight, mPaddingTopBottom, mPaddingLeftRight, mPaddingTopBottom)

            if (emphasized) {
                // Only the label at emphasizedIndex is put in the selected state, so
                // state-dependent backgrounds or colors can mark it.
                isSelected = true
            }

            setOnClickListener { javaClass }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        var offsetX = getAlignmentChildLeft()

        // For example, a 300 px wide view with sumWidth 500 gives -200, the farthest left the row
        // may travel.
        rangeTransX = (measuredWidth - sumWidth).toFloat()

        (0 until childCount).forEach { index ->
            getChildAt(index).let { childView ->
                val childViewWidth = childView.measuredWidth
                val childViewHeight = childView.measuredHeight
                // The gap is added only between neighbours, matching how onMeasure counts it into
                // sumWidth.
                if (index > 0) {
                    offsetX += mInnerPaddingHorizontal
                }
                offsetX += childViewWidth
                // With children 80 px wide, a 10 px gap and a start of 0, the children occupy
                // 0..80, 90..170 and 180..260, each placed from the top edge.
                childView.layout(
                    offsetX - childViewWidth,
                    0,
                    offsetX,
                    0 + childViewHeight
                )
            }
        }
    }

    private fun getAlignmentChildLeft(): Int {
        // A row that fits is centered. An overflowing row starts at 0 and runs past the right
        // edge, where the animation can bring it into view.
        return if (measuredWidth > sumWidth) {
            (measuredWidth - sumWidth) / 2
        } else 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        val maxHeight = MeasureSpec.getSize(heightMeasureSpec)

        // The total is reset because onMeasure can run several times per layout.
        sumWidth = 0

        val childCount = childCount
        (0 until childCount).forEach { index ->
            getChildAt(index).let { child ->
                measureChildWithMargins(
                    child, widthMeasureSpec, 0, heightMeasureSpec, 0
                )
                val childWidth = child.measuredWidth
                sumWidth += childWidth
                // inner padding
                if (index > 0) {
                    sumWidth += mInnerPaddingHorizontal
                }
                // Writing the measured size into the layout params means later measure passes give
                // each child this exact size instead of wrapping its text again.
                child.layoutParams.apply {
                    width = childWidth
                    height = child.measuredHeight
                }
            }
        }
        // The view takes the full size offered by the parent, whatever its content needs.
        setMeasuredDimension(
            View.resolveSize(maxWidth, widthMeasureSpec),
            View.resolveSize(maxHeight, heightMeasureSpec)
        )
    }

    fun setTextList(textList: List<String>?, emphasizedIndex: Int) {
        mTextList = textList
        // Every call discards the old children, so a null or empty list leaves the view empty.
        removeAllViews()
        val textCount = mTextList?.size ?: 0

        (0 until textCount).forEach { index ->
            val paramsParent = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            mTextList?.get(index)?.let { textString ->
                val textView = createTextView(
                    index, textString, (index == emphasizedIndex)
                )
                addView(textView, paramsParent)
            }
        }
    }

    fun setTextBackgroundColor(@ColorInt textBackgroundColor: Int) {
        // The color is stored so that labels created later get it too. Every existing child is
        // assumed to be a TextView.
        mTextBackgroundColor = textBackgroundColor
        (0 until childCount).forEach { index ->
            getChildAt(index)?.also { childView ->
                (childView as TextView).setBackgroundColor(textBackgroundColor)
            }
        }
    }

    fun setTextColor(@ColorInt textColor: Int) {
        mTextColor = textColor
        (0 until childCount).forEach { index ->
            getChildAt(index)?.also { childView ->
                (childView as TextView).setTextColor(mTextColor)
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
    }

    fun setTextTypeface(textTypeface: Typeface?) {
        // Only labels created by a later setTextList call use this typeface. Existing children
        // keep their current font.
        this.textTypeface = textTypeface
    }

    fun startAnimate() {
        // Nothing scrolls when the row fits. Calls made before the first layout also return here,
        // because rangeTransX is still 0.
        if (rangeTransX >= 0) return

        // A paused animator is resumed where it stopped, and any other existing animator is
        // cancelled and replaced.
        val doResume = transAnimator?.isPaused ?: false
        transAnimator?.let {
            if (doResume) {
                it.resume()
                return
            } else {
                it.cancel()
            }
        }

        transAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.addUpdateListener {
                val rate = it.animatedValue as Float
                // Every child gets the same offset, so the row moves as a block. With rangeTransX
                // -200, a rate of 0.5 shifts it 100 px left.
                val tx = rate * rangeTransX
                val childCount = childCount
                (0 until childCount).forEach { childIndex ->
                    getChildAt(childIndex)?.translationX = tx
                }
            }

            repeatMode = ValueAnimator.REVERSE
            // REVERSE with 20 repeats gives 21 passes. The last pass runs forward, so the row ends
            // shifted by the full rangeTransX.
            repeatCount = 20
            // Each pass takes 5 ms per pixel of content: sumWidth 500 gives 2500 ms.
            duration = sumWidth.toLong() * 5
        }
        transAnimator?.start()
    }

    fun stopAnimate() {
        // Pausing keeps the current offset, so the next startAnimate continues from there.
        transAnimator?.pause()
    }

}
