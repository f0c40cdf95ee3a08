/*
 * A horizontally scrolling tab strip that wraps an IndicatorTabView in a FrameLayout, styles it
 * from XML attributes and scrolls so the selected tab stays in view. A caller sets a SubTabAdapter
 * and then calls setViewPager, which registers an inner page listener, reads the pager's current
 * item and builds the tabs from the adapter. Pager scroll events move the indicator by position
 * and offset, and a selected page updates selectedPosition and brings its tab into view; changeTab
 * makes the same move with a 300 ms animation instead. Tab clicks go to the adapter's changeSubTab
 * and then to the optional click listener. A fade is drawn over both visible edges, and
 * selectedPosition survives state saving through SavedState.
 */
package com.obnevik.kakaowebtoon.customview.widget.subtab

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.core.graphics.ColorUtils
import androidx.core.view.GravityCompat
import androidx.customview.view.AbsSavedState
import androidx.viewpager.widget.ViewPager
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.customview.widget.IndicatorTabView
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil

class SubTabLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : HorizontalScrollView(context, attrs, defStyle) {
    private val TAG = "SubTabLayout"
    private var DEBUG = false

    /**
     * Overwritten in init by the indicatorColor attribute, which defaults to white, and later
     * passed to setBaseColor.
     */
    private var tabViewBaseColor = Color.parseColor("#FFFFFF")
    private var tabViewTextColors: ColorStateList
    private val tabViewTextSize: Float
    /**
     * Fallback used when the adapter returns a negative padding for a tab.
     */
    private val defaultTabViewTextHorizontalPadding: Int
    private val defaultTabViewTextMargin: Int
    /**
     * Used in halves: as the indicator's left and right padding, and as the inset on each side of
     * the visible range in ensureSubTabPosition.
     */
    private var paddingHorizontal = 0
    private var textFont: Typeface? = null
    /**
     * Width in pixels of each edge fade; it defaults to 0, so the fades take no space unless the
     * attribute is set.
     */
    private var horizontalGradientWidth: Int // SubTab에 가려지지 않도록 계산하여 줌
    private var gradientDrawable: GradientDrawable?

    // parent for scroll
    private val tabContainer: FrameLayout
    // for tab
    private val indicatorTabView: IndicatorTabView

    private var onTabClickListener: OnTabClickListener? = null
    private var subTabAdapter: SubTabAdapter? = null

    // viewpager
    private var viewPager: ViewPager? = null
    private var pageChangeListener: InternalViewPagerListener? = null
    /**
     * Last settled tab, written by onPageSelected, the end of the changeTab animation, state
     * restore and setViewPager; changeTab compares against it.
     */
    private var selectedPosition = 0 // viewpager changing..
    /**
     * Created on the first changeTab call and reused by later calls.
     */
    private var changeTabAnimator: ValueAnimator? = null

    init {
        isHorizontalScrollBarEnabled = false // 스크롤 바는 안보이게 설정...
        // 12sp converted to pixels with the current display metrics; used only when the text size
        // attribute is absent.
        val defaultTabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SubTabLayout, defStyle, 0)
        tabViewTextColors = attributes.getColorStateList(R.styleable.SubTabLayout_stlc_defaultTabTextColor)
                ?: ColorStateList.valueOf(Color.BLACK) // default color BLACK
        tabViewBaseColor = attributes.getColor(R.styleable.SubTabLayout_stlc_indicatorColor, Color.WHITE)
        tabViewTextSize = attributes.getDimension(R.styleable.SubTabLayout_stlc_defaultTabTextSize, defaultTabTextSize)
        defaultTabViewTextHorizontalPadding = attributes.getDimensionPixelSize(R.styleable.SubTabLayout_stlc_defaultTabTextHorizontalPadding, 0)
        defaultTabViewTextMargin = attributes.getDimensionPixelSize(R.styleable.SubTabLayout_stlc_defaultTabMargin, 0)
        paddingHorizontal = attributes.getDimensionPixelSize(R.styleable.SubTabLayout_stlc_paddingHorizontal, 0)

        val textFontResId = attributes.getResourceId(R.styleable.SubTabLayout_stlc_text_font, 0)
        // Only positive resource ids are loaded, and the layout preview skips TypefaceUtil.
        if (textFontResId > 0 && !isInEditMode) {
            textFont = TypefaceUtil.getTypeface(context, textFontResId)
        }

        val horizontalGradientColor = attributes.getColor(R.styleable.SubTabLayout_stlc_horizontalGradientColor, Color.TRANSPARENT)
        horizontalGradientWidth = attributes.getDimensionPixelSize(R.styleable.SubTabLayout_stlc_horizontalGradientWidth, 0)

