/*
 * Lays out an endlessly scrolling row of tabs kept in step with an InfiniteViewPager, creating
 * only the tabs that fit on screen. Tab positions are unbounded integers; the Adapter wraps each
 * into its item range when binding, and TabHolders go into a pool when their views scroll off
 * either edge. Pager scroll callbacks set scrollX and refill both sides, while page selection
 * rebases all children so the selected tab sits at the center. onLayout drops off-screen tabs,
 * places a centered tab when none exist, then fills left and right, so the adapter must be set
 * before layout or no tabs appear. Touches on the tab row are also forwarded to the pager.
 */
package com.obnevik.kakaowebtoon.customview.widget.smarttab

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.InfiniteViewPager
import androidx.viewpager.widget.ViewPager
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil

class InfinityTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {
    private val TAG = "InfinityTabLayout"

    /**
     * Holds TabHolders whose views were removed off-screen; ensureTabView takes from it before
     * asking the adapter for a new holder, and it is emptied on detach.
     */
    private val recycledTabPool = RecycledTabPool()
    /**
     * Corner radius of the rounded outline that clips each tab; 0 when the attribute is absent,
     * giving square corners.
     */
    private val tabViewRadius: Float
    /**
     * Pixel gap between neighboring tabs, used both when placing tabs and when turning a page
     * offset into a scroll distance.
     */
    private val tabViewHorizontalGap: Int
    /**
     * Height given to every tab's layout params; when the attribute is absent it is MATCH_PARENT,
     * which onMeasure turns into an exact spec of this layout's height.
     */
    private val tabViewHeight: Int
    private val tabViewTextColors: ColorStateList
    private val tabViewTextSize: Float
    private val tabViewTextHorizontalPadding: Int
    private val tabViewTextMinWidth: Int
    /**
     * Set only when the font attribute names a resource and the view is not in edit mode; text
     * tabs then use it in bold.
     */
    private var textFont: Typeface? = null
    private var adapter: Adapter? = null
    /**
     * Unbounded tab position of the selected page, copied from the pager in onPageSelected;
     * fillCenter creates this tab and reLayoutChild centers it.
     */
    private var currentCenterPosition: Int = 0
    /**
     * Last pager scroll state; any value other than idle makes onInterceptTouchEvent take new
     * touch-downs away from the tabs.
     */
    private var scrollState: Int = 0
    private var viewPager: InfiniteViewPager? = null
    private var onTabClickListener: OnTabClickListener? = null

    var needShowAnimation = false

    /**
     * Time of the last accepted ACTION_DOWN, in System.currentTimeMillis milliseconds.
     */
    private var lastClickTime = 0L
    /**
     * A touch-down within 250 ms of the last accepted one is intercepted and never reaches a tab.
     */
    private val DOUBLE_CLICK_TIME = 250L

    /**
     * When true, layout and scroll steps are logged under TAG.
     */
    private var DEBUG = false

