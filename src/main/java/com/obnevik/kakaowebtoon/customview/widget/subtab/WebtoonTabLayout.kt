/*
 * A horizontally scrolling tab strip that wraps a single IndicatorTabView in a FrameLayout child
 * and can follow a ViewPager. Construction reads styled attributes into sizes, colors, a font and
 * an optional initial tab list, then builds the tab view through setTabList. setViewPager installs
 * an inner page-change listener. That listener moves the indicator while pages scroll, records the
 * selected page, and scrolls the strip once paging settles so the current tab stays in view.
 * During layout, content wider than the available space triggers a single rebuild with scroll-mode
 * padding, start alignment and a fading edge colored by getSolidColor.
 */
package com.obnevik.kakaowebtoon.customview.widget.subtab

import com.obnevik.kakaowebtoon.util.getDpToPx
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.HorizontalScrollView

import androidx.customview.view.AbsSavedState
import androidx.viewpager.widget.ViewPager

import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.customview.widget.IndicatorTabView
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.util.dpToPx

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

/**
 * WebtoonTabLayout
 *
 * Description:
 * - 상단 탭 레이아웃 (IndicatorTabView사용)
 *
 */
class WebtoonTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalScrollView(context, attrs, defStyle) {

    private val TAG = "WebtoonTabLayout"

    private var indicatorTabView: IndicatorTabView? = null

    /**
     * These are read once in init from styled attributes and reused whenever setTabList creates a
     * new tab view.
     */
    private val tabViewTextSize: Float
    private val defaultTabViewTextHorizontalPadding: Int
    private val scrollTabTextHorizontalPadding: Int
    private val defaultTabViewTextMargin: Int
    private val gradientWidth: Int

    private var tabViewTextColors: ColorStateList
    private var selectedPosition: Int = 0
    private var tabList: List<String>? = null
    private var textFont: Typeface? = null


    /**
     * Becomes true once setTabList rebuilds in scroll mode, which stops onLayout from rebuilding
     * again on every layout pass.
     */
    private var isScrollModeModifyPadding = false

    private var paddingHorizontal: Int = 0

    /**
     * 그라디언트 색상값
     */
    private var gradientColor: Int = 0


    fun clearDotFlags() {
        indicatorTabView?.clearDotFlags()
    }

    /**
     * The framework paints horizontal fading edges with this color when it is nonzero, so
     * setGradientColor decides the gradient tint.
     */
    override fun getSolidColor(): Int {
        return gradientColor
    }

    private var viewPager: ViewPager? = null

