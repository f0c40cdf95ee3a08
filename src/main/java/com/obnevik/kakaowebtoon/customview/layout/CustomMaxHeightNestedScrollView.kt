/*
 * Caps the height of a scroll view at a share of the screen height, minus fixed top and bottom
 * spaces. On its first measure it also subtracts the heights of the siblings placed before it.
 * Each measure then clamps the incoming height spec to that cap. After layout, isScroll reports
 * whether the view ended up exactly at the cap.
 */
package com.obnevik.kakaowebtoon.customview.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.obnevik.kakaowebtoon.customview.R.styleable

class CustomMaxHeightNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle) {

    // height ratio of max height
    private var heightRatio: Float

    // top space
    private var topSpace: Int

    // bottom space
    private var bottomSpace: Int

    /**
     * Screen-based cap, e.g. 2400 px × 0.8 − (100 + 0) = 1820. It is reduced once more on the
     * first measure.
     */
    private var maxHeight: Int = 0

    /**
     * Ensures siblings are subtracted only once, even though onMeasure runs many times.
     */
    private var isCalculateMaxHeight = false

    /**
     * Recomputed on every layout. It is true only when the height equals the cap, meaning the
     * content was clipped to it.
     */
    var isScroll: Boolean = false

    init {
        val a = context.obtainStyledAttributes(attrs, styleable.CustomMaxHeightNestedScrollView)
        topSpace = a.getDimensionPixelSize(styleable.CustomMaxHeightNestedScrollView_cmh_ns_top_space, 0)
        bottomSpace = a.getDimensionPixelSize(styleable.CustomMaxHeightNestedScrollView_cmh_ns_bottom_space, 0)
        heightRatio = a.getFloat(styleable.CustomMaxHeightNestedScrollView_cmh_ns_height_ratio, 0.8f)
        maxHeight = (resources.displayMetrics.heightPixels * heightRatio - (topSpace + bottomSpace)).toInt()
        a.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        isScroll = height == maxHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        val pr = parent
        // Uses the siblings' measured heights at the time of the first measure. Siblings 200 and
        // 120 tall turn 1820 into 1500, and later changes to their size are not picked up.
        if (pr is ViewGroup && isCalculateMaxHeight.not()) {
            isCalculateMaxHeight = true
            val index = pr.indexOfChild(this@CustomMaxHeightNestedScrollView)
            for (i in 0 until index) {
                val v = pr.getChildAt(i)
                maxHeight -= v.measuredHeight
            }
        }

        // A cap of zero or less leaves the spec unchanged, so the view measures as a plain
        // NestedScrollView.
        if (maxHeight > 0) {
            when (heightMode) {
                // Worked example with a cap of 1500: AT_MOST 2000 becomes AT_MOST 1500, and
                // UNSPECIFIED becomes AT_MOST 1500. EXACTLY 2000 becomes EXACTLY 1500, while
                // EXACTLY 900 stays 900.
                View.MeasureSpec.AT_MOST -> heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(kotlin.math.min(height, maxHeight), View.MeasureSpec.AT_MOST)
                View.MeasureSpec.UNSPECIFIED -> heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
                View.MeasureSpec.EXACTLY -> heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(kotlin.math.min(height, maxHeight), View.MeasureSpec.EXACTLY)
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