        val indicatorCornerRadius = attributes.getDimension(R.styleable.SubTabLayout_stlc_indicatorCornerRadius, 0f)
        val indicatorWidth = attributes.getDimension(R.styleable.SubTabLayout_stlc_indicatorThickness, 0f)
        val indicatorBottomMargin = attributes.getDimension(R.styleable.SubTabLayout_stlc_indicatorBottomMargin, 0f)
        attributes.recycle()

        tabContainer = FrameLayout(context)
        indicatorTabView = IndicatorTabView(context).apply {
            // Half on each side, so the total horizontal padding equals paddingHorizontal,
            // matching the inset that ensureSubTabPosition subtracts.
            setPadding(paddingHorizontal / 2, 0, paddingHorizontal / 2, 0)
            setTabAnimationStyle(2)
            setIndicatorCornerRadius(indicatorCornerRadius)
            setIndicatorThickness(indicatorWidth)
            setindicatorBottomMargin(indicatorBottomMargin)
        }
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply { gravity = Gravity.CENTER_HORIZONTAL }
        tabContainer.addView(indicatorTabView, layoutParams)

        // tabContainer is the scroll view's only child; onLayout relies on that when it reads
        // getChildAt(0).
        addView(tabContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // subtabView를 draw할 수 있도록 설정
        setWillNotDraw(false)

        // edge gradient
        val colors = intArrayOf(
                ColorUtils.setAlphaComponent(horizontalGradientColor, 0xFF),
                ColorUtils.setAlphaComponent(horizontalGradientColor, 0xE6),
                ColorUtils.setAlphaComponent(horizontalGradientColor, 0x7F),
                ColorUtils.setAlphaComponent(horizontalGradientColor, 0x00)
        )
        // Alpha runs 0xFF, 0xE6, 0x7F, 0x00 from left to right, so the colour is solid at the
        // outer edge and transparent at the inner one; onDrawForeground reuses this one drawable
        // mirrored for the right edge.
        gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
    }

    /**
     * Only forwards the click, adapter first; the strip moves when the selection comes back
     * through the ViewPager listener or changeTab.
     */
    private val subTabClickListener = object : IndicatorTabView.OnTabClickListener {
        override fun onTabClick(position: Int) {
            subTabAdapter?.changeSubTab(position)
            onTabClickListener?.onTabClick(position)
        }
    }

    /**
     * Scrolls the least distance that brings the current tab inside the padded visible range.
     * Example: scrollX 100, width 400, paddingHorizontal 40 give the range 120..480; a tab right
     * of 530 scrolls by +50, a tab left of 90 scrolls by -30, and a tab inside the range returns
     * without scrolling. If the tab is wider than the range, the right-edge check wins.
     */
    private fun ensureSubTabPosition() {
        val tabLeftRight = indicatorTabView.findCurrentTabLeftRight()
        val currentLeft = tabLeftRight.first
        val currentRight = tabLeftRight.second

        val padding = paddingHorizontal / 2
        val containerScreenLeft = scrollX + padding
        val containerScreenRight = scrollX + measuredWidth - padding

        val offset = when {
            currentRight > containerScreenRight -> (currentRight - containerScreenRight).toInt()
            currentLeft < containerScreenLeft -> (currentLeft - containerScreenLeft).toInt()
            else -> return
        }

        smoothScrollBy(offset, 0)
    }

    /**
     * Returns without changes when no adapter or no title list is set; otherwise it applies the
     * shared styling first and then the per-tab settings.
     */
    private fun populateTabStrip() {
        if (DEBUG) Log.w(TAG, "populateTabStrip()")

        val adapter = subTabAdapter ?: return // not set tab...
        val titleList = adapter.getSubTabTitleList() ?: return // no tab title..

        indicatorTabView.visibility = View.VISIBLE
        indicatorTabView.setTabTextList(titleList)
        indicatorTabView.setBaseColor(tabViewBaseColor)
        indicatorTabView.setTextSize(tabViewTextSize)
        indicatorTabView.setTextColor(tabViewTextColors)
        indicatorTabView.setTextFont(textFont)

        // item 별로 설정
        val itemCount = adapter.getSubTabCount()
        // The count comes from getSubTabCount, not from the size of the title list.
        for(position in 0 until itemCount) {
            var paddingHorizontal = adapter.getSubTabPadding(position)
            var margin = adapter.getSubTabMargin(position)
            // Any negative value means "use the XML default", while 0 is kept. Example: padding -1
            // with a default of 8 gives 8; a margin of 12 is passed as 6, half per side.
            paddingHorizontal = if (paddingHorizontal < 0) defaultTabViewTextHorizontalPadding else paddingHorizontal
            margin = if (margin < 0) defaultTabViewTextMargin else margin

            indicatorTabView.setTextHorizontalPaddingAndMargin(position, paddingHorizontal, margin / 2)
            indicatorTabView.initPosition()
            indicatorTabView.setDotFlags(position, adapter.getSubTabRedDotFlag(position))
        }
        indicatorTabView.onTabClickListener = subTabClickListener
    }

