/*
 * Shows a row-wrapping list of rounded text buttons built from ButtonInfo titles and keeps exactly
 * one index styled as selected, with a check icon, white background and the selected color and
 * font. The constructor reads colors, fonts, sizes, gaps and modes from XML attributes into fields
 * that every later step reads. setTextList rebuilds the children, onMeasure sums their widths row
 * by row into mLineWidthList, and onLayout reads those sums to place each row, so a measure pass
 * must come before layout. Selection lives in checkPosition, which both a button tap (after a 200
 * ms delay) and setGenrePosition use to reset the old child before styling the new one.
 */
package com.obnevik.kakaowebtoon.customview.layout

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil

/**
 * Converted through dpToPx when buttons are added, so at density 3.0 each button is 90 px tall.
 */
private const val BUTTON_HEIGHT_DP = 30

class RoundSelectButtonListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Index of the selected child; starting at 0 means the first button built is drawn as selected
     * until something changes it.
     */
    private var checkPosition = 0

    interface OnItemClickListener

    /**
     * Last list given to setTextList; stays null until then.
     */
    private var mButtonInfoList: List<ButtonInfo>? = null

    /**
     * Row index to total width of that row's buttons plus the horizontal gaps between them,
     * written in onMeasure and read by getAlignmentChildLeft.
     */
    private val mLineWidthList = SparseIntArray()

    private var mTextColor = 0
    private var mSelectedTextColor = 0
    private var mSelectedTextFont: Typeface? = null
    private var mTextSize = 0
    private var mTextFont: Typeface? = null
    private var mInnerPaddingHorizontal = 0
    private var mInnerPaddingVertical = 0
    private var mLayoutPaddingBottom = 0
    private var mPaddingLeftRight = 0
    private var mPaddingTop = 0
    private var mPaddingBottom = 0
    private var mTextBackground = 0
    private var mIsSingleLineMode = false
    /**
     * 1 starts each row at paddingLeft; 0 and any other value center the row.
     */
    private var mAlignment = 0

    /**
     * Font ids are resolved only when they are positive and the view is not in the layout editor,
     * so the preview keeps the default typeface; the array is recycled once every attribute has
     * been read.
     */
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RoundSelectButtonListView)
        mTextColor = typedArray.getColor(
            R.styleable.RoundSelectButtonListView_rsbl_text_color,
            Color.CYAN
        )
        mSelectedTextColor = typedArray.getColor(
            R.styleable.RoundSelectButtonListView_rsbl_selected_text_color,
            Color.CYAN
        )
        val selectedTextFontId =
            typedArray.getResourceId(R.styleable.RoundSelectButtonListView_rsbl_selected_text_font, 0)
        if (selectedTextFontId > 0 && !isInEditMode) {
            mSelectedTextFont = TypefaceUtil.getTypeface(context, selectedTextFontId)
        }
        // The default is used as a raw pixel count, so an unset text size is 14 px, not 14 sp.
        mTextSize =
            typedArray.getDimensionPixelSize(R.styleable.RoundSelectButtonListView_rsbl_text_size, 14)
        val textFontId =
            typedArray.getResourceId(R.styleable.RoundSelectButtonListView_rsbl_text_font, 0)
        if (textFontId > 0 && !isInEditMode) {
            mTextFont = TypefaceUtil.getTypeface(context, textFontId)
        }
        mInnerPaddingHorizontal = typedArray.getDimensionPixelSize(
            R.styleable.RoundSelectButtonListView_rsbl_inner_padding_horizontal, 0
        )
        mInnerPaddingVertical = typedArray.getDimensionPixelSize(
            R.styleable.RoundSelectButtonListView_rsbl_inner_padding_vertical, 0
        )
        mLayoutPaddingBottom = typedArray.getDimensionPixelSize(
            R.styleable.RoundSelectButtonListView_rsbl_layout_padding_bottom, 0
        )
        mPaddingLeftRight = typedArray.getDimensionPixelSize(
            R.styleable.RoundSelectButtonListView_rsbl_text_padding_left_right, 0
        )
        mPaddingTop = typedArray.getDimensionPixelSize(
            R.styleable.RoundSelectButtonListView_rsbl_text_padding_top, 0
        )
        mPaddingBottom = typedArray.getDimensionPixelSize(
            R.styleable.RoundSelectButtonListView_rsbl_text_padding_bottom, 0
        )
        mTextBackground = typedArray.getColor(
            R.styleable.RoundSelectButtonListView_rsbl_text_background_color,
            Color.CYAN
        )
        mIsSingleLineMode =
            typedArray.getBoolean(R.styleable.RoundSelectButtonListView_rsbl_single_line_mode, false)
        mAlignment = typedArray.getInt(R.styleable.RoundSelectButtonListView_rsbl_alignment, 0)
        typedArray.recycle()
    }

    /**
     * Taken from the system resources, not this view's context, and used by dpToPx.
     */
    val density: Float = Resources.getSystem().displayMetrics.density

    companion object {
        data class ButtonInfo(val title: String? = null, val value: String? = null)
    }

    /**
     * Builds one button for the given child index; with excludeSharp false a title such as "Drama"
     * is shown as "#Drama", and the button starts selected only when position equals
     * checkPosition.
     */
    private fun createRoundButton(position: Int, text: String, excludeSharp: Boolean): TextView {
        val buyButton = AppCompatTextView(context)
        buyButton.text = if(!excludeSharp) String.format("#%s", text) else text
        buyButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize.toFloat())
        buyButton.textAlignment = View.TEXT_ALIGNMENT_CENTER
        buyButton.includeFontPadding = false
        buyButton.gravity = Gravity.CENTER

        buyButton.setPadding(
            mPaddingLeftRight,
            mPaddingTop,
            mPaddingLeftRight,
            mPaddingBottom
        )
        // Keeps a 1 dp gap between the check icon and the text of the selected button.
        buyButton.compoundDrawablePadding = dpToPx(1)

        if(checkPosition == position) {
            buyButton.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(
                    buyButton.resources,
                    R.drawable.icon_filter_check,
                    null
                ), null, null, null
            )
            buyButton.setBackgroundResource(R.drawable.bg_round_white_shape)
            buyButton.setTextColor(mSelectedTextColor)
            mSelectedTextFont?.let {
                buyButton.typeface = it
            }
        } else {
            buyButton.setBackgroundResource(R.drawable.bg_round_gray_shape)
            buyButton.setTextColor(mTextColor)
            mTextFont?.let {
                buyButton.typeface = it
            }
        }

        // The tap restyles with a 200 ms delay: first the child currently at checkPosition in the
        // parent is reset to the unselected look, then this button gets the selected look.
        buyButton.setOnClickListener { v ->
            javaClass
            // 선택 표시 변경은 200ms 지연 후 처리
            buyButton.handler.postDelayed(Runnable {
                ((v.parent as? FrameLayout)?.getChildAt(checkPosition) as? AppCompatTextView)?.let { checkRemoveChild ->
                    checkRemoveChild.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    checkRemoveChild.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    checkRemoveChild.setBackgroundResource(R.drawable.bg_round_gray_shape)
                    checkRemoveChild.setTextColor(mTextColor)
                    mTextFont?.let {
                        checkRemoveChild.typeface = it
                    }
                }


                // Updated only after the old child was found through the previous value, and
                // before the new child is styled; swapping the order would reset the wrong button.
                checkPosition = position
                val drawable = ResourcesCompat.getDrawable(
                    buyButton.resources,
                    R.drawable.icon_filter_check,
                    null
                )
                (v as? AppCompatTextView)?.let { checkedChild ->
                    checkedChild.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Width goes back to WRAP_CONTENT above because onMeasure stores a fixed
                    // measured width in the layout params, and adding the icon changes the width
                    // the text needs.
                    checkedChild.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    checkedChild.setBackgroundResource(R.drawable.bg_round_white_shape)
                    checkedChild.setTextColor(mSelectedTextColor)
                    mSelectedTextFont?.let {
                        checkedChild.typeface = it
                    }
                }
            }, 200)
        }
        return buyButton
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
    }

    /**
     * Truncates toward zero, so 1 dp at density 2.625 gives 2 px.
     */
    fun dpToPx(dp: Int) = dpToPxFloat(dp).toInt()

    private fun dpToPxFloat(dp: Int) = dp * density

    /**
     * Stores the unselected color and applies it to every child, the selected one included, until
     * that child is restyled.
     */
    fun setTextColor(textColor: Int) {
        mTextColor = textColor

        for (i in 0 until childCount) {
            if (getChildAt(i) != null) {
                val btn = getChildAt(i) as TextView
                btn.setTextColor(mTextColor)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * Always passes excludeSharp as true, so titles are shown without a "#" prefix.
     */
    fun setTextList(buttonInfoList: ArrayList<ButtonInfo>) {
        setTextList(buttonInfoList, true)
    }

    /**
     * Rebuilds all children so that child index equals list index, which the selection code relies
     * on; checkPosition is not reset, so the same index stays selected.
     */
    private fun setTextList (textList: ArrayList<ButtonInfo>, excludeSharp: Boolean) {
        mButtonInfoList = textList
        removeAllViews()

        var channelCount = mButtonInfoList?.size ?: 0
        // In single-line mode at most three buttons are created, so a list of five yields three
        // children.
        if (mIsSingleLineMode && channelCount > 3) {
            channelCount = 3
        }
        for (i in 0 until channelCount) {
            // Each button wraps its text horizontally and has the fixed BUTTON_HEIGHT_DP height.
            val buttonLayoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(BUTTON_HEIGHT_DP))
            mButtonInfoList?.get(i)?.let {
                // A null title becomes an empty label.
                addView(createRoundButton(i, it.title ?: "", excludeSharp), buttonLayoutParams)
            }
        }
    }

    /**
     * Returns the x where a row starts; centered with a measured width of 1000 and a row width of
     * 600 it gives (1000 - 600) / 2 = 200.
     */
    private fun getAlignmentChildLeft(lineCount: Int): Int {
        val layoutWidth = measuredWidth
        return when (mAlignment) {
            0 -> {
                (layoutWidth - mLineWidthList[lineCount]) / 2
            }
            1 -> {
                paddingLeft
            }
            else -> {
                (layoutWidth - mLineWidthList[lineCount]) / 2
            }
        }
    }

    /**
     * layout이 되고나서 각 화면에 각 포지션 view가 표시됨
     *
     * @param changed 값이 변경되었는지 체크
     * @param l View 왼쪽 좌표
     * @param t View 위쪽 좌표
     * @param r View 오른쪽 좌표
     * @param b View 아래쪽 좌표
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Places children left to right and starts a new row when a child would pass the right
        // padding edge; rows start at y 0, not at paddingTop.
        val childCount = childCount
        var lineCount = 0
        var left = getAlignmentChildLeft(lineCount)
        var right: Int
        var top = 0
        var bottom: Int

        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            val width = childView.measuredWidth
            val height = childView.measuredHeight
            if (i > 0) {
                left += mInnerPaddingHorizontal
            }

            right = left + width
            bottom = top + height
            // In single-line mode the first child that does not fit ends the loop, so it and every
            // later child are not laid out in this pass.
            if (measuredWidth - paddingRight < right) {
                if (mIsSingleLineMode) {
                    break
                }
                // 뷰 묶음을 멀티 로우로 처리
                lineCount++
                top += mInnerPaddingVertical
                // The new row's start comes from its own recorded width, dropping the gap added
                // for this child above.
                left = getAlignmentChildLeft(lineCount)
                right = left + width
                // With 90 px buttons and a 20 px vertical gap, the second row starts at 0 + 20 +
                // 90 = 110.
                top += height
                bottom = top + height
            }
            childView.layout(left, top, right, bottom)
            left = right
        }
    }

    /**
     * @param widthMeasureSpec view의 폭 설정을 위한 매개변수
     * @param heightMeasureSpec view의 높이 설정을 위한 매개변수
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Walks the children in order, keeping a running row width and the total height of all
        // rows.
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        var layoutHeight = 0
        var lineWidth = 0
        var currentLine = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            // Children are measured against this view's own specs with no used width, so a long
            // title can be as wide as the whole view.
            measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val width = getChildAt(i).measuredWidth
            lineWidth += width
            if (i > 0) {
                lineWidth += mInnerPaddingHorizontal
            }
            val layoutParams = getChildAt(i).layoutParams

            // The measured size is written back into the layout params, which is why the selection
            // code later resets the width to WRAP_CONTENT.
            layoutParams.width = width
            layoutParams.height = getChildAt(i).measuredHeight
            val height = layoutParams.height
            // The first child's height becomes the first row's height.
            if (layoutHeight == 0) {
                layoutHeight = height
            }
            mLineWidthList.put(currentLine, lineWidth)
            // Compared with the width inside the horizontal padding; e.g. width 1000, gap 20 and
            // 400 px buttons give 400, then 820, then 1240, which overflows.
            if (lineWidth > widthSize - paddingLeft - paddingRight) {
                // Records the finished row without the overflowing child and its gap, e.g. 1240 -
                // 400 - 20 = 820.
                mLineWidthList.put(currentLine, lineWidth - width - mInnerPaddingHorizontal)
                if (mIsSingleLineMode) {
                    break
                }
                // 뷰 묶음에서 멀티 로우로 처리
                layoutHeight += height + mInnerPaddingVertical
                // The overflowing child opens the next row, which starts at its own width of 400.
                lineWidth = layoutParams.width
                currentLine++
                mLineWidthList.put(currentLine, lineWidth)
            }
        }
        // Height is the summed row heights plus mLayoutPaddingBottom, each dimension resolved
        // against its spec.
        setMeasuredDimension(
            View.resolveSize(widthSize, widthMeasureSpec),
            View.resolveSize(layoutHeight + mLayoutPaddingBottom, heightMeasureSpec)
        )
    }

    /**
     * 선택된 장르 위치를 변경
     *
     * @param selectedGenrePosition 장르 순번
     */
    fun setGenrePosition(selectedGenrePosition: Int) {
            (this.getChildAt(checkPosition) as? AppCompatTextView)?.let { checkRemoveChild ->
                checkRemoveChild.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                // Same reset as the tap handler but applied at once; if checkPosition has no child
                // the cast yields null and nothing is reset.
                checkRemoveChild.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                checkRemoveChild.setBackgroundResource(R.drawable.bg_round_gray_shape)
                checkRemoveChild.setTextColor(mTextColor)
                mTextFont?.let {
                    checkRemoveChild.typeface = it
                }
            }
            // Stored even when no child exists at that index, so a later setTextList with enough
            // items shows it as selected.
            checkPosition = selectedGenrePosition
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.icon_filter_check, null)
            (this.getChildAt(selectedGenrePosition) as? AppCompatTextView)?.let { checkedChild ->
                checkedChild.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                checkedChild.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                checkedChild.setBackgroundResource(R.drawable.bg_round_white_shape)
                checkedChild.setTextColor(mSelectedTextColor)
                mSelectedTextFont?.let {
                    checkedChild.typeface = it
                }
            }
    }
}
