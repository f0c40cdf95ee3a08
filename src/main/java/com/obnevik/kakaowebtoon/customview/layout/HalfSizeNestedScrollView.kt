/*
 * A NestedScrollView whose height is capped at half the screen, minus the hsns top and bottom
 * spaces and minus the siblings placed before it. The cap is set in init and reduced once on the
 * first measure. onLayout then records whether the view's height reached the cap.
 */
package com.obnevik.kakaowebtoon.customview.layout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.obnevik.kakaowebtoon.customview.R
import kotlin.math.min

class HalfSizeNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    NestedScrollView(context, attrs, defStyleAttr) {

    private var topSpace = 0
    private var bottomSpace = 0
    private var maxHeight = 0

    private var calculateMaxHeight: Boolean = false

    var isScroll = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.HalfSizeNestedScrollView).apply {
            topSpace = getDimensionPixelSize(R.styleable.HalfSizeNestedScrollView_hsns_top_space, 0)
            bottomSpace = getDimensionPixelSize(R.styleable.HalfSizeNestedScrollView_hsns_bottom_space, 0)
            // For example, a 2000 px screen with 100 px and 50 px spaces gives a cap of 850.
            maxHeight = (this@HalfSizeNestedScrollView.resources.displayMetrics.heightPixels / 2) - (topSpace + bottomSpace)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val mode = MeasureSpec.getMode(heightMeasureSpec)

        val parent = this@HalfSizeNestedScrollView.parent
        // The flag makes the sibling subtraction run only once, and later measures reuse the
        // reduced cap. With one 200 px sibling above this view, 850 becomes 650.
        if (parent is ViewGroup && !calculateMaxHeight) {
            calculateMaxHeight = true
            // Subtract the heights of the siblings laid out before this view
            val index = parent.indexOfChild(this@HalfSizeNestedScrollView)
            for (i: Int in 0 until index) {
                maxHeight -= parent.getChildAt(i).measuredHeight
            }
        }

        var newHeight = heightMeasureSpec
        // A cap of zero or less leaves the parent's spec unchanged. Otherwise an AT_MOST 1200 spec
        // becomes AT_MOST 650, and an unspecified spec becomes AT_MOST at the cap.
        if (maxHeight > 0) {
            when(mode) {
                MeasureSpec.EXACTLY -> newHeight = MeasureSpec.makeMeasureSpec(min(height, maxHeight), mode)
                MeasureSpec.AT_MOST -> newHeight = MeasureSpec.makeMeasureSpec(min(height, maxHeight), mode)
                MeasureSpec.UNSPECIFIED -> newHeight = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            }
        }

        super.onMeasure(widthMeasureSpec, newHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // This is true when the laid-out height equals the cap exactly.
        isScroll = height == maxHeight
    }
}