    /**
     * Animates the indicator from the stored selection to nextPosition without touching the
     * ViewPager; a call with the already selected position does nothing.
     */
    fun changeTab(nextPosition: Int) {
        if (DEBUG) Log.d(TAG, "changeTab : ${this.selectedPosition} -> $nextPosition")
        if (this.selectedPosition == nextPosition) return

        var animation = changeTabAnimator
        if (animation == null) {
            animation = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                interpolator = AccelerateDecelerateInterpolator()
            }
        }
        changeTabAnimator = animation

        val animator = changeTabAnimator ?: return
        // ValueAnimator.cancel also fires onAnimationEnd on the listeners still attached, so an
        // interrupted animation first commits its own target to selectedPosition.
        if (animator.isRunning) {
            animator.cancel()
        }
        // Clears the closures of the previous call so that only this call's start and end
        // positions drive the animator.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()

        // Snapshot taken after any cancel, because the end listener overwrites the field while the
        // animation still needs the start position.
        val selectedPosition = this.selectedPosition

        // position -> autoScrollPosition
        animator.addUpdateListener {
            // Forward from 2 to 5: v 0.3 gives scrollToTab(2, 0.3) and v 0.7 gives scrollToTab(4,
            // 0.7). Back from 5 to 2: v 0.3 gives scrollToTab(4, 0.7) and v 0.7 gives
            // scrollToTab(2, 0.3). The tabs in between are jumped over at the halfway point.
            val v = it.animatedValue as Float
            // Moving forward, the first half offsets from the starting tab; from 0.5 on, the offset
            // is applied to the tab before nextPosition. Moving back runs the same steps mirrored.
            if (nextPosition < selectedPosition) {
                indicatorTabView.scrollToTab(if (v < 0.5f) selectedPosition - 1 else nextPosition, 1f - v)
            } else if (v < 0.5f) {
                indicatorTabView.scrollToTab(selectedPosition, v)
            } else {
                indicatorTabView.scrollToTab(nextPosition - 1, v)
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Commits the target, snaps the indicator to offset 0, clears that tab's red dot
                // and scrolls the strip so the tab is visible.
                this@SubTabLayout.selectedPosition = nextPosition
                indicatorTabView.scrollToTab(this@SubTabLayout.selectedPosition, 0f)
                // resolve red dot
                indicatorTabView.setDotFlags(this@SubTabLayout.selectedPosition, false)

                ensureSubTabPosition()
            }
        })
        animator.duration = 300 // changing animation duration
        animator.start()
    }

    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        return super.drawChild(canvas, child, drawingTime)
    }

    /**
     * The canvas here is in scrolled coordinates, so bounds starting at scrollX pin the left fade
     * to the visible left edge. Rotating 180° about the centre maps x to width - x, so bounds
     * -scrollX..-scrollX+w land at scrollX+width-w..scrollX+width, which is the visible right
     * edge, with the solid side facing outward.
     */
    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)

        // draw gradient
        canvas.save() // save
        gradientDrawable?.let { drawable ->
            drawable.setBounds(scrollX, 0, scrollX + horizontalGradientWidth, measuredHeight)
            drawable.draw(canvas)
        }
        canvas.restore() // restore

        // draw gradient 180 rotate
        canvas.save()
        canvas.rotate(180f, measuredWidth / 2f, measuredHeight / 2f)
        gradientDrawable?.let { drawable ->
            drawable.setBounds(-scrollX, 0, -scrollX + horizontalGradientWidth, measuredHeight)
            drawable.draw(canvas)
        }
        canvas.restore()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // edit mode 만...
        if (isInEditMode) {
            // Sample titles shown only in the layout preview.
            val titleList = arrayListOf("추천", "스페셜", "스페셜", "스페셜", "스페셜", "스페셜", "스페셜", "추천", "추천", "추천", "추천")
            indicatorTabView.setTabTextList(titleList)
            indicatorTabView.setBaseColor(tabViewBaseColor)
            indicatorTabView.setTextSize(tabViewTextSize)
            indicatorTabView.setTextColor(tabViewTextColors)
            indicatorTabView.setTextFont(textFont)
            for(position in titleList.indices) {
                // The preview uses only the XML defaults; it sets no adapter, no red dots and no
                // click listener.
                indicatorTabView.setTextHorizontalPaddingAndMargin(position, defaultTabViewTextHorizontalPadding, defaultTabViewTextMargin / 2)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When disabled, every gesture is intercepted, so touches never reach the tabs inside.
        if (!isEnabled) return true
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Chooses the gravity before super.onLayout so it applies in this same pass. Example: with
        // an inner width of 360 and no padding or margins, content 500 wide starts at the left
        // edge and can scroll, while content 300 wide is centred.
        if (childCount > 0) { // child 는 tabContainer...
            val cld = getChildAt(0)
            val tabWidth = cld.measuredWidth
            val lp = cld.layoutParams as FrameLayout.LayoutParams
            val margin = lp.leftMargin + lp.rightMargin
            lp.gravity = if (tabWidth > measuredWidth - paddingStart - paddingEnd - margin) GravityCompat.START else Gravity.CENTER_HORIZONTAL
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The cast assumes the state came from this class's onSaveInstanceState.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        // Only the field is restored; the indicator is not moved here, and a later setViewPager
        // replaces the value with the pager's currentItem.
        this.selectedPosition = savedState.selectedPosition
    }

    override fun onSaveInstanceState(): Parcelable? {
        // With no superclass state, nothing is saved.
        val root = super.onSaveInstanceState() ?: return null
        val savedState = SavedState(root)
        savedState.selectedPosition = this.selectedPosition
        return savedState
    }

    fun setOnTabClickListener(onTabClickListener: OnTabClickListener) {
        this.onTabClickListener = onTabClickListener
    }

    fun setSubTabAdapter(adapter: SubTabAdapter?) {
        // Only stores the adapter; the tabs are built in setViewPager, so the adapter must be set
        // before it for any tabs to appear.
        this.subTabAdapter = adapter // tab click listener로 연결되는 어댑터..
    }

    /**
     * setup viewPager, viewPager의 페이지가 변경되면 Tab(Text)을 변경할 수 있도록 설정
     */
    fun setViewPager(attachViewPager: ViewPager?) {
        // Detaches the previous listener first, so swapping pagers never leaves two listeners
        // driving the indicator.
        pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
        pageChangeListener = null
        viewPager = attachViewPager
        // With no pager or no pager adapter, the method stops with no listener attached and the
        // tabs unchanged.
        if (viewPager == null || viewPager?.adapter == null) return

        pageChangeListener = InternalViewPagerListener().also { viewPager?.addOnPageChangeListener(it) }
        selectedPosition = viewPager?.currentItem ?: 0 // viewpager 의 current position
        populateTabStrip()// tab..

        if (DEBUG) Log.w(TAG, "setViewPager : $selectedPosition")
        indicatorTabView.scrollToTab(selectedPosition, 0f)
    }

    private inner class InternalViewPagerListener : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            // When a swipe settles, the strip scrolls the tab into view and the indicator snaps to
            // offset 0.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                ensureSubTabPosition()
                indicatorTabView.scrollToTab(selectedPosition, 0f)
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Passes the pager's raw position and fraction through, so the indicator follows the
            // finger during a swipe.
            indicatorTabView.scrollToTab(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            if (DEBUG) Log.w(TAG, "onPageSelected : $position")

            selectedPosition = position
            indicatorTabView.scrollToTab(selectedPosition, 0f)

            // scroll to tab position
            ensureSubTabPosition()
        }
    }

    /**
     * Callers return a negative padding or margin to get the XML default; the margin is halved
     * before it is applied.
     */
    interface SubTabAdapter {
        fun getSubTabCount(): Int
        fun getSubTabTitleList(): List<String>?
        fun getSubTabPadding(position: Int): Int
        fun getSubTabMargin(position: Int): Int
        fun getSubTabRedDotFlag(position: Int): Boolean
        fun changeSubTab(position: Int)
    }

    interface OnTabClickListener {
        fun onTabClick(position: Int)
    }

    /**
     * Appends selectedPosition after the superclass data; both parcel constructors read it back in
     * that same order.
     */
    class SavedState : AbsSavedState {
        var selectedPosition = 0

        constructor(superState: Parcelable) : super(superState)
        constructor(source: Parcel) : super(source) {
            selectedPosition = source.readInt()
        }

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            selectedPosition = source.readInt()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(selectedPosition)
        }

        override fun toString(): String {
            return "SubTabLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " selectedPosition=" + selectedPosition + "}"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState {
                    return SavedState(source, loader)
                }

                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
