/*
 * Shows a list of strings as rounded, coloured text chips that flow left to right and wrap onto
 * further rows. In single-line mode they stay on one row, and the last chip that fits is squeezed
 * and ellipsized. Text size and colour come from the standard attributes, the rest of the styling
 * from the RectTextListView attributes. setTextList rebuilds the chips; onMeasure then sizes them
 * and stores each row's width in mLineWidthList, which onLayout reads to centre rows. Layout
 * therefore depends on the measure pass before it, and clicks report the chip's list index.
 */
package com.obnevik.kakaowebtoon.customview.layout

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.util.dpToPxFloat

class RoundRectTextListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var mTextList: List<String?>? = null
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Width of each row keyed by row index. onMeasure writes it and onLayout reads it when placing
     * rows.
     */
    private val mLineWidthList = SparseIntArray()
    private var mTextSize = 0
    private var mTextColor = 0
    private var mTextFont: Typeface? = null
    private var mInnerPaddingHorizontal = 0
    private var mInnerPaddingVertical = 0
    private var mPaddingLeftRight = 0
    private var mPaddingTopBottom = 0
    /**
     * Chip fill colour, cyan unless set in XML.
     */
    private var mTextBackground = 0
    private var mIsSingleLineMode = false
    private var mAlignment // (0 : Horizontal Centered, 1 : Horizontal Left)
            = 0

    // Init
    init {
        // Indices into this typed array are positions in ATTRS. The default text size of 15 is in
        // pixels.
        val styledAttributes = context.obtainStyledAttributes(attrs, ATTRS)
        mTextSize = styledAttributes.getDimensionPixelSize(
            ATTRS.indexOf(android.R.attr.textSize),
            15
        )
        mTextColor = styledAttributes.getColor(
            ATTRS.indexOf(android.R.attr.textColor),
            Color.BLACK
        )
        styledAttributes.recycle()
        val rectTextListTypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RectTextListView)
        val textFontResourceId = rectTextListTypedArray.getResourceId(
            R.styleable.RectTextListView_rtl_text_font,
            0
        )
        // The custom font is skipped in the layout editor, so chips there keep the default
        // typeface.
        if (textFontResourceId > 0 && !isInEditMode) {
            mTextFont = TypefaceUtil.getTypeface(context, textFontResourceId)
        }
        mInnerPaddingHorizontal = rectTextListTypedArray.getDimensionPixelSize(
            R.styleable.RectTextListView_rtl_inner_padding_horizontal,
            0
        )
        mInnerPaddingVertical = rectTextListTypedArray.getDimensionPixelSize(
            R.styleable.RectTextListView_rtl_inner_padding_vertical,
            0
        )
        mPaddingLeftRight = rectTextListTypedArray.getDimensionPixelSize(
            R.styleable.RectTextListView_rtl_text_padding_left_right,
            0
        )
        mPaddingTopBottom = rectTextListTypedArray.getDimensionPixelSize(
            R.styleable.RectTextListView_rtl_text_padding_top_bottom,
            0
        )
        mTextBackground = rectTextListTypedArray.getColor(
            R.styleable.RectTextListView_rtl_text_background_color,
            Color.CYAN
        )
        mIsSingleLineMode = rectTextListTypedArray.getBoolean(
            R.styleable.RectTextListView_rtl_single_line_mode, false
        )
        mAlignment = rectTextListTypedArray.getInt(
            R.styleable.RectTextListView_rtl_alignment,
            0
        )
        rectTextListTypedArray.recycle()
    }

    /**
     * Builds one chip: text prefixed with '#' unless isExceptSharp, a single ellipsized line, and
     * a 5 dp rounded background in the current chip colour. position is captured at creation, so a
     * click reports the chip's index in the list passed to setTextList.
     */
    private fun createTextView(position: Int, text: String?, isExceptSharp: Boolean): TextView {
        val textView: TextView = AppCompatTextView(context)
        textView.id = View.generateViewId()
        textView.text = if (isExceptSharp) text else String.format("#%s", text)
        if (mTextFont != null) textView.typeface = mTextFont
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize.toFloat())
        textView.setTextColor(mTextColor)
        textView.gravity = Gravity.CENTER
        textView.includeFontPadding = false
        textView.setPadding(
            mPaddingLeftRight,
            mPaddingTopBottom,
            mPaddingLeftRight,
            mPaddingTopBottom
        )
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(5.dpToPxFloat())
            .build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        shapeDrawable.fillColor = ColorStateList.valueOf(mTextBackground)
        textView.background = shapeDrawable
        textView.setOnClickListener { view ->
            onItemClickListener?.onItemClick(
                position,
                view as TextView
            )
        }
        return textView
    }

    /**
     * Returns the x where a row starts, using the row width from the last measure pass. A row
     * index not yet stored reads as 0 from the SparseIntArray.
     */
    private fun getAlignmentChildLeft(lineIndex: Int): Int {
        return when (mAlignment) {
            // Any value other than 1 centres the line between the paddings. With no padding, for
            // width 300 and a line width of 200, the line starts at 50.
            1 -> paddingLeft
            else -> paddingLeft + (measuredWidth - paddingLeft - paddingRight - mLineWidthList[lineIndex]) / 2
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Placeholder chips so the layout editor preview has content.
        if (isInEditMode) {
            val testData: MutableList<String?> = ArrayList()
            testData.add("강풀체")
            testData.add("단순체")
            testData.add("연얘물")
            testData.add("먼치킨")
            testData.add("극화체")
            testData.add("연얘물")
            testData.add("먼치킨")
            setTextList(testData)
        }
    }

    /**
     * Places chips in rows, starting at y 0 and at the row's aligned x, with the horizontal gap
     * before every chip after the first. A chip that would cross the right padding edge moves to
     * the next row, whose top is its bottom plus the vertical gap. In single-line mode the
     * remaining chips are not placed. Example: width 300, no padding, gap 10, 120 px chips,
     * centred. The row width is 250, so chips sit at 25–145 and 155–275, and the third (285–405)
     * wraps.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        var left: Int
        var top: Int
        var right: Int
        var bottom: Int
        var lineCount = 0
        left = getAlignmentChildLeft(lineCount)
        top = 0
        for (i in 0 until count) {
            val view = getChildAt(i)
            val w = view.measuredWidth
            val h = view.measuredHeight
            left += if (i > 0) mInnerPaddingHorizontal else 0
            right = left + w
            bottom = top + h
            if (measuredWidth - paddingRight < right) {
                if (mIsSingleLineMode) {
                    break
                }
                left = getAlignmentChildLeft(++lineCount)
                right = left + w
                top = bottom + mInnerPaddingVertical
                bottom = top + h
            }
            view.layout(left, top, right, bottom)
            left = right
        }
    }

    /**
     * Height is the first chip's height plus, for each wrap, the wrapping chip's height and the
     * vertical gap. Width is always the full available width as resolved against the spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec)
        val innerWidth = availableWidth - paddingLeft - paddingRight
        val count = childCount
        var lineWidth = 0
        var top = 0
        var right: Int
        var lineCount = 0
        for (i in 0 until count) {
            val view = getChildAt(i)
            // Resetting to wrap content undoes a width clamped in an earlier pass, so each chip is
            // first measured at its natural width.
            view.layoutParams.width = LayoutParams.WRAP_CONTENT
            measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0)
            right = view.measuredWidth
            // Space left on the row after the gap that would come before this chip.
            val remainedLineSpace = innerWidth - lineWidth - mInnerPaddingHorizontal
            // Only single-line mode clamps a chip that is wider than the space left. With inner
            // width 300, gap 10 and three 120 px chips, the third gets 300 - 250 - 10 = 40 px, and
            // the row totals exactly 300.
            val width = if (right > remainedLineSpace && mIsSingleLineMode) {
                remainedLineSpace
            } else right
            lineWidth += width
            if (i > 0) lineWidth += mInnerPaddingHorizontal
            val params = view.layoutParams
            params.width = width
            params.height = view.measuredHeight
            val height = params.height
            if (top == 0) top = height
            // params.width now holds the clamped size, so this re-measure gives the child exactly
            // that width and its text ellipsizes.
            if (right != width) measureChildWithMargins(
                view,
                width,
                0,
                heightMeasureSpec,
                0
            )
            mLineWidthList.put(lineCount, lineWidth)
            // On overflow the stored row width drops this chip and its gap. Outside single-line
            // mode the chip then starts a new row. Example: three unclamped 120 px chips with gap
            // 10 sum to 380, so row 0 is stored as 250 and row 1 starts at 120.
            if (lineWidth > innerWidth) {
                mLineWidthList.put(lineCount, lineWidth - width - mInnerPaddingHorizontal)
                if (mIsSingleLineMode) {
                    break
                }
                top += params.height + mInnerPaddingVertical
                lineCount++
                lineWidth = params.width
                mLineWidthList.put(lineCount, lineWidth)
            }
        }
        setMeasuredDimension(
            resolveSize(availableWidth, widthMeasureSpec),
            resolveSize(top, heightMeasureSpec)
        )
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Recolours the existing chips, and chips built later use the new colour as well.
     */
    fun setTextBackgroundColor(@ColorInt textBackgroundColor: Int) {
        mTextBackground = textBackgroundColor
        for (i in 0 until childCount) {
            if (getChildAt(i) != null) {
                (getChildAt(i).background as? MaterialShapeDrawable)?.fillColor =
                    ColorStateList.valueOf(mTextBackground)
            }
        }
    }

    fun setTextColor(textColor: Int) {
        mTextColor = textColor
        for (i in 0 until childCount) {
            if (getChildAt(i) != null) {
                (getChildAt(i) as TextView).setTextColor(mTextColor)
            }
        }
    }

    /**
     * Shows the list with '#' prefixes and the default cap of 3.
     */
    fun setTextList(list: List<String?>?) {
        setTextList(list, false)
    }

    /**
     * Replaces every chip, and a null list leaves the view empty. Only single-line mode caps the
     * count, at maxCount; otherwise every entry gets a chip.
     */
    fun setTextList(list: List<String?>?, isExceptSharp: Boolean, maxCount: Int = 3) {
        mTextList = list
        removeAllViews()
        if (mTextList != null) {
            val listSize = if (mIsSingleLineMode && mTextList!!.size > maxCount) maxCount else mTextList!!.size
            for (i in 0 until listSize) {
                addView(
                    createTextView(i, mTextList!![i], isExceptSharp),
                    LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
    }

    /**
     * position is the index in the list last passed to setTextList.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, textView: TextView?)
    }

    companion object {
        /**
         * Order matters: the init block finds each attribute by its index in this array.
         */
        private val ATTRS = intArrayOf(android.R.attr.textSize, android.R.attr.textColor)
    }
}
