/*
 * Shows strings as tag labels, each prefixed with "#" unless told otherwise, flowed left to right
 * and wrapped onto new rows. setTextList and addText build the child text views. onMeasure then
 * walks the children to record each row's width in mLineWidthList and to total the height.
 * onLayout repeats the same wrapping walk and uses those row widths to center each row, or to
 * start it at the left padding. In single-line mode, at most three labels get views, and measuring
 * and layout stop at the first label that no longer fits.
 */
package com.obnevik.kakaowebtoon.customview.layout

import android.content.Context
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
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil

class RectTextListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        /**
         * The TypedArray built from this array is indexed by position: 0 is textSize and 1 is
         * textColor.
         */
        private val ATTRS = intArrayOf(android.R.attr.textSize, android.R.attr.textColor)
    }

    interface OnItemClickListener {

    }

    private var mTextBackground: Int

    private val mTextSize: Int
    private var mTextColor: Int
    private var mTextFont: Typeface? = null

    private val mIsSingleLineMode: Boolean
    private val mAlignment: Int

    private val mInnerPaddingHorizontal: Int
    private val mInnerPaddingVertical: Int
    private val mPaddingLeftRight: Int
    private val mPaddingTopBottom: Int

    /**
     * Maps a row index to the pixel width of that row's labels and gaps. onMeasure writes it and
     * getAlignmentChildLeft reads it during layout.
     */
    private val mLineWidthList = SparseIntArray()
    private var mTextList: List<String>? = null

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

        context.obtainStyledAttributes(attrs, R.styleable.RectTextListView).let {
            // font-family
            val textFontId = it.getResourceId(R.styleable.RectTextListView_rtl_text_font, 0)
            if (textFontId > 0 && !isInEditMode) {
                this.mTextFont = TypefaceUtil.getTypeface(context, textFontId)
            }
            mInnerPaddingHorizontal =
                it.getDimensionPixelSize(R.styleable.RectTextListView_rtl_inner_padding_horizontal, 0)
            mInnerPaddingVertical =
                it.getDimensionPixelSize(R.styleable.RectTextListView_rtl_inner_padding_vertical, 0)
            mPaddingLeftRight =
                it.getDimensionPixelSize(R.styleable.RectTextListView_rtl_text_padding_left_right, 0)
            mPaddingTopBottom =
                it.getDimensionPixelSize(R.styleable.RectTextListView_rtl_text_padding_top_bottom, 0)
            // Unlike the animated variant, the background here is a color value, cyan when the
            // attribute is absent.
            mTextBackground =
                it.getColor(R.styleable.RectTextListView_rtl_text_background_color, Color.CYAN)
            mIsSingleLineMode =
                it.getBoolean(R.styleable.RectTextListView_rtl_single_line_mode, false)

            // An alignment of 1 starts each row at the left padding. Any other value centers the
            // row.
            mAlignment = it.getInt(R.styleable.RectTextListView_rtl_alignment, 0)

            it.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (isInEditMode) {
            setTextList(mutableListOf<String>().apply {
                add("강풀체")
                add("단순체")
                add("연얘물")
                add("먼치킨")
                add("극화체")
                add("연얘물")
                add("먼치킨")
            })
        }
    }

    /**
     * Builds one single-line label with the shared font, size, color, background and padding.
     */
    private fun createTextView(position: Int, text: String, excludeSharp: Boolean): AppCompatTextView {
        return AppCompatTextView(context).apply {
            // set text and background color
            val textString = if (!excludeSharp) String.format("#%s", text) else text
            this.text = textString
            mTextFont?.let { typeface = it }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize.toFloat())
            setTextColor(mTextColor)
            gravity = Gravity.CENTER

            setBackgroundColor(mTextBackground)
            includeFontPadding = false
            setPadding(mPaddingLeftRight, mPaddingTopBottom, mPaddingLeftRight, mPaddingTopBottom)

            maxLines = 1
            // Because the child is measured against the parent's width, a label wider than the
            // available row is cut short with an ellipsis.
            ellipsize = TextUtils.TruncateAt.END

            setOnClickListener { javaClass }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount

        var lineIndex = 0
        var offsetY = 0
        var accumulateLineWidth = 0

        // The first row starts at its alignment offset, and lineLeft remembers that start so that
        // row span can be compared with the inner width.
        accumulateLineWidth = getAlignmentChildLeft(lineIndex)
        var lineLeft = accumulateLineWidth

        (0 until childCount).forEach { index ->
            getChildAt(index).let { childView ->
                val childViewWidth = childView.measuredWidth
                val childViewHeight = childView.measuredHeight
                if (index > 0) {
                    accumulateLineWidth += mInnerPaddingHorizontal
                }
                val nextPointX = (accumulateLineWidth + childViewWidth)
                var nextPointY = (offsetY + childViewHeight)

                // This item can not be placed on this line, so start a new line
                // (or stop here in single line mode).
                if (measuredWidth - paddingLeft - paddingRight < nextPointX - lineLeft) {
                    // This return leaves onLayout, because forEach is inline, so the remaining
                    // children are not laid out in this pass.
                    if (mIsSingleLineMode) return

                    offsetY += childViewHeight + mInnerPaddingVertical
                    nextPointY = (offsetY + childViewHeight)

                    // The new row starts at its own alignment offset. No gap is added before its
                    // first label.
                    accumulateLineWidth = getAlignmentChildLeft(++lineIndex)
                    lineLeft = accumulateLineWidth
                }
                childView.layout(
                    accumulateLineWidth,
                    offsetY,
                    accumulateLineWidth + childViewWidth,
                    nextPointY
                )

                accumulateLineWidth += childViewWidth
            }
        }
    }

    private fun getAlignmentChildLeft(lineIndex: Int): Int {
        // Centering uses the full measured width, padding included. A row missing from
        // mLineWidthList reads as width 0, which puts it at the middle.
        val childOffsetX = 0
        val parentMeasuredWidth = measuredWidth
        var childOffsetX1 = childOffsetX
        when (mAlignment) {
            1 -> childOffsetX1 = paddingLeft
            else -> childOffsetX1 = (parentMeasuredWidth - mLineWidthList.get(lineIndex)) / 2
        }
        return childOffsetX1
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        val innerWidth = maxWidth - paddingLeft - paddingRight
        val childCount = childCount

        var offsetX = 0
        var rowIndex = 0
        var totalHeight = 0

        run loop@{
            (0 until childCount).forEach { index ->
                getChildAt(index).let { child ->
                    measureChildWithMargins(
                        child, widthMeasureSpec, 0, heightMeasureSpec, 0
                    )
                    // The width this child adds to the row: its own width, plus the horizontal gap
                    // unless it is the first child.
                    val nextPointX = child.measuredWidth + (if (index > 0) mInnerPaddingHorizontal else 0)

                    child.layoutParams.apply {
                        width = child.measuredWidth
                        height = child.measuredHeight
                    }

                    val childHeight = child.layoutParams.height
                    // The height starts as the first child's height, and each wrap adds one row of
                    // height plus the vertical gap.
                    totalHeight = if (totalHeight == 0) childHeight else totalHeight

                    offsetX += nextPointX
                    mLineWidthList.put(rowIndex, offsetX)
                    // With inner width 200, three 80 px labels and a 10 px gap, the running total
                    // goes 80, 170, 260. The third label overflows, row 0 is stored as 170, and
                    // row 1 starts at 80.
                    if (offsetX > innerWidth) {
                        // The overflowing label is taken back out of the finished row's width.
                        mLineWidthList.put(rowIndex, offsetX - child.measuredWidth - mInnerPaddingHorizontal)
                        if (mIsSingleLineMode) return@loop

                        // In this situation -> switch to another line, add height & recalculate all left coordination
                        offsetX = child.layoutParams.width
                        // The wrap adds the height of the label that moved down, plus the vertical
                        // gap.
                        totalHeight += childHeight + mInnerPaddingVertical
                        rowIndex++
                        mLineWidthList.put(rowIndex, offsetX)
                    }
                }
            }
        }
        // The width is the one offered by the parent. The height is the stacked row height,
        // limited by the height spec.
        setMeasuredDimension(
            View.resolveSize(maxWidth, widthMeasureSpec),
            View.resolveSize(totalHeight, heightMeasureSpec)
        )
    }

    fun addText(text: String) {
        if (mTextList == null) {
            mTextList = mutableListOf()
        }
        // The list is replaced by a new one with the text appended, so a list passed in earlier is
        // not changed here.
        mTextList = mTextList.orEmpty() + text

        val textCount = mTextList?.size ?: 0
        // In single-line mode, texts after the third are still kept in the list but get no view.
        if (mIsSingleLineMode && textCount > 3) return // ignore add text
        // The newly appended text is the last entry, at textCount - 1.
        mTextList?.get(textCount - 1)?.let { textString ->
            val textView = createTextView(textCount - 1, textString, false)
            addView(textView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
            ))
        }
    }

    fun getTextList(): List<String>? {
        // This can include texts that have no view because of the single-line limit.
        return mTextList
    }

    fun setTextList(textList: List<String>?) {
        // Without the flag, every label is shown with the "#" prefix.
        setTextList(textList, false)
    }

    fun setTextList(textList: List<String>?, excludeSharp: Boolean) {
        mTextList = textList
        removeAllViews()
        // Single-line mode creates views for at most the first three texts. A null list creates
        // none.
        val textCount = if (mIsSingleLineMode) {
            mTextList?.let {
                if (it.size > 3) 3 else it.size
            } ?: 0
        } else {
            mTextList?.size ?: 0
        }

        (0 until textCount).forEach { index ->
            val paramsParent = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )
            mTextList?.get(index)?.let {textString ->
                addView(createTextView(index, textString, excludeSharp), paramsParent)
            }
        }
    }

    fun setTextBackgroundColor(@ColorInt textBackgroundColor: Int) {
        // The color is stored so later labels get it too. Every existing child is assumed to be a
        // TextView.
        mTextBackground = textBackgroundColor
        (0 until childCount).forEach { index ->
            getChildAt(index)?.also { childView ->
                (childView as TextView).setBackgroundColor(mTextBackground)
            }
        }
    }

    fun setTextColor(@ColorInt textColor: Int) {
        // The color is stored so later labels use it. Every existing child is assumed to be a
        // TextView.
        mTextColor = textColor
        (0 until childCount).forEach { index ->
            getChildAt(index)?.also { childView ->
                (childView as TextView).setTextColor(mTextColor)
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
    }
}