    init {
        isHorizontalScrollBarEnabled = false

        val displayMetrics = resources.displayMetrics
        val density = displayMetrics.density

        val tabViewTextSpSize = 12f
        // 12sp converted to pixels with the display's font scale, used when itl_tab_TextSize is
        // absent.
        val tabViewTextDefaultSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, tabViewTextSpSize, displayMetrics)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfinityTabLayout, defStyle, 0)
        var tabViewTextColors = typedArray.getColorStateList(R.styleable.InfinityTabLayout_itl_tab_TextColor)
        val tabViewTextSize = typedArray.getDimension(R.styleable.InfinityTabLayout_itl_tab_TextSize, tabViewTextDefaultSize)
        // Defaults to 16dp per side; at density 3 that is 48 px on the left and right.
        val tabViewTextHorizontalPadding = typedArray.getDimensionPixelSize(R.styleable.InfinityTabLayout_itl_tab_TextHorizontalPadding, (density * 16).toInt())
        // Defaults to 0, which createTextTabView treats as no minimum width.
        val tabViewTextMinWidth = typedArray.getDimensionPixelSize(R.styleable.InfinityTabLayout_itl_tab_TextMinWidth, (density * 0).toInt())

        tabViewRadius = typedArray.getDimension(R.styleable.InfinityTabLayout_itl_tab_OutlineRadius, 0f)
        tabViewHorizontalGap = typedArray.getDimensionPixelSize(R.styleable.InfinityTabLayout_itl_tab_HorizontalGap, 0)
        tabViewHeight = typedArray.getDimensionPixelSize(R.styleable.InfinityTabLayout_itl_tab_height, ViewGroup.LayoutParams.MATCH_PARENT)

        // A resource id of 0 means no font was given; fonts are skipped in edit mode so the layout
        // editor can render the view.
        val fontID = typedArray.getResourceId(R.styleable.InfinityTabLayout_itl_tab_text_font, 0)
        if(fontID > 0 && !isInEditMode) {
            textFont = TypefaceUtil.getTypeface(context, fontID)
        }
        // All attribute values are read before this, since a recycled TypedArray must not be used
        // again.
        typedArray.recycle()

        if (tabViewTextColors == null) {
            // No text color attribute given, so default to (nearly opaque) black.
            tabViewTextColors = ColorStateList.valueOf(-67108864)
        }

        this.tabViewTextColors = tabViewTextColors
        this.tabViewTextSize = tabViewTextSize
        this.tabViewTextHorizontalPadding = tabViewTextHorizontalPadding
        this.tabViewTextMinWidth = tabViewTextMinWidth

        // Lets tabs draw outside this view's bounds instead of being clipped.
        clipChildren = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Preview tabs are added only in the layout editor; at runtime every tab comes from the
        // adapter.
        if (!isInEditMode) return

        for (tabTitle in arrayOf("TOP", "웹툰원작", "소설원작", "랭킹", "선물함", "보관함", "장르1", "장르2", "장르3", "장르4", "장르5")) {
            addView(createTextTabView(tabTitle).apply {
                if (tabTitle == "TOP") {
                    // The first preview tab is shown selected so the editor displays the selected
                    // text color.
                    isSelected = true
                }
            })
        }
    }

    // Page change listener for ViewPager
    private inner class InternalViewPagerListener : androidx.viewpager.widget.ViewPager.OnPageChangeListener, InfiniteViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Each scroll frame recomputes scrollX from the page index and fraction and refills
            // both edges.
            scrollToTab(position, positionOffset)
        }

        override fun onPageScrollStateChanged(state: Int) {
            scrollState = state
        }

        override fun onPageSelected(position: Int) {
            // Reads the pager's currentItem rather than the callback argument, and falls back to 0
            // when no pager is set.
            currentCenterPosition = viewPager?.currentItem ?: 0

            if (DEBUG) Log.w(TAG, "onPageSelected : $position, currentCenterPosition: $currentCenterPosition")

            // If the selected tab is a child, everything is rebased around it and selection flags
            // are updated; otherwise all children are removed so the next layout rebuilds the row
            // from the center through fillCenter.
            if (reLayoutChild()) {
                // (일부) 선택 처리를 변경한다.
                val childCount = childCount

                for (index in 0 until childCount) {
                    getChildAt(index)?.apply {
                        val tabPosition = getTabPosition(this)
                        // Only the child whose unbounded position equals the center is selected,
                        // so a tab showing the same adapter item one full cycle away stays
                        // unselected.
                        isSelected = (currentCenterPosition == tabPosition)
                    }
                }
            } else {
                // 재선정 불가능하다면, 초기화해야 한다.
                removeAllViews()
            }
        }
    }

    /**
     * Moves every child by the distance from the center tab's midpoint to this view's midpoint and
     * adds the same distance to scrollX, returning false when no child holds the center position.
     * Because children and scrollX shift together, nothing moves on screen; the center tab just
     * becomes centered at scrollX 0, which scrollToTab relies on. Example: width 1080, center tab
     * left 600 and width 200 gives distance 540 - 700 = -160.
     */
    private fun reLayoutChild(): Boolean {
        if (DEBUG) Log.e(TAG, "reLayoutChild / currentCenterPosition : $currentCenterPosition")
        val childCount = childCount

        val centerView = findViewByTabPosition(currentCenterPosition) ?: return false
        val distance = (measuredWidth / 2) - (centerView.left + (centerView.measuredWidth / 2))
        if (DEBUG) Log.w(TAG, "reLayoutChild / distance : $distance")

        // 자식을 화면 중앙으로 distance 만큼 이동
        // 스크롤값을 distance 만큼 변경

        (0 until childCount).map { getChildAt(it) }.forEach {
            if (DEBUG) Log.w(TAG, "reLayoutChild / before child : $it")
            it.offsetLeftAndRight(distance)
            if (DEBUG) Log.w(TAG, "reLayoutChild / after child : $it")
        }

        if (DEBUG) Log.w(TAG, "reLayoutChild / before scrollX : $scrollX")
        // Offsetting scrollX by the same amount keeps each child's on-screen position unchanged.
        scrollX += distance
        if (DEBUG) Log.w(TAG, "reLayoutChild / after scrollX : $scrollX")

        return true
    }


    /**
     * Must be called before the first layout; without an adapter ensureTabView returns null and no
     * tabs are created.
     */
    fun setAdapter(adapter: Adapter) {
        this.adapter = adapter
    }

    fun setViewPager(viewPager: InfiniteViewPager?) {
        this.viewPager = viewPager

        // Each call registers another listener; listeners added by earlier calls stay on their
        // pager.
        viewPager?.addOnPageChangeListener(InternalViewPagerListener())
    }

    fun setOnTabClickListener(onTabClickListener: OnTabClickListener) {
        this.onTabClickListener = onTabClickListener
    }

    /**
     * On ACTION_DOWN, returns true to take the whole gesture from the tabs when it comes within
     * 250 ms of the last accepted down or while the pager is not idle, so rapid taps and taps
     * during page motion select nothing. Other events, apart from cancel and outside, are also
     * passed to the pager's onTouchEvent so a drag on the tab row moves pages, and the default
     * interception result is returned.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if(ev != null && MotionEvent.ACTION_DOWN == ev.action) {
            val currentClickTime = System.currentTimeMillis()
            val deltaClickTime = currentClickTime - lastClickTime

            if(deltaClickTime < DOUBLE_CLICK_TIME || scrollState != ViewPager.SCROLL_STATE_IDLE) {
                return true
            }
            // Only accepted downs update the time, so each rapid tap is measured against the last
            // tap that got through.
            lastClickTime = currentClickTime
        }

        if(ev != null
                && (MotionEvent.ACTION_CANCEL == ev.action || MotionEvent.ACTION_OUTSIDE == ev.action)) {
            return super.onInterceptTouchEvent(ev);
        }

        // findPointerIndex(0) looks up pointer id 0; a negative index means that pointer is not in
        // the event, and the event is not forwarded.
        val pointerId = ev?.findPointerIndex(0) ?: -1
        if(pointerId < 0) {
            return super.onInterceptTouchEvent(ev)
        }

        viewPager?.onTouchEvent(ev)

        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Converts the pager's position and fraction into a scrollX measured from the centered tab. If
     * the position matches the center tab's item, the swipe heads right and scrollX grows with the
     * center tab's width plus gap; otherwise the pager reports the page before, and scrollX goes
     * negative using the left neighbor and 1 - positionOffset. Example: center width 200, gap 20,
     * offset 0.5 gives distance -110 and scrollX 110; a left tab of width 180 at offset 0.25 gives
     * distance 150 and scrollX -150.
     */
    private fun scrollToTab(position: Int, positionOffset: Float) {
        if (childCount == 0) return

        if (DEBUG) Log.e(TAG, "position: $position, positionOffset: $positionOffset")

        val centerView: View = findViewByTabPosition(currentCenterPosition) ?: return
        // The center tab's unbounded position is wrapped into 0 until itemCount before comparing
        // it with the pager's position.
        val centerViewAdapterPosition = convertAdapterPosition(getTabPosition(centerView))
        val distance: Float = if (centerViewAdapterPosition == position) {
            // 중앙뷰가 가변하지 않았다면, 그 크기를 구해야 한다.
            -(centerView.measuredWidth + tabViewHorizontalGap) * positionOffset
        } else {
            // 중앙뷰가 가변되었다면, 그 크기를 구해야 한다.
            findViewByTabPosition(currentCenterPosition - 1)?.let {
                (it.measuredWidth + tabViewHorizontalGap) * (1f - positionOffset)
            } ?: return
        }

        if (DEBUG) Log.e(TAG, "distance: $distance, centerViewAdapterPosition: $centerViewAdapterPosition, centerView: $centerView")

        // A negative distance gives a positive scrollX, moving the content left on screen.
        scrollX = -(distance.toInt())

        // Both sides are filled after each scroll so tabs entering view exist; off-screen tabs are
        // removed only during onLayout.
        fillLeftSide()
        fillRightSide()
    }

    /**
     * Tabs default to content width and the configured tab height.
     */
    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tabViewHeight)

    /**
     * Any supplied params are discarded, so sizes set on a tab's own params are replaced by the
     * defaults.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): ViewGroup.LayoutParams = generateDefaultLayoutParams()

    /**
     * Only this class's LayoutParams pass, since they carry the tabHolder; params that fail are
     * replaced through generateLayoutParams when a child is added.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean = p is LayoutParams && super.checkLayoutParams(p)

    /**
     * This view takes exactly the sizes of the incoming specs. MATCH_PARENT children get an exact
     * spec of the full width minus margins, or of the full height; other children use the standard
     * child spec with padding and margins removed.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val childCount = childCount
        (0 until childCount).map { getChildAt(it) }.forEach {
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams

            val totalHorizontalMargins = lp.leftMargin + lp.rightMargin
            val totalVerticalMargins = lp.topMargin + lp.bottomMargin

            it.measure(if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) MeasureSpec.makeMeasureSpec(widthSize - totalHorizontalMargins, MeasureSpec.EXACTLY) else {
                getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight + totalHorizontalMargins, lp.width)
            }, if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY) else {
                getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom + totalVerticalMargins, lp.height)
            })
        }

        setMeasuredDimension(widthSize, heightSize)
    }

    /**
     * Pooled holders lose their link to their views and the pool is emptied; the pager reference
     * is also dropped, so tab clicks and touch forwarding reach no pager until setViewPager is
     * called again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        recycledTabPool.clear()
        viewPager = null
    }

    /**
     * Keeps each child at its current bounds, then drops off-screen children, places a centered
     * tab only when none remain and fills both sides. Removal comes first so the fills measure
     * free space from edges that are still on screen.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (DEBUG) Log.e(TAG, "onLayout changed : $changed")

        // While true, addView and removeView use their in-layout variants, which do not request
        // another layout during this pass.
        mInLayout = true
        val childCount = childCount
        (0 until childCount).map { getChildAt(it) }.forEach {
            // Children keep the positions earlier scrolling and rebasing gave them instead of
            // being recomputed.
            layoutDecoratedWithMargins(it, it.left, it.top, it.right, it.bottom)
        }

        removeOutsideView()

        fillCenter()
        fillLeftSide()
        fillRightSide()

        mInLayout = false
    }

    /**
     * Runs only when there are no children, at first layout or after onPageSelected cleared them.
     * It centers the tab for currentCenterPosition and selects it; e.g. width 1080 and a 200 px
     * tab give left 440 and right 640.
     */
    private fun fillCenter() {
        if(getChildCount() > 0) {
            return
        }

        val position = currentCenterPosition

        val child = ensureTabView(position) ?: return
        measureChildWithMargins(child, 0, 0)

        // Offsets to x-coordinates to indicate the boundary of child view
        val childLeft = measuredWidth / 2 - child.measuredWidth / 2
        // Every tab's top is paddingTop; tabs are not centered vertically.
        val childTop = paddingTop
        val childRight = childLeft + child.measuredWidth
        val childBottom = childTop + child.measuredHeight
        if (DEBUG) Log.w(TAG, "fillCenter / childLeft : $childLeft, childRight : $childRight")
        layoutDecoratedWithMargins(child, childLeft, childTop, childRight, childBottom)

        child.isSelected = true
    }

    /**
     * Ease-out curve 1 - (1 - input)^(2 * factor), mapping 0 to 0 and 1 to 1; with factor 1, input
     * 0.5 gives 0.75.
     */
    fun getDecelInterpolation(input: Float, factor: Float): Float {
        return if (factor == 1.0f) {
            1.0f - (1.0f - input) * (1.0f - input)
        } else {
            (1.0f - Math.pow((1.0f - input).toDouble(), (2 * factor).toDouble())).toFloat()
        }
    }

    /**
     * Ease-in curve input^(2 * factor); with factor 1, input 0.5 gives 0.25.
     */
    fun getAccelInterpolation(input: Float, factor: Float): Float {
        return if (factor == 1.0f) {
            input * input
        } else {
            Math.pow(input.toDouble(), (2 * factor).toDouble()).toFloat()
        }
    }

    /**
     * Adds tabs at one lower position each, right edge one gap left of the previous tab, until the
     * space up to the visible left edge is used. Example: leftmost left 100, gap 20, scrollX 0
     * gives remainSpace 80; a 200 px tab goes at -120..80, remainSpace drops to -140 and the loop
     * ends, so the last tab may cross the edge.
     */
    private fun fillLeftSide() {
        val leftMostChild = leftMostChild() ?: return
        var position = getTabPosition(leftMostChild) - 1

        // Offsets to x-coordinates to indicate the boundaries of child view
        var childRight = leftMostChild.left - tabViewHorizontalGap
        var remainSpace = calculateLeftRemainSpace()
        if (DEBUG) Log.e(TAG, "fillLeftSide remainSpace : $remainSpace, scrollX : $scrollX")

        while (remainSpace > 0) {
            // Stops without adding tabs when no adapter is set.
            val child = ensureTabView(position) ?: return
            measureChildWithMargins(child, 0, 0)

            val childLeft = childRight - child.measuredWidth
            val childTop = paddingTop
            val childBottom = childTop + child.measuredHeight

            if (DEBUG) Log.w(TAG, "fillLeftSide / childLeft : $childLeft, childRight : $childRight")
            layoutDecoratedWithMargins(child, childLeft, childTop, childRight, childBottom)

            remainSpace -= child.measuredWidth + tabViewHorizontalGap

            childRight = childLeft - tabViewHorizontalGap
            position--
        }
    }

    /**
     * Mirror of fillLeftSide for the right edge. Example: width 1080, rightmost right 1000, gap
     * 20, scrollX 0 gives remainSpace 60, so one more tab is added at 1020.
     */
    private fun fillRightSide() {
        val rightMostChild = rightMostChild() ?: return
        var position = getTabPosition(rightMostChild) + 1

        // Offsets to x-coordinates to indicate the boundaries of child view
        var childLeft = rightMostChild.right + tabViewHorizontalGap
        var remainSpace = calculateRightRemainSpace()
        if (DEBUG) Log.e(TAG, "fillRightSide remainSpace : $remainSpace, scrollX : $scrollX")

        while (remainSpace > 0) {
            val child = ensureTabView(position) ?: return
            measureChildWithMargins(child, 0, 0)

            val childTop = paddingTop
            val childRight = childLeft + child.measuredWidth
            val childBottom = childTop + child.measuredHeight

            if (DEBUG) Log.w(TAG, "fillRightSide / childLeft : $childLeft, childRight : $childRight")
            layoutDecoratedWithMargins(child, childLeft, childTop, childRight, childBottom)

            remainSpace -= child.measuredWidth + tabViewHorizontalGap

            childLeft = childRight + tabViewHorizontalGap
            position++
        }
    }

    /**
     * Walks children backwards so removals do not shift indices still to be visited. A child is
     * removed only when it lies entirely left of the visible area (right - scrollX < 0) or
     * entirely right of it (left - scrollX > width); its holder goes to the pool and the adapter
     * is told.
     */
    private fun removeOutsideView() {
        if (DEBUG) Log.e(TAG, "removeOutsideView / scrollX : $scrollX, measuredWidth : $measuredWidth")
        for (index in childCount-1 downTo 0) {
            getChildAt(index)?.let {
                if (DEBUG) Log.w(TAG, "removeOutsideView / child : $it")
                if ((it.right - scrollX) < 0 || (it.left - scrollX) > measuredWidth) {
                    if (DEBUG) Log.e(TAG, "removeOutsideView / remove child : $it")
                    removeView(it)
                    // The holder is still stored in the removed view's params, so it can be read
                    // after removal.
                    recycledTabPool.putRecycledTab(getTabHolder(it))
                    adapter?.onRecycleTabHolder(it)
                }
            }
        }
    }

    /**
     * During onLayout the in-layout variant avoids requesting a new layout; otherwise the normal
     * removal runs.
     */
    override fun removeView(view: View?) {
        if(mInLayout) {
            removeViewInLayout(view)
        } else {
            super.removeView(view)
        }
    }

    /**
     * Same in-layout switch as removeView, so tabs added by the fill methods do not request
     * another layout.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if(mInLayout) {
            addViewInLayout(child, index, params)
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Measure a child view using standard measurement policy, taking the padding
     * of this layout and the margins of the child into account.
     *
     * @param child The child view to measure
     * @param widthUsed Width in pixels currently consumed by other views, if relevant
     * @param heightUsed Height in pixels currently consumed by other views, if relevant
     */
    private fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        // Builds specs from this view's current width and height. Width is passed as scrollable,
        // so a wrap-content tab may be as wide as its content; height is bounded by this view's
        // height. Every call here passes 0 for both used sizes.
        val lp = child.layoutParams as LayoutParams

        val widthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
                width,
                View.MeasureSpec.EXACTLY,
                paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed, lp.width,
                true)
        val heightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
                height,
                View.MeasureSpec.EXACTLY,
                paddingTop + paddingBottom +
                        lp.topMargin + lp.bottomMargin + heightUsed, lp.height,
                false)
        // Skips measuring when no layout is requested and the child's current size already fits
        // both specs.
        if (shouldMeasureChild(child, widthSpec, heightSpec, lp)) {
            child.measure(widthSpec, heightSpec)
        }
    }

    /**
     * True only while onLayout runs.
     */
    private var mInLayout = false

    /**
     * Insets the given bounds by the child's margins before placing it.
     */
    private fun layoutDecoratedWithMargins(child: View, left: Int, top: Int,
                                           right: Int, bottom: Int) {
        val lp = child.layoutParams as LayoutParams
        child.layout(left + lp.leftMargin, top + lp.topMargin,
                right - lp.rightMargin,
                bottom - lp.bottomMargin)
    }

    /**
     * Determines whether a child needs to be re-measured.
     *
     * @param child The child
     * @param widthSpec The widthSpec to use.
     * @param heightSpec The heightSpec to use.
     * @param lp The LayoutParams of the child.
     * @return True if the child needs to be measured before being laid out.
     */
    private fun shouldMeasureChild(child: View, widthSpec: Int, heightSpec: Int,
                                   lp: ViewGroup.MarginLayoutParams): Boolean {
        return (child.isLayoutRequested()
                || !isMeasurementUpToDate(child.width, widthSpec, lp.width)
                || !isMeasurementUpToDate(child.height, heightSpec, lp.height))
    }

    /**
     * Determines whether the given size is up to date and has been measured in the past.
     *
     * @param childSize The size of the view that should be checked.
     * @param spec The spec that has been used in the past to measure the view.
     * @param dimension The size of the view expected based on the spec.
     * @return True if the view was measured in the past with the given spec, false otherwise.
     */
    private fun isMeasurementUpToDate(
            childSize: Int,
            spec: Int,
            dimension: Int): Boolean {
        val specMode = MeasureSpec.getMode(spec)
        val specSize = MeasureSpec.getSize(spec)
        // A fixed dimension that differs from the current size always forces a measure. Example:
        // EXACTLY 100 with a 100 px child is up to date; AT_MOST 100 with a 120 px child is not.
        if (dimension > 0 && childSize != dimension) {
            return false
        }
        when (specMode) {
            MeasureSpec.UNSPECIFIED -> return true
            MeasureSpec.AT_MOST -> return specSize >= childSize
            MeasureSpec.EXACTLY -> return specSize == childSize
        }
        return false
    }

    /**
     * Used only for the edit-mode preview tabs; builds a centered text tab with the configured
     * color, pixel text size, padding, minimum width, bold font and rounded outline.
     */
    private fun createTextTabView(text: CharSequence): TextView {
        return AppCompatTextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(tabViewTextColors)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, tabViewTextSize)
            includeFontPadding = false
            textFont?.also {
                setTypeface(it, Typeface.BOLD)
            }

            // 텍스트는 좌우 여백을 전달한다.
            setPadding(tabViewTextHorizontalPadding, 0, tabViewTextHorizontalPadding, 0)

            if (tabViewTextMinWidth > 0) {
                minWidth = tabViewTextMinWidth
            }

            // The outline reads the view's size each time it is queried, so the corners follow
            // resizing.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, tabViewRadius)
                }
            }

            clipToOutline = true
            layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tabViewHeight)
        }
    }

    /**
     * Distance from the visible left edge to where the next left tab's right edge would go; with
     * no children half the width is used instead.
     */
    private fun calculateLeftRemainSpace(): Int = (leftMostChild()?.left ?: ((measuredWidth / 2))) - tabViewHorizontalGap - scrollX

    /**
     * Mirror of the left calculation: free space from where the next right tab starts to the
     * visible right edge, growing with scrollX.
     */
    private fun calculateRightRemainSpace(): Int = measuredWidth - (rightMostChild()?.right ?: ((measuredWidth / 2))) - tabViewHorizontalGap + scrollX

    /**
     * Reuses the last pooled holder or creates one through the adapter, binds it to the unbounded
     * position, adds its view and stores the holder in its params so getTabPosition works. Returns
     * null without an adapter. Outline and click handling are set only on new holders; pooled
     * holders keep theirs.
     */
    private fun ensureTabView(position: Int): View? {
        val adapter = adapter ?: return null

        val tabHolder = when (val tempTabHolder = recycledTabPool.getRecycledTab()) {
            null -> {
                adapter.createTabHolder(this@InfinityTabLayout).apply {
                    itemView.outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: Outline) {
                            outline.setRoundRect(0, 0, view.width, view.height, tabViewRadius)
                        }
                    }

                    itemView.clipToOutline = true
                    itemView.setOnClickListener {
                        // The position is read when clicked, so a pooled view rebound to another
                        // position reports its current one.
                        val clickedPosition = getTabPosition(it)

                        // The listener gets the wrapped adapter position, while the pager is
                        // moved, with smooth scrolling, to the unbounded position.
                        onTabClickListener?.onTabClick(convertAdapterPosition(clickedPosition))

                        viewPager?.setCurrentItem(clickedPosition, true)
                    }
                }
            }
            else -> {
                tempTabHolder
            }
        }

        adapter.bindTabHolder(tabHolder, position)

        val tabView = tabHolder.itemView

        // Adding the view first lets generateLayoutParams replace its params with this class's
        // LayoutParams, which the cast below needs.
        addView(tabView)

        (tabView.layoutParams as LayoutParams).tabHolder = tabHolder

        if (DEBUG) Log.w(TAG, "ensureTabView / position : $position / tabView : $tabView")

        return tabView
    }

    /**
     * Wraps any integer into 0 until itemCount, or returns 0 when there are no items. With 5
     * items: -1 gives 4, -5 gives 5 and then 0 after the final modulo, 7 gives 2.
     */
    private fun convertAdapterPosition(tabPosition: Int) : Int {
        val itemCount = adapter?.itemCount ?: 0
        if (itemCount == 0) return 0
        return when {
            tabPosition < 0    -> itemCount - (-tabPosition % itemCount)
            tabPosition >= itemCount  -> tabPosition % itemCount
            else                -> tabPosition
        } % itemCount
    }

    /**
     * Returns the first child whose stored position matches, or null; a child without a holder
     * counts as position 0.
     */
    private fun findViewByTabPosition(tabPosition: Int): View? {
        val childViews = mutableListOf<View>()
        (0 until childCount).forEach {
            getChildAt(it)?.apply {
                childViews.add(this)
            }
        }

        return childViews.firstOrNull {
            getTabPosition(it) == tabPosition
        }
    }

    /**
     * Returns the child with the smallest left edge, the earlier one on ties, or null when there
     * are no children.
     */
    private fun leftMostChild(): View? {
        val availableChildViews = mutableListOf<View>()
        (0 until childCount).forEach {
            getChildAt(it)?.apply {
                availableChildViews.add(this)
            }
        }

        var mostProximateToLeft: View? = null
        availableChildViews.forEach {
            if (mostProximateToLeft == null || mostProximateToLeft!!.left > it.left) {
                mostProximateToLeft = it
            }
        }

        return mostProximateToLeft
    }

    /**
     * Returns the child with the largest right edge, the earlier one on ties, or null when there
     * are no children.
     */
    private fun rightMostChild(): View? {
        val availableChildViews = mutableListOf<View>()
        (0 until childCount).forEach {
            getChildAt(it)?.apply {
                availableChildViews.add(this)
            }
        }

        var mostProximateToRight: View? = null
        availableChildViews.forEach {
            if (mostProximateToRight == null || mostProximateToRight!!.right < it.right) {
                mostProximateToRight = it
            }
        }

        return mostProximateToRight
    }

    private fun getTabHolder(view: View) : TabHolder? = (view.layoutParams as LayoutParams).tabHolder

    /**
     * Views without a holder, such as the edit-mode preview tabs, report position 0.
     */
    private fun getTabPosition(view: View) : Int = getTabHolder(view)?.position ?: 0

    interface OnTabClickListener {

        /**
         * Receives the wrapped adapter position of the clicked tab.
         */
        fun onTabClick(position: Int)
    }

    abstract class TabHolder(val itemView: View) {
        /**
         * Unbounded tab position set by bindTabHolder, not the wrapped one given to
         * onBindTabHolder.
         */
        var position = 0
    }

    /**
     * Subclasses supply creation, binding and recycling; the layout calls only the internal
     * createTabHolder and bindTabHolder wrappers.
     */
    abstract class Adapter {

        /**
         * @param parent - ViewGroup for the [TabHolder.itemView] (root view)
         * @return [TabHolder]
         */
        abstract fun onCreateTabHolder(parent: ViewGroup): TabHolder

        /**
         * @param tab - The [TabHolder] that should be updated to represent position
         * @param position - Tab position
         */
        abstract fun onBindTabHolder(tab: TabHolder, position: Int)

        /**
         * @param tabView - The View of the tab removed from the layout
         */
        abstract fun onRecycleTabHolder(tabView: View?)

        /**
         * Number of distinct items; tab positions wrap modulo this count.
         */
        abstract val itemCount: Int

        /**
         * Same wrapping as the layout's convertAdapterPosition, with 0 for an empty adapter.
         */
        private fun convertAdapterPosition(position: Int): Int {
            val itemCount = itemCount
            if (itemCount == 0) return 0
            return when {
                position < 0    -> itemCount - (-position % itemCount)
                position >= itemCount  -> position % itemCount
                else                -> position
            } % itemCount
        }

        /**
         * A new tab view must not have a parent, since it is added straight to the layout;
         * otherwise this throws.
         */
        internal fun createTabHolder(parent: ViewGroup) = onCreateTabHolder(parent).also {
            if (it.itemView.parent != null) {
                throw IllegalStateException("Tab view must not have a parent")
            }
        }

        /**
         * Stores the unbounded position first, for clicks and layout lookups, then binds the
         * wrapped one; with 3 items, position -4 is stored as -4 and bound as 2.
         */
        internal fun bindTabHolder(tab: TabHolder, position: Int) {
            tab.position = position
            onBindTabHolder(tab, convertAdapterPosition(position))
        }
    }

    /**
     * 안에서만 쓰는 것이 좋다.
     */
    class LayoutParams : ViewGroup.MarginLayoutParams {

        constructor(c: Context, attrs: AttributeSet) : super(c, attrs)

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.MarginLayoutParams) : super(source)

        constructor(source: ViewGroup.LayoutParams) : super(source)

        constructor(source: LayoutParams) : super(source)

        /**
         * Link from a tab view to its holder; set in ensureTabView and cleared when the pool is
         * emptied.
         */
        var tabHolder: TabHolder? = null
    }

    /**
     * Last-in, first-out stack of holders waiting for reuse.
     */
    private class RecycledTabPool {

        private val pool = arrayListOf<TabHolder>()

        fun clear() {
            pool.forEach {
                (it.itemView.layoutParams as LayoutParams).tabHolder = null
            }

            pool.clear()
        }

        fun getRecycledTab(): TabHolder? = if (pool.isEmpty()) null else pool.removeAt(pool.size - 1)

        fun putRecycledTab(tabHolder: TabHolder?) {
            // Views with no holder are dropped instead of pooled.
            if (tabHolder == null) return
            pool.add(tabHolder)
        }
    }

    companion object {
    }
}
