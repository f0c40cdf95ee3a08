/*
 * A horizontal tab strip drawn entirely on one View's canvas: it measures each label, places tab
 * boxes in a row, draws an indicator bar under the active tab and paints the labels twice, first
 * with the base paint and then with the select paint clipped to a window over the active tab.
 * Layout happens in onMeasure through calculateWidth, and then calculateTabOrder when
 * tabOrderStyle is 1; these fill tabLeftList and tabWidthList, which onDraw, findClickIndex and
 * findCurrentTabLeftRight read. A ViewPager bound with setupWithViewPager feeds scrollToTab, which
 * sets currentPosition, nextPosition and animationOffset and schedules a redraw. A touch on a tab
 * sets the pager's current item and notifies onTabClickListener, and per-tab red dots come from
 * redDotFlagList.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.env.R.color
import com.obnevik.kakaowebtoon.env.R.font
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.util.dpToPxFloat

class IndicatorTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val TAG = "IndicatorTabView"
    
    // 디버깅 정보 확인하고 싶을 때 변경
    private var DEBUG = false

    /**
     * These starting colors are replaced in init by the styled attributes, whose own fallbacks are
     * white and black.
     */
    private var baseTextColor = Color.parseColor("#FFFFFFFF")
    private var selectTextColor = Color.parseColor("#FF000000")

    private var tabNameList = ArrayList<CharSequence>()
    /**
     * Keyed by tab index; each width includes the text padding on both sides but not the margins.
     */
    private var tabWidthList = SparseArray<Float>() // 너비는 고정

    /**
     * Each value is the x where a tab box starts, after its leading margin; calculateTabOrder
     * overwrites these when the order is rotated.
     */
    private var tabLeftList = SparseArray<Float>() // left는 바뀜

    /**
     * A negative stored value makes the getters fall back to the defaults; a position never stored
     * reads as 0 from SparseIntArray.
     */
    private var textHorizontalPaddingList = SparseIntArray()    // 텍스트 패딩 둘 다 포함
    private var textHorizontalMarginList = SparseIntArray()     // 텍스트 마진 둘 다 포함

    /**
     * Scratch rect reused by getTextBounds on every label draw.
     */
    private val mTextBounds = Rect()

    /**
     * System density, used only to size and offset the red dot.
     */
    private val density = Resources.getSystem().displayMetrics.density

    // 현재 탭 위치
    private var currentPosition = 0

    // 다음 탭 위치 (현재 애니메이션 중인 위치)
    private var nextPosition = 0

    // 현재 포지션에 대한 애니메이션 진행도
    private var animationOffset = 0f

    private var mBaseTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var mSelectTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var mRoundRectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePath = Path()

    private var mRedDotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var indicatorBottomMargin = 0f.dpToPxFloat()

    private var dotColor = Color.RED
    /**
     * Positions never set read as false, so no dot is drawn for them.
     */
    private var redDotFlagList = SparseBooleanArray()

    private var defaultTabViewTextHorizontalPadding = 0
    private val defaultTabViewHorizontalTextMargin: Int
    private val defaultTabViewTextMinWidth: Int
    private var indicatorThickness = 0f
    private var indicatorCornerRadius = 0f
    private var indicatorColor = 0
    /**
     * 0 slides the bar and the select window, 1 fades the bar out and back in at the next tab, 2
     * slides the bar and fades the select text, and any other value keeps the bar on the current
     * tab.
     */
    private var tabAnimationStyle = 0
    private var mIsPointerActionDown = false
    private var touchDownPosition = 0
    private var mCenterHeight = 0f
    private var isTabClickGoneRedDot = false
    /**
     * Equals the tab count minus one, so it is -1 when there are no tabs; scrollToTab compares
     * against it.
     */
    private var lastPageIndex = 0

    /**
     * Value 1 turns on the rotated layout in calculateTabOrder and the wrap-around swap in onDraw;
     * any nonzero value lets nextPosition wrap to 0 after the last tab.
     */
    private var tabOrderStyle = 0

    /**
     * While true, onTouchEvent consumes every event without handling it.
     */
    private var isAnimating = false

    /**
     * When nonzero, replaces the margin before the first tab and the margin after the last tab in
     * calculateWidth.
     */
    var minStartEndMargin = 0

    // tabTextLayout 이 변경이 되었으면 각 재계산이 필요 하므로 값을 설정해준다. true 로 변경한다.
    private var isDirtyLayout = false

    /**
     * Reads the styled attributes, seeds the tab names from the value array with the default
     * padding and margin for each index, and sets up the four paints.
     */
    init {
        val metrics = resources.displayMetrics
        val a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorTabView)
        baseTextColor = a.getColor(R.styleable.IndicatorTabView_itv_base_text_color, Color.WHITE)
        selectTextColor = a.getColor(R.styleable.IndicatorTabView_itv_select_text_color, Color.BLACK)
        // The text size defaults to 14sp and the minimum label width to 12dp when no attribute is
        // given.
        val mTextSize = a.getDimension(R.styleable.IndicatorTabView_itv_text_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, metrics))
        val itvValueArray = a.getTextArray(R.styleable.IndicatorTabView_itv_value_array)
        defaultTabViewTextHorizontalPadding = a.getDimensionPixelSize(R.styleable.IndicatorTabView_itv_text_horizontal_padding, 0)
        defaultTabViewHorizontalTextMargin = a.getDimensionPixelSize(R.styleable.IndicatorTabView_itv_text_horizontal_margin, 0)
        defaultTabViewTextMinWidth = a.getDimensionPixelSize(R.styleable.IndicatorTabView_itv_text_min_width, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, metrics).toInt())
        indicatorThickness = a.getDimension(R.styleable.IndicatorTabView_itv_indicator_thickness, 10f)
        indicatorCornerRadius = a.getDimension(R.styleable.IndicatorTabView_itv_indicator_corner_radius, 10f)
        indicatorBottomMargin = a.getDimension(R.styleable.IndicatorTabView_itv_indicator_bottom_margin, 0f)
        // The indicator falls back to the base text color, not to a fixed color.
        indicatorColor = a.getColor(R.styleable.IndicatorTabView_itv_indicator_color, baseTextColor)
        tabAnimationStyle = a.getInteger(R.styleable.IndicatorTabView_itv_tab_animation_style, 0)
        dotColor = a.getColor(R.styleable.IndicatorTabView_itv_dot_color, Color.RED)
        // Every attribute is read before recycle, since the TypedArray must not be used
        // afterwards.
        a.recycle()
        if (itvValueArray != null) {
            tabNameList.addAll(itvValueArray)
            for (i in itvValueArray.indices) {
                setTextHorizontalPaddingAndMargin(i, defaultTabViewTextHorizontalPadding, defaultTabViewHorizontalTextMargin)
            }
        }
        lastPageIndex = tabNameList.size - 1
        mBaseTextPaint.color = baseTextColor
        mBaseTextPaint.textSize = mTextSize
        // 폰트 추가
        mBaseTextPaint.typeface = TypefaceUtil.getTypeface(context, font.font_medium)
        mSelectTextPaint.color = selectTextColor
        mSelectTextPaint.textSize = mTextSize
        // 폰트 추가
        mSelectTextPaint.typeface = TypefaceUtil.getTypeface(context, font.font_medium)
        mRoundRectPaint.color = indicatorColor
        mRoundRectPaint.isAntiAlias = true
        mRedDotPaint.color = dotColor
        // Registers an empty listener through super because the override below discards listeners;
        // this makes the view clickable, so performClick in onTouchEvent has a listener to run.
        super.setOnClickListener { }
    }

    /**
     * 탭 순서 정렬
     */
    private fun calculateTabOrder() {
        // Lays the tabs out with the later half first: for size 5, totalCount is 3, so the order
        // is 3, 4, 0, 1, 2. Each box sits after its own margin and is followed by it again. Widths
        // come from calculateWidth, so that must run first. Here minStartEndMargin is not applied.
        var sum = paddingStart.toFloat()
        val size = tabNameList.size
        if(size == 0){
            return
        }
        // With size 1, totalCount is 1, the first loop is empty and tab 0 is placed alone.
        val totalCount = size / 2 + 1
        for(i in totalCount until size) {
            val measuredWidth = tabWidthList[i]!!
            val margin = getTextHorizontalMargin(i).toFloat()
            val start = sum + margin
            sum = start + measuredWidth + margin
            tabLeftList.put(i, start)
        }

        for(i in 0 until totalCount) {
            val measuredWidth = tabWidthList[i]!!
            val margin = getTextHorizontalMargin(i).toFloat()
            val start = sum + margin
            sum = start + measuredWidth + margin
            tabLeftList.put(i, start)
        }
    }

    /**
     * 탭 하나하나 크기를 계산 하는 부분
     */
    private fun calculateWidth(): Float {
        // Each width is the measured text clamped up to the minimum, plus twice the padding; each
        // box is placed after its margin. Example: paddingStart 0, texts 30 and 50, min 36,
        // padding 8, margin 4 give tab 0 width 52 at 4 (sum 60) and tab 1 width 66 at 64 (sum
        // 134), plus paddingEnd.
        var sum = paddingStart.toFloat()
        for ((index, tabName) in tabNameList.withIndex()) {
            val measuredWidthValue = mBaseTextPaint.measureText(tabName.toString())
            var measuredWidth = measuredWidthValue
            if (measuredWidth <= defaultTabViewTextMinWidth) {
                measuredWidth = defaultTabViewTextMinWidth.toFloat()
            }
            measuredWidth += (getTextHorizontalPadding(index) * 2).toFloat()
            val margin = getTextHorizontalMargin(index)

            var nextMargin = margin
            // minStartEndMargin replaces only the leading margin of the first tab here and only
            // the trailing margin of the last tab below.
            if (index == 0 && minStartEndMargin != 0) {
                nextMargin = minStartEndMargin
            }
            val start = sum + nextMargin
            sum = start + measuredWidth
            nextMargin = margin
            if (index == tabNameList.lastIndex) {
                if (minStartEndMargin != 0) {
                    nextMargin = minStartEndMargin
                }
            }
            sum += nextMargin
            tabLeftList.put(index, start)
            tabWidthList.put(index, measuredWidth)
        }
        // Widths and lefts are now consistent, so findCurrentTabLeftRight may return real values
        // again.
        isDirtyLayout = false
        return sum + paddingEnd
    }

    /**
     * 탭에 있는 글자 텍스트뷰의 글자 그리기
     */
    private fun drawTabText(canvas: Canvas, paint: Paint, index: Int) {
        if(DEBUG) {
            Log.e(TAG, "drawTabText : " + tabNameList[index])
        }
        // Both passes of onDraw call this with different paints, so a label's position depends
        // only on the layout lists, never on the paint color.
        val fontMetrics = paint.fontMetricsInt
        val tabStr = tabNameList[index].toString()
        val startX = tabLeftList[index]!!
        val tabWidth = tabWidthList[index]!!
        paint.getTextBounds(tabStr, 0, tabStr.length, mTextBounds)
        // drawText takes the text origin, so subtracting the bounds' exact center x puts the
        // visible glyphs in the middle of the box.
        val midX = startX + tabWidth / 2 - mTextBounds.exactCenterX()
        // Ascent is negative, so this baseline centers the ascent-to-descent span vertically:
        // height 48, ascent -15, descent 4 gives 29.5.
        val baseLine = (measuredHeight - fontMetrics.ascent - fontMetrics.descent) / 2f
        canvas.drawText(tabStr, midX, baseLine, paint)
        if (redDotFlagList[index]) {
            // Aligns the dot with the top of the vertically centered text, 2dp lower: height 48
            // and bounds height 14 give 17 plus 2dp.
            val cy = (height - mTextBounds.height()) / 2f + 2 * density
            val circleCx = startX + tabWidth - getTextHorizontalPadding(index)
            val circleCy = cy
            // The dot has a 2dp radius, and its center is 6dp right of the box's inner padding
            // edge.
            canvas.drawCircle(circleCx + 3 * 2 * density, circleCy, 2 * density, mRedDotPaint)
        }
    }

    /**
     * Draws every label with the given paint; onDraw calls it once unclipped and once clipped.
     */
    private fun drawTabTextList(canvas: Canvas, paint: Paint) {
        if(DEBUG) {
            Log.e(TAG, "drawTabTextList : $tabNameList")
        }
        val tabNameSize = tabNameList.size
        for (i in 0 until tabNameSize) {
            drawTabText(canvas, paint, i)
        }
    }

    /**
     * Scans the tabs by index and returns the first box whose inclusive x range holds the point;
     * margins between boxes return -1.
     */
    private fun findClickIndex(clickXPos: Float): Int {
        val listSize = tabLeftList.size()
        var result = -1
        for (i in 0 until listSize) {
            val leftPos = tabLeftList[i]!!
            if (leftPos <= clickXPos && clickXPos <= leftPos + tabWidthList[i]!!) {
                result = i
                break
            }
        }
        return result
    }

    // 음수로 설정된 경우 기본 마진을 사용
    private fun getTextHorizontalMargin(position: Int): Int {
        // Unset positions read as 0, so they get no margin rather than the default.
        return if (textHorizontalMarginList[position] < 0) defaultTabViewHorizontalTextMargin else textHorizontalMarginList[position]
    }

    // 음수로 설정된 경우 기본 패딩을 사용
    private fun getTextHorizontalPadding(position: Int): Int {
        return if (textHorizontalPaddingList[position] < 0) defaultTabViewTextHorizontalPadding else textHorizontalPaddingList[position]
    }

    /**
     * No redraw is requested, so the dots disappear on the next draw.
     */
    fun clearDotFlags() {
        redDotFlagList.clear()
    }

    /**
     * 1. Pair<Float, Float> : left, right
     */
    fun findCurrentTabLeftRight(): Pair<Float, Float> {
        // 지금 상태가 정렬 오류가 있을 경우 바로 리턴 해 버린다.
        if(isDirtyLayout) {
            // The pair with left greater than right marks the layout as unusable; callers get it
            // until the next calculateWidth run.
            return Pair(Float.MAX_VALUE, Float.MIN_VALUE)
        }
        val currentLeft = tabLeftList[currentPosition] ?: return Pair(Float.MAX_VALUE, Float.MIN_VALUE)
        val currentWidth = tabWidthList[currentPosition] ?: return Pair(Float.MAX_VALUE, Float.MIN_VALUE)
        val currentRight = currentLeft + currentWidth

        // margin 값을 가져와야 한다.
        val margin = textHorizontalMarginList[currentPosition].toFloat()

        // The view's own padding is added for the first and last tab so the returned span reaches
        // the view edge. Example: left 20, width 60, margin 4 and paddingLeft 16 at position 0
        // give 0 and 84.
        val leftPadding = if(currentPosition == 0) {
            paddingLeft
        } else 0

        val rightPadding = if(currentPosition == tabWidthList.size() - 1) {
            paddingRight
        } else 0

        return Pair(currentLeft - margin - leftPadding, currentRight + margin + rightPadding)
    }

    /**
     * Setting both positions to -1 makes onDraw's lookups miss, so nothing is drawn until
     * scrollToTab runs.
     */
    internal fun initPosition() {
        animationOffset = 0f
        currentPosition = -1
        nextPosition = -1
    }

    /**
     * Drawing stops early unless both the current and next positions have layout entries, for
     * example after initPosition or before the first measure.
     */
    override fun onDraw(canvas: Canvas) {
        val currentWidth = tabWidthList[currentPosition] ?: return
        val nextWidth = tabWidthList[nextPosition] ?: return
        val originCurrentLeft = tabLeftList[currentPosition] ?: return
        val originNextLeft = tabLeftList[nextPosition] ?: return
        val originCurrentRight = originCurrentLeft + currentWidth
        val originNextRight = originNextLeft + nextWidth

        if(DEBUG) {
            Log.e(
                TAG,
                "currentPosition : $currentPosition, nextPosition: $nextPosition, animationOffset: $animationOffset}"
            )
        }

        var currentLeft = originCurrentLeft
        var currentRight = originCurrentRight
        var nextLeft = originNextLeft
        var nextRight = originNextRight
        val bottom = measuredHeight - indicatorBottomMargin

        // The current tab's padding insets both ends of the bar, so the bar spans only the text
        // area.
        val textHorizontalPadding = getTextHorizontalPadding(currentPosition)
        val padding = (textHorizontalPadding).toFloat()

        //넘어오는 순서로 인해 스왑되는 부분이 되는 부분이 있으면 스왑을 한다.
        if (tabOrderStyle == 1 && currentLeft > nextLeft) {
            val left = nextLeft + (nextLeft - nextLeft) * animationOffset + padding
            val right = nextLeft + (nextRight - nextLeft) * animationOffset - padding
            // A narrow box minus padding can give an inverted rect; the guard skips drawing it.
            if (left < right) {
                canvas.drawRoundRect(left, bottom - indicatorThickness, right, bottom, indicatorCornerRadius, indicatorCornerRadius, mRoundRectPaint)
            }
            // Collapsing the target to the current right edge makes the main bar shrink toward
            // that edge while the part drawn above grows at the wrapped tab.
            nextLeft = currentRight
            nextRight = currentRight
        }

        val cLeft: Float
        val cRight: Float
        when (tabAnimationStyle) {
            1 -> {
                // Alpha falls from 1 to 0 over the first half and rises back over the second:
                // offset 0.25 and 0.75 both give 0.5. The factor jumps at 0.5, so the bar changes
                // tabs while invisible.
                val alphaValue = if (animationOffset < 0.5f) 1 - animationOffset * 2 else (animationOffset - 0.5f) * 2
                var factor = 0f
                if (animationOffset >= 0.5f) {
                    factor = 1f
                }
                cLeft = currentLeft + (nextLeft - currentLeft) * factor + padding
                cRight = currentRight + (nextRight - currentRight) * factor - padding
                mRoundRectPaint.alpha = (255 * alphaValue).toInt()
            }
            2 -> {
                cLeft = currentLeft + (nextLeft - currentLeft) * animationOffset + padding
                cRight = currentRight + (nextRight - currentRight) * animationOffset - padding
            }
            0 -> {
                cLeft = currentLeft + (nextLeft - currentLeft) * animationOffset + padding
                cRight = currentRight + (nextRight - currentRight) * animationOffset - padding
            }
            else ->{
                cLeft = currentLeft
                cRight = currentRight
            }
        }
        // Same guard as above against an inverted rect after the padding inset.
        if (cLeft < cRight) {
            canvas.drawRoundRect(cLeft, bottom - indicatorThickness, cRight, bottom, indicatorCornerRadius, indicatorCornerRadius, mRoundRectPaint)
        }
        // Base labels are drawn over the bar and then overdrawn inside the clip by the select
        // labels.
        drawTabTextList(canvas, mBaseTextPaint) // 기본 텍스트 그리기

        when (tabAnimationStyle) {
            // Styles 1 and 2 fade the select text, and at the halfway point the window jumps to
            // the next tab; the other styles slide the window linearly.
            1, 2 -> if (animationOffset < 0.5f) {
                mSelectTextPaint.alpha = (255 * (1 - animationOffset * 2)).toInt()
            } else {
                mSelectTextPaint.alpha = ((animationOffset - 0.5f) * 2 * 255).toInt()
                currentLeft = originNextLeft
                currentRight = originNextRight
            }
            else -> {
                currentLeft += (originNextLeft - currentLeft) * animationOffset
                currentRight += (originNextRight - currentRight) * animationOffset
            }
        }
        // The clip is the selection window inset by half the padding and covering the full height.
        // It is set last so that it affects only the select pass, which makes labels change color
        // only where the window covers them.
        circlePath.reset()
        circlePath.addRoundRect(
            currentLeft + (textHorizontalPadding / 2).toFloat(),
            0f,
            currentRight - (textHorizontalPadding / 2).toFloat(),
            height.toFloat(),
            0f,
            0f,
            Path.Direction.CW
        )
        canvas.clipPath(circlePath)
        drawTabTextList(canvas, mSelectTextPaint) // 선택 텍스트 그리기
    }

    /**
     * Width always comes from the tab content and ignores widthMeasureSpec; height is the spec's
     * size. calculateTabOrder must follow calculateWidth because it overwrites the lefts.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if(DEBUG) {
            Log.e(
                TAG,
                "onMeasure currentPosition : $currentPosition, nextPosition: $nextPosition, animationOffset: $animationOffset}"
            )
        }
        val calculatedWidth = calculateWidth()

        //순서 바뀜이 들어왔을경우 위치값 다시 계산
        if (tabOrderStyle == 1) calculateTabOrder()
        setMeasuredDimension(calculatedWidth.toInt(), MeasureSpec.getSize(heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Caches half the measured height once the size is known.
        mCenterHeight = measuredHeight.toFloat() / 2
    }

    /**
     * A click counts only when down and up land on the same tab and that tab is not current.
     * Returning true keeps later events coming, so ACTION_UP arrives. When the view is disabled,
     * isClickable is returned instead.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if(isAnimating) {
            return true
        }
        val result = isClickable
        if (!isEnabled) {
            return result
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val clickIndex = findClickIndex(event.x)
                if (clickIndex != -1 && currentPosition != clickIndex) {
                    touchDownPosition = clickIndex
                    mIsPointerActionDown = true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (mIsPointerActionDown) {
                    val clickIndex = findClickIndex(event.x)
                    if (touchDownPosition == clickIndex && clickIndex != -1 && currentPosition != clickIndex) {
                        // Changing the pager item makes the pager report scrolling, which reaches
                        // scrollToTab and moves the indicator.
                        viewPager?.currentItem = clickIndex
                        onTabClickListener?.onTabClick(clickIndex)
                        if (isTabClickGoneRedDot) {
                            setDotFlags(clickIndex, false)
                        }
                        // Runs the empty listener registered in init, along with the platform's
                        // click handling.
                        performClick()
                    }
                    mIsPointerActionDown = false
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                mIsPointerActionDown = false
            }
        }
        return true
    }

    /**
     * Maps onPageScrolled values to tab state. Example: position 2 and offset 0.3 give current 2,
     * next 3 and offset 0.3. Past the last tab, next wraps to 0 when tabOrderStyle is nonzero,
     * otherwise it stays on current.
     */
    fun scrollToTab(position: Int, positionOffset: Float) {
        animationOffset = positionOffset
        currentPosition = if (position < 0) 0 else position
        nextPosition = position + 1
        if (nextPosition > lastPageIndex) {
            nextPosition = if(tabOrderStyle != 0) {
                0
            } else {
                currentPosition
            }
        }

        // A full offset snaps to the next tab with no pending animation.
        if (positionOffset == 1f) {
            animationOffset = 0f
            currentPosition = nextPosition
        }
        postInvalidateOnAnimation()
    }

    /**
     * Recolors the indicator paint and the stored base color; the label paint keeps its color, and
     * no redraw is requested.
     */
    fun setBaseColor(baseTextColor: Int) {
        this.baseTextColor = baseTextColor
        mRoundRectPaint.color = baseTextColor
    }

    fun setBaseColorToSelectTextColor() {
        setBaseColor(selectTextColor)
    }

    fun setDotColor(dotColor: Int) {
        this.dotColor = dotColor
        mRedDotPaint.color = dotColor
    }

    /**
     * The current tab never gets a dot unless isForce is set. postInvalidate lets this be called
     * off the UI thread.
     */
    fun setDotFlags(position: Int, enabled: Boolean, isForce: Boolean = false) {
        if (position == currentPosition && !isForce) {
            redDotFlagList.put(position, false)
        } else {
            redDotFlagList.put(position, enabled)
        }
        postInvalidate()
    }

    fun setIndicatorColor(@ColorInt indicatorColor: Int) {
        this.indicatorColor = indicatorColor
        mRoundRectPaint.color = indicatorColor
        postInvalidateOnAnimation()
    }

    /**
     * This and the thickness setter take effect on the next draw; neither requests one.
     */
    fun setIndicatorCornerRadius(@Px radius: Float) {
        this.indicatorCornerRadius = radius
    }

    fun setIndicatorThickness(@Px thickness: Float) {
        this.indicatorThickness = thickness
    }

    /**
     * Listeners are dropped; tab clicks are reported through onTabClickListener.
     */
    override fun setOnClickListener(l: OnClickListener?) {}
    fun setTabAnimationStyle(tabAnimationStyle: Int) {
        this.tabAnimationStyle = tabAnimationStyle
    }

    fun setTabClickGoneRedDot(isGone: Boolean) {
        this.isTabClickGoneRedDot = isGone
    }

    /**
     * Resets every new position to the default padding and margin, then requests layout so
     * onMeasure recomputes widths and lefts.
     */
    fun setTabList(tabList: Array<String>) {
        tabNameList.clear()
        tabNameList.addAll(tabList)
        for (i in tabList.indices) {
            setTextHorizontalPaddingAndMargin(i, defaultTabViewTextHorizontalPadding, defaultTabViewHorizontalTextMargin)
        }
        lastPageIndex = tabNameList.size - 1
        requestLayout()
    }

    /**
     * Also changes the default padding that negative stored values fall back to.
     */
    fun setTabListWithPadding(tabList: Array<String>, textHorizontalPadding: Int) {
        defaultTabViewTextHorizontalPadding = textHorizontalPadding
        tabNameList.clear()
        tabNameList.addAll(tabList)
        for (i in tabList.indices) {
            setTextHorizontalPaddingAndMargin(i, defaultTabViewTextHorizontalPadding, defaultTabViewHorizontalTextMargin)
        }
        lastPageIndex = tabNameList.size - 1
        requestLayout()
    }

    /**
     * Applies at the next measure, since no layout is requested here.
     */
    fun setTabOrderStyle(tabOrderStyle: Int) {
        this.tabOrderStyle = tabOrderStyle
    }

    /**
     * Keeps the existing per-position padding and margin. Widths are computed right away, but the
     * dirty flag is set after that, so findCurrentTabLeftRight returns the sentinel until
     * onMeasure recomputes.
     */
    fun setTabTextList(textList: List<CharSequence>) {
        tabNameList.clear()
        tabNameList.addAll(textList)
        lastPageIndex = tabNameList.size - 1
        calculateWidth()
        requestLayout()
        isDirtyLayout = true
    }

    /**
     * The unselected state color goes to the base paint and the selected one to the select paint,
     * with white and black as fallbacks.
     */
    fun setTextColor(tabViewTextColors: ColorStateList) {
        mBaseTextPaint.color = tabViewTextColors.getColorForState(
            intArrayOf(-android.R.attr.state_selected),
            ContextCompat.getColor(context, color.white)
        )
        mSelectTextPaint.color = tabViewTextColors.getColorForState(
            intArrayOf(android.R.attr.state_selected),
            ContextCompat.getColor(context, color.black)
        )
    }

    /**
     * Null is ignored; label widths change only at the next layout pass.
     */
    fun setTextFont(typeface: Typeface?) {
        if (typeface == null) return
        mBaseTextPaint.typeface = typeface
        mSelectTextPaint.typeface = typeface
    }

    fun setTextHorizontalPaddingAndMargin(position: Int, textHorizontalPadding: Int, textHorizontalMargin: Int) {
        textHorizontalPaddingList.put(position, textHorizontalPadding)
        textHorizontalMarginList.put(position, textHorizontalMargin)
    }

    fun setTextSize(textSize: Float) {
        mBaseTextPaint.textSize = textSize
        mSelectTextPaint.textSize = textSize
    }

    fun setindicatorBottomMargin(indicatorBottomMargin: Float) {
        this.indicatorBottomMargin = indicatorBottomMargin
    }

    /**
     * onPageScrolled drives the indicator, and onPageSelected clears the selected page's dot when
     * isTabClickGoneRedDot is set; no starting position is set here.
     */
    fun setupWithViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                scrollToTab(position, positionOffset)
                if (DEBUG) {
                    Log.e(TAG, "onPageScrolled - position $position, positionOffset : $positionOffset")
                }
            }

            override fun onPageSelected(position: Int) {
                if (isTabClickGoneRedDot) {
                    setDotFlags(position, false)
                }
                if (DEBUG) {
                    Log.e(TAG, "onPageSelected - position $position ")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        this.viewPager = viewPager
    }

    interface OnTabClickListener {
        fun onTabClick(index: Int)
    }

    /**
     * Called from onTouchEvent right after the pager item is changed.
     */
    var onTabClickListener: OnTabClickListener? = null
    private var viewPager: ViewPager? = null

}
