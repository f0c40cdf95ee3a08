/*
 * A tab bar that mirrors an InfiniteViewPager: it wraps an IndicatorTabView inside a full-size
 * FrameLayout container and moves that strip's indicator as the pager scrolls. setViewPager stores
 * the pager, registers an internal page listener, fills the strip from the adapter's page titles
 * and snaps the indicator to the current adapter position. Page-scroll callbacks forward position
 * and offset to scrollToTab, while tab clicks go back to the pager through innerClickListener,
 * which picks the shortest way around the looping pages. changeTab animates the indicator across
 * tabs by itself, and selectedPosition, the index it compares against, is kept across state saves
 * by SavedState. When a bottom line thickness is set, a full-width line is drawn along the bottom
 * edge.
 */
package com.obnevik.kakaowebtoon.customview.widget.smarttab

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.GravityCompat
import androidx.customview.view.AbsSavedState
import androidx.viewpager.widget.InfiniteViewPager
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.customview.widget.IndicatorTabView
import kotlin.math.abs
import kotlin.math.min

/**
 * 메인화면 탭바 구성을 위한 별도 타입
 */
class MainTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val TAG = "MainTabLayout"
    /**
     * Only gates the log calls in InternalViewPagerListener.
     */
    private var DEBUG = false

    private var viewPager: InfiniteViewPager? = null
    /**
     * Adapter-level tab index used by changeTab; it is set by setViewPager, when a changeTab
     * animation ends, and on state restore, but not by page-change callbacks.
     */
    private var selectedPosition = 0

    /**
     * Created on the first changeTab and reused; its listeners are cleared and rebuilt on each
     * run.
     */
    private var changeTabAnimator: ValueAnimator? = null

    private var tabViewBaseColor = Color.parseColor("#FFFFFF")
    private var tabViewTextColors: ColorStateList
    private var tabViewTextSize: Float
    private var defaultTabViewTextHorizontalPadding: Int = 0
    private var defaultTabViewTextMargin: Int = 0
    private var paddingHorizontal: Int = 0
    private val mBgLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Height of the bottom line in pixels; a value above 0 turns on drawing in init.
     */
    private var indicatorBgLineThickness = 0f

    private val tabContainer: FrameLayout // 탭 엘리먼트 컨테이너 뷰

    private val indicatorTabView: IndicatorTabView

    /**
     * Routes taps on the strip to the pager, moving by the shortest step around the loop rather
     * than jumping to the raw index.
     */
    private val innerClickListener = object: IndicatorTabView.OnTabClickListener {
            // 무한 스크롤에서 현재 위치 기준 가장 가까운 방향으로의 이동량을 계산
            private fun calculatePosition(currentPosition: Int, targetPosition: Int, count: Int?): Int {
                // With a null count the result is 0, so the pager does not move; otherwise a
                // difference larger than half the count is wrapped the other way, e.g. count 5,
                // current 4, target 0 gives diff -4, which exceeds 2, so -4+5 = 1 step forward.
                count?.also {
                    val midThreshold = it / 2
                    val diff = targetPosition - currentPosition
                    if (abs(diff) > midThreshold) {
                        return when {
                            diff > 0 -> {
                                diff - count
                            }
                            diff < 0 -> {
                                diff + count
                            }
                            else -> {
                                diff
                            }
                        }
                    }
                    // Differences up to half the count are used as is, e.g. count 4, current 0,
                    // target 2 gives +2.
                    return diff
                }

                return  0
            }

            override fun onTabClick(index: Int) {
                // The step is added to the pager's raw item while the difference is measured from
                // the adapter position, so the move is relative and stays in the pager's own item
                // space.
                val currentPosition = viewPager?.getCurrentItem() ?: 0
                val adapterPosition = viewPager?.currentAdapterPosition ?: 0 // 실제 아답터 포지션

                val count = viewPager?.adapter?.count
                val calculatedPosition = calculatePosition(adapterPosition, index, count)

                viewPager?.setCurrentItem(currentPosition + calculatedPosition)
            }
        }


    /**
     * Carries selectedPosition after the parent's saved state; both Parcel constructors read it
     * back in the same order it is written.
     */
    class SavedState : AbsSavedState {
        constructor(source: Parcel) : super(source) {
            selectedPosition = source.readInt()
        }

        var selectedPosition = 0


        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            selectedPosition = source.readInt()
        }

        constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selectedPosition)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source:Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Reads the styled attributes into fields and locals, then builds the container, strip and
     * optional bottom line.
     */
    init {
        isHorizontalScrollBarEnabled = false

        val dm = context.resources.displayMetrics

       val defStyleRes = 0
       val a = context.obtainStyledAttributes(
           attrs,
           R.styleable.MainTabLayout,
           defStyle, defStyleRes
       )

       tabViewTextColors = a.getColorStateList(
                R.styleable.MainTabLayout_mtl_defaultTabTextColor
            ) ?: ColorStateList.valueOf(Color.BLACK)
       tabViewTextSize = a.getDimension(
           R.styleable.MainTabLayout_mtl_defaultTabTextSize,
           12f
        )

        defaultTabViewTextHorizontalPadding = a.getDimensionPixelSize(
                R.styleable.MainTabLayout_mtl_defaultTabTextHorizontalPadding,
                0
            )
        defaultTabViewTextMargin = a.getDimensionPixelSize(
            R.styleable.MainTabLayout_mtl_defaultTabMargin,
            0
        )

        paddingHorizontal = a.getDimensionPixelSize(
            R.styleable.MainTabLayout_mtl_paddingHorizontal,
            0
        )

        tabViewBaseColor = a.getColor(
            R.styleable.MainTabLayout_mtl_indicatorColor,
            Color.WHITE
        )

        val cornerRadius = a.getDimension(
            R.styleable.MainTabLayout_mtl_indicatorCornerRadius,
            0f
        )
        val indicatorThickness = a.getDimension(
            R.styleable.MainTabLayout_mtl_indicatorThickness,
            0f
        )
        val indicatorBgLineColor =  a.getColor(
            R.styleable.MainTabLayout_mtl_indicatorBgLineColor,
            0
        )
        indicatorBgLineThickness = a.getDimension(
            R.styleable.MainTabLayout_mtl_indicatorBgLineThickness,
            0f
        )
        val tabOrderStyle = a.getInt(
            R.styleable.MainTabLayout_mtl_tab_order_style,
            0
        )

        // The TypedArray has to be recycled, and it is only read before this line.
        a.recycle()


        tabContainer = FrameLayout(context).apply {
        }

        indicatorTabView = IndicatorTabView(context).apply {
            // The configured horizontal padding is split evenly, with half on each side of the
            // strip.
            setPadding(paddingHorizontal / 2, 0, paddingHorizontal / 2,0)

            setIndicatorThickness(indicatorThickness)
            setIndicatorCornerRadius(cornerRadius)

            setTabOrderStyle(tabOrderStyle)
            setTabAnimationStyle(1)
        }


        // FrameLayout skips onDraw unless willNotDraw is cleared, so the bottom line is drawn only
        // for a positive thickness.
        if (indicatorBgLineThickness > 0) {
            setWillNotDraw(false)
            mBgLinePaint.apply {
                style = Paint.Style.FILL
                color = indicatorBgLineColor
            }
        }


        // The strip starts out centred; onLayout switches it to START when it is too wide.
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }

        tabContainer.addView(indicatorTabView, lp)

        addView(tabContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Does nothing until a pager with an adapter is set, then gives the strip its titles, colours,
     * text size and per-tab spacing.
     */
    private fun populateTabStrip() {
        viewPager?.adapter?.also { adapter ->
            val titleList = ArrayList<String>()

            for (i in 0 until adapter.count) {

                val title = adapter.getPageTitle(i)
                (title as? String)?.also {
                    titleList.add(title)
                }
            }
            indicatorTabView.run {

                visibility = View.VISIBLE
                setTabTextList(titleList)

                setBaseColor(tabViewBaseColor)
                setTextSize(tabViewTextSize)
                setTextColor(tabViewTextColors)

                for (i in 0 until adapter.count) {
                    setTextHorizontalPaddingAndMargin(
                        i, defaultTabViewTextHorizontalPadding, defaultTabViewTextMargin / 2
                    )
                }

                onTabClickListener = innerClickListener
            }
        }
    }

    /**
     * Animates the indicator from selectedPosition to position over the 0..1 animator value; a
     * call made while an animation is running is dropped, not queued.
     */
    fun changeTab(position: Int) {
        if (selectedPosition == position) {
            return
        }

        if (changeTabAnimator == null) {
            changeTabAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = AccelerateDecelerateInterpolator()
            }
        }

        changeTabAnimator?.also { animator ->
            if (!animator.isRunning) {
                animator.removeAllUpdateListeners()
                animator.removeAllListeners()
                var curPos = selectedPosition
                var nextPos = position
                val direction = if (nextPos > curPos) 1 else -1
                val distance = (nextPos - curPos) * direction
                // Each tab step takes a 1/distance share of the animation, e.g. 1 to 4 gives
                // distance 3 and part 1/3.
                val part = (1 / distance.toFloat())
                var scrollPos = 0
                var scrollOffset = 0f

                animator.addUpdateListener { _animator ->
                    val percent = _animator.animatedValue as Float
                    val positionPercent = percent / part
                    scrollPos = positionPercent.toInt()
                    // Going forward from tab 1 to 4 at value 0.5, scrollPos is 1 and the offset is
                    // (0.5-1/3)*3 = 0.5, which gives scrollToTab(2, 0.5).
                    scrollOffset = (percent - part*scrollPos) * distance

                    if (direction > 0) {
                        indicatorTabView.scrollToTab(curPos + scrollPos, scrollOffset)
                    } else {
                        // Going backward, the tab below is used with an inverted offset: from 4 to
                        // 1 at value 0 this gives scrollToTab(3, 1.0), which is tab 4's spot, and
                        // at 0.5 it gives scrollToTab(2, 0.5).
                        indicatorTabView.scrollToTab(curPos - (scrollPos+1), 1f - scrollOffset)
                    }

                }
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // selectedPosition changes only once the animation ends, and the indicator
                        // is then snapped to the target with no offset.
                        selectedPosition = position
                        indicatorTabView.scrollToTab(selectedPosition, 0f)
                    }
                })

                // The duration is 100ms for each step plus one, capped at 400ms: one tab takes
                // 200ms, and three or more take 400ms.
                animator.duration = min(100L * (distance + 1).toLong(), 400L)
                animator.start()
            }
        }
    }


    /**
     * Fills a strip of indicatorBgLineThickness along the bottom edge between the start and end
     * padding.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.apply {
            drawRect(
                paddingStart.toFloat(), measuredHeight - indicatorBgLineThickness,
                (measuredWidth - paddingEnd).toFloat(), measuredHeight.toFloat(),
                mBgLinePaint)
        }
    }


    /**
     * The layout preview gets three placeholder tabs styled like real ones, since no pager exists
     * there.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        if (isInEditMode) {
            val dummys = listOf<String>("Home", "Category", "Library" )
            indicatorTabView.run {
                setTabTextList(dummys)

                setBaseColor(tabViewBaseColor)
                setTextSize(tabViewTextSize)
                setTextColor(tabViewTextColors)

                for (i in dummys.indices) {
                    setTextHorizontalPaddingAndMargin(
                        i, defaultTabViewTextHorizontalPadding, defaultTabViewTextMargin / 2
                    )
                }
            }
        }
    }

    /**
     * If the strip is wider than the space left after padding and its margins, it is aligned to
     * START so that it overflows only on the end side; gravity is set before super.onLayout so
     * this pass already uses it.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount > 0) {
            val child = indicatorTabView
            val childWidth = child.measuredWidth
            val lp = child.layoutParams as LayoutParams
            val totalMargin = lp.leftMargin + lp.rightMargin

            lp.gravity= if (childWidth > (measuredWidth - paddingStart - paddingEnd - totalMargin)) {
                GravityCompat.START
            } else {
                Gravity.CENTER_HORIZONTAL
            }
        }

        super.onLayout(changed, l, t, r, b)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast expects the state that onSaveInstanceState produced.
        val savedState = state as SavedState

        super.onRestoreInstanceState(savedState.superState)

        selectedPosition = savedState.selectedPosition
    }

    override fun onSaveInstanceState(): Parcelable? {
        val baseState = super.onSaveInstanceState()
        // If the parent returns no state, nothing is saved and selectedPosition is lost.
        val state = baseState?.let { SavedState(it) }
        state?.selectedPosition = selectedPosition

        return state
    }

     interface OnTabClickListener

    fun setOnTabClickListener(listener: OnTabClickListener) {
    }

    /**
     * Wiring only happens when the pager already has an adapter, and each such call registers one
     * more page listener.
     */
    fun setViewPager(viewPager: InfiniteViewPager?) {
        this.viewPager = viewPager

        viewPager?.also {pager ->
            pager.adapter?.also {
                viewPager.addOnPageChangeListener(InternalViewPagerListener())
                selectedPosition = pager.currentAdapterPosition
                populateTabStrip()
                indicatorTabView.scrollToTab(selectedPosition, 0f)
            }
        }
    }

    /**
     * Keeps the indicator in step with the pager's scrolling; page selection is only logged.
     */
    private inner class InternalViewPagerListener : InfiniteViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            if (DEBUG) {
                Log.i(TAG, "onPageScrollStateChanged - state ${state}")
            }

            when (state) {
                // 스크롤 정지 상태
                0 -> {
                    val adapterPosition = viewPager?.currentAdapterPosition ?: 0
                    indicatorTabView.scrollToTab(adapterPosition, 0f)
                }
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

            if (DEBUG) {
                Log.e(TAG, "onPageScrolled - position ${position}, positionOffset : ${positionOffset}")
            }
            // Forwards the pager's position and fraction directly, so the indicator follows a drag
            // continuously.
            indicatorTabView.scrollToTab(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            if (DEBUG) {
                Log.w(TAG, "onPageSelected - position ${position}")
            }
        }
    }

}