    private var pageChangeListener: InternalViewPagerListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps the listener registered once, even when attach follows
        // setViewPager or happens repeatedly.
        val listener = pageChangeListener ?: return
        viewPager?.removeOnPageChangeListener(listener)
        viewPager?.addOnPageChangeListener(listener)
    }

    override fun onDetachedFromWindow() {
        // Unregisters so paging stops driving a detached view; onAttachedToWindow registers the
        // same listener again.
        pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
        super.onDetachedFromWindow()
    }

    /**
     * 연결할 ViewPager와 설정
     */
    fun setViewPager(viewPager: ViewPager?) {
        // Only add our listener for a new ViewPager that has an adapter
        if (this.viewPager != viewPager) {
            // When the pager changes, the listener is taken off the old pager first and dropped.
            pageChangeListener?.let { this.viewPager?.removeOnPageChangeListener(it) }
            pageChangeListener = null
        }
        // A listener is installed only for a different, non-null pager that already has an
        // adapter. Passing the same pager again changes nothing, and passing null only clears the
        // old link.
        if (viewPager != null && this.viewPager != viewPager && viewPager.adapter != null) {
            // Tab clicks are routed to the pager only once one is attached; setTabList applies the
            // same rule to tab views it creates later.
            indicatorTabView?.onTabClickListener = subTabClickListener
            // Now we'll add our page change listener
            val listener = InternalViewPagerListener()
            pageChangeListener = listener
            viewPager.addOnPageChangeListener(listener)
            // Seeds the saved position from the pager so state saved before any page change is
            // still correct.
            selectedPosition = viewPager.currentItem
        }

        this.viewPager = viewPager
    }

    private val subTabClickListener = object : IndicatorTabView.OnTabClickListener{
        override fun onTabClick(position: Int) {
            // The external listener is told first, then the pager jumps directly to the tapped
            // page without a smooth scroll.
            onTabClickListener?.onTabClick(position)
            viewPager?.setCurrentItem(position, false)
        }
    }

    init {

        isHorizontalScrollBarEnabled = false

        val displayMetrics = resources.displayMetrics
        val densityDpi = displayMetrics.density
        // The fallback text size is 12sp converted to pixels for the current display.
        val defaultTabViewTextSize = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, displayMetrics)

        val styledAttributes = context.obtainStyledAttributes(
            attrs, R.styleable.WebtoonTabLayout, defStyle, 0)

        tabViewTextColors = styledAttributes.getColorStateList(
            R.styleable.WebtoonTabLayout_wtl_defaultTabTextColor) ?: ColorStateList.valueOf(Color.BLACK)
        tabViewTextSize = styledAttributes.getDimension(
            R.styleable.WebtoonTabLayout_wtl_defaultTabTextSize,
            defaultTabViewTextSize
        )

        defaultTabViewTextHorizontalPadding = styledAttributes.getDimensionPixelSize(
            R.styleable.WebtoonTabLayout_wtl_defaultTabTextHorizontalPadding, 0)
        defaultTabViewTextMargin = styledAttributes.getDimensionPixelSize(
            R.styleable.WebtoonTabLayout_wtl_defaultTabMargin, 0)
        scrollTabTextHorizontalPadding = styledAttributes.getDimensionPixelSize(
            R.styleable.WebtoonTabLayout_wtl_scrollTabTextHorizontalPadding, 0)

        paddingHorizontal = styledAttributes.getDimensionPixelSize(R.styleable.WebtoonTabLayout_wtl_paddingHorizontal, 0)

        val textFontResourceId: Int = styledAttributes.getResourceId(R.styleable.WebtoonTabLayout_wtl_text_font, 0)
        // The font is loaded only for a real resource id and never in the layout editor preview.
        if (textFontResourceId > 0 && !isInEditMode) {
            textFont = TypefaceUtil.getTypeface(context, textFontResourceId)
        }

        // Becomes null when the attribute is absent, in which case the setTabList call below
        // builds nothing.
        tabList = styledAttributes.getTextArray(R.styleable.WebtoonTabLayout_wtl_value_array)?.map{it.toString()}?.toList()

        gradientWidth = styledAttributes.getDimensionPixelSize(R.styleable.WebtoonTabLayout_wtl_gradient_width, 0)

        // setTabList reads viewPager and subTabClickListener, which are declared above this block
        // and so are already initialized here.
        setTabList(tabList)

        styledAttributes.recycle()

    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercepting every event while disabled keeps touches away from the tabs, so tab clicks
        // do not fire.
        return if (!isEnabled) {
            // 스크롤이 되지 않도록 이벤트 인터셉터.
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount > 0) {
            val firstChild =  getChildAt(0)
            val firstChildWidth = firstChild.measuredWidth
            val firstLayoutParams = (firstChild.layoutParams as FrameLayout.LayoutParams)
            val firstLayoutParamsMargin = firstLayoutParams.leftMargin + firstLayoutParams.rightMargin
            // The content counts as scrollable when it is wider than this view's inner width minus
            // the child's margins. For example, with a width of 360, no padding or margins and
            // content 420 wide, the strip is scrollable and starts at the left.
            val isScrollable = firstChildWidth > measuredWidth - paddingStart - paddingEnd - firstLayoutParamsMargin
            firstLayoutParams.gravity = if (isScrollable) {
                if (!isScrollModeModifyPadding) {
                    // Rebuilds the tab view with scroll padding and a 17dp minimum start/end
                    // margin; the flag set inside prevents repeating this.
                    setTabList(tabList, true)
                }
                Gravity.START
            } else {
                Gravity.CENTER_HORIZONTAL
            }
            if (isScrollable) {
                // The fading edge is only switched on here; a strip that later fits again keeps
                // the edge.
                setFadingEdgeLength(gradientWidth)
                isHorizontalFadingEdgeEnabled = true // Set the same gradient color.
            }
        }

        super.onLayout(changed, l, t, r, b)
    }

    /**
     * OnSavedInstance States
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // Without a parent state, null is returned and the selected position is not saved.
        val savedState = if (superState != null) {
            SavedState(superState)
        } else {
            null
        }
        savedState?.let {
            it.selectedPosition = selectedPosition
        }
        return savedState
    }
    /**
     * OnRestoreInstance States
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        // This cast throws if the view receives a state it did not create.
        state as SavedState
        super.onRestoreInstanceState(state.superState)
        selectedPosition = state.selectedPosition
    }

    var onTabClickListener: OnTabClickListener? = null
    fun interface OnTabClickListener {
        fun onTabClick(index: Int)
    }


    private var DEBUG = false


    /**
     * Keeps the indicator and the scroll position in sync with the ViewPager.
     */
    private inner class InternalViewPagerListener : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {

            if (DEBUG) {
                Log.e(
                    TAG, "onPageScrollStateChanged " + state +
                            ", " + selectedPosition
                )
            }

            when (state) {
                ViewPager.SCROLL_STATE_IDLE -> {

                    // Without a tab view, the bounds fall back to (0, 0), which scrolls the strip
                    // back to the start if it was scrolled.
                    val leftRight = indicatorTabView?.findCurrentTabLeftRight() ?: Pair(0F, 0F)
                    val left = leftRight.first
                    val right = leftRight.second

                    val startX = scrollX
                    val endX = measuredWidth + scrollX

                    if (DEBUG) {
                        Log.e(
                            TAG, "onPageScrollStateChanged " + selectedPosition + ", (" + left + ", " + right +
                                    "), (" + startX + ", " + endX + "), " + scrollX
                        )
                    }

                    // This scrolls just far enough to bring the current tab into the visible
                    // range. For example, a tab right edge of 500 with a visible range of 0 to 360
                    // scrolls by 140; a left edge of 40 while scrollX is 100 scrolls by -60.
                    if (right > endX) {
                        smoothScrollBy((right - endX).toInt(), 0)
                    } else if (left < startX) {
                        smoothScrollBy((left - startX).toInt(), 0)
                    }
                }
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            if (DEBUG) {
                Log.e(
                    TAG, "onPageScrolled " + position + ", " +
                            positionOffset
                )
            }

            // The offset is the fraction between position and the next page, so the indicator is
            // moved continuously as the user drags.
            indicatorTabView?.scrollToTab(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            if (DEBUG) {
                Log.e(TAG, "onPageSelected $position")
            }
            selectedPosition = position
        }
    }

    /**
     * Carries only the selected position. writeToParcel writes it after the parent state, which is
     * the order both Parcel constructors read it back.
     */
    class SavedState : AbsSavedState {
        var selectedPosition = 0

        constructor(superState: Parcelable) : super(superState)
        constructor(`in`: Parcel) : super(`in`) {
            selectedPosition = `in`.readInt()
        }

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            selectedPosition = source.readInt()
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            super.writeToParcel(dest, flags)
            dest.writeInt(selectedPosition)
        }

        /**
         * The creator uses the constructor without a class loader.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(
                        `in`: Parcel
                    ): SavedState {
                        return SavedState(`in`)
                    }

                    override fun newArray(
                        size: Int
                    ): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    fun setGradientColor(gradientColor: Int) {
        this.gradientColor = gradientColor
    }

    fun setHomeBottomTabIndicator() {
        // Restyles an existing tab view for a white indicator and dot; it has no effect before a
        // tab view is created.
        indicatorTabView?.let{
            it.setTabClickGoneRedDot(false)
            it.setBaseColorToSelectTextColor()
            it.setIndicatorColor(Color.WHITE)
            it.setDotColor(Color.WHITE)
        }
    }

    fun setTabList(
        pTabList: List<String>?,
        isScrollResetPadding: Boolean = false
    ) {
        // A null list is ignored, leaving the current tabs unchanged.
        pTabList?.let {
            tabList = it

            // Scroll-mode rebuild: the old tab view and its frame are discarded so that a new view
            // is created below with the scroll padding.
            if (isScrollResetPadding) {
                isScrollModeModifyPadding = isScrollResetPadding
                indicatorTabView = null
                removeAllViews()
            }

            // A new tab view is created only when none exists; otherwise only its texts are
            // replaced at the end.
            if (indicatorTabView == null) {
                indicatorTabView = IndicatorTabView(context).also {
                    it.setIndicatorThickness(2f.getDpToPx())
                    it.setIndicatorCornerRadius(5f.getDpToPx())
                    // The value 2 is passed through to IndicatorTabView.setTabAnimationStyle.
                    it.setTabAnimationStyle(2)
                    if (viewPager != null) {
                        it.onTabClickListener = subTabClickListener
                    }
                    it.setTextColor(tabViewTextColors)
                    it.setTextSize(tabViewTextSize)

                    it.minStartEndMargin = if (isScrollResetPadding) 17.getDpToPx() else 0
                    val padding = if (isScrollResetPadding) {
                        scrollTabTextHorizontalPadding
                    } else {
                        defaultTabViewTextHorizontalPadding
                    }

                    for (index in 0 until pTabList.size) {
                        // Each tab receives the full padding, but only half the configured margin,
                        // so that adjacent tabs together add up to it. For example, a margin of 16
                        // gives 8 on each side.
                        it.setTextHorizontalPaddingAndMargin(index, padding, defaultTabViewTextMargin/2)
                    }
                }

                val frameLayout = FrameLayout(indicatorTabView!!.context)

                // Add View to FrameLayout
                val frameParameters = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT
                )
                // The tab view is centered at first; onLayout switches it to start alignment when
                // the content overflows.
                frameParameters.gravity = Gravity.CENTER_HORIZONTAL
                frameLayout.addView(indicatorTabView, frameParameters)

                addView(frameLayout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            }

            // Texts are applied on every call, both to a newly built tab view and to an existing
            // one.
            indicatorTabView!!.setTabTextList(it)
        }
    }

    fun updateDotFlags(tabPosition: Int, isConsecutiveNewContent: Boolean, isForce: Boolean) {
        // Forwards to the tab view and does nothing while none exists.
        indicatorTabView?.setDotFlags(tabPosition, isConsecutiveNewContent, isForce)
    }
}
