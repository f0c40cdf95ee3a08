package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.ExGridLayoutManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ParallaxScrollListener
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout
import com.obnevik.kakaowebtoon.env.R as EnvR

/**
 *
 * ConstraintLayout
 * w : match_constraint 및 h : match_constraint 일 경우의 비율이 높이일 때
 * 부모 뷰가 다음과 같이 구성되 있을 경우 생기는 문제를 해결하기 위함
 *
 * root (Linear 혹은 frame)
 * | >  top      : ConsraintLayout
 * | >  bottom   : RecylerView
 *
 * root (Linear 혹은 frame)의 layout_height을 wrap_content로 하는 경우
 * top (ConstraintLayout => h : match_constraint 이고 비율이 높이) 영역이 존재하는 경우
 * top (ConstraintLayout) 의 높이가 정해지지 않아 보이지 않음
 *
 * 해당 문제를 해결하기위해서 ScrollableConstraintLayout를 만들었고
 * xml 에서 [vRatio] 값, extraHeight 값을 binding 해야합니다.
 *
 * ------------------------------- [ What to Do] ---------------------------------
 * root (Linear 혹은 frame)
 * | >  top      : ScrollableConstraintLayout
 * | > | >  top      : ConsraintLayout
 * | >  bottom   : RecylerView
 * ///------------------------------- [ end ] --------------------------------------
 */
class ScrollableConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StatusBarConstraintLayout(context, attrs, defStyleAttr), ParallaxScrollListener {
    private val dividerWidth = resources.getDimension(EnvR.dimen.main_list_inner_divider_width)

    private var innerMaxWidth = 0f

    private val isGrid: Boolean

    private val containerMaxWidth: Float

    private var contentMaxWidthPadding: Int = 0
    private var vRatio = 0f
    private var extraHeight = 0f

    companion object {
        const val DEBUG = false
    }

    init {
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.ScrollableConstraintLayout)

        // A vRatio of 0 turns off the non-grid height override.
        vRatio = a.getFloat(R.styleable.ScrollableConstraintLayout_scl_v_ratio, 0f)

        innerMaxWidth = a.getDimension(R.styleable.ScrollableConstraintLayout_scl_inner_max_width, 0f)

        extraHeight = a.getDimension(R.styleable.ScrollableConstraintLayout_scl_extra_height, 0f)

        isGrid = a.getBoolean(R.styleable.ScrollableConstraintLayout_scl_grid_type, false)
        containerMaxWidth = a.getDimension(
            R.styleable.ScrollableConstraintLayout_scl_container_max_width,
            resources.getDimension(EnvR.dimen.max_width)
        )
        contentMaxWidthPadding = a.getDimensionPixelSize(R.styleable.ScrollableConstraintLayout_scl_content_max_width_padding, 0)

        a.recycle()
    }

    fun setExtraHeight(height: Float) {
        extraHeight = height
    }

    fun setVRatio(ratio: Float) {
        vRatio = ratio
    }

    /**
     * ViewPager2 keeps its pages inside an internal RecyclerView, so recursing into RecyclerView
     * children reaches listeners inside the pages. Other ViewGroups are not searched.
     */
    private fun relayViewPager2(viewGroup: ViewGroup, dy: Int, distance: Float) {
        val count = viewGroup.childCount
        for (i in 0 until count) {
            val childAt = viewGroup.getChildAt(i)
            when (childAt) {
                is ParallaxScrollListener -> childAt.onParallaxScrollBy(dy, distance)
                is RecyclerView -> relayViewPager2(childAt, dy, distance)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec

        // 부모의 넓이를 구함
        // 좌/우 패딩을 줬을 경우 패딩 값 제하고 spamCount로 나눔
        val parentView = parent as ViewGroup
        val spamWidth = parentView.measuredWidth - 0
        val spamMaxWidth = containerMaxWidth - 0

        if (isGrid && parentView is RecyclerView) {
            // A GONE item measures as 0x0, so the span math and the divider subtraction are
            // skipped.
            if (visibility == GONE) {
                setMeasuredDimension(0, 0)
                return
            }

            var spamCount = 1
            val layoutManager = parentView.layoutManager
            val spaningRatio = when (layoutManager) {
                is GridLayoutManager -> {
                    spamCount = layoutManager.spanCount
                    (layoutParams as GridLayoutManager.LayoutParams).spanSize
                }
                is ExGridLayoutManager -> {
                    spamCount = layoutManager.spanCount
                    (layoutParams as ExGridLayoutManager.LayoutParams).spanSize.also {
                        // This overwrites the XML value with both side paddings, and the new value
                        // stays for later measures.
                        contentMaxWidthPadding = layoutManager.contentMaxWidthPadding * 2 // 좌/우 양쪽 패딩
                    }
                }
                else -> {
                    1
                }
            }

            // Integer division gives the number of items of this span size across a row. For
            // example, spanCount 4 and spanSize 2 give 2 columns.
            spamCount /= spaningRatio

            // 아이템 사이 divider 넓이를 제외하고 나눔
            val childWidth = if (spamMaxWidth < spamWidth)
                ((spamMaxWidth - contentMaxWidthPadding - (dividerWidth * (spamCount - 1))) / spamCount)
            else
                ((spamWidth - contentMaxWidthPadding - (dividerWidth * (spamCount - 1))) / spamCount)

            // 아이템 넓이에 vRatio를 곱해 높이를 정함
            val childHeight = (childWidth * vRatio + extraHeight).toInt()
            // Example: parent width 1080 below containerMaxWidth, padding 0, divider 8 and 3
            // columns give (1080 - 16) / 3 = 354.67. With vRatio 1.5 and extraHeight 0 the height
            // is 532.
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
        } else if (vRatio != 0f) {
            // Example: a 1080 width spec gives 360, and an innerMaxWidth of 300 caps it at 300.
            // Here the spec width is used, not the parent width.
            var height: Int = if (innerMaxWidth != 0f) {
                // 넓이의 1/3 (최대 innerMaxWidth) 기준으로 높이를 정함
                val width = (MeasureSpec.getSize(widthMeasureSpec) / 3f).let { if (it > innerMaxWidth) innerMaxWidth else it }
                (width * vRatio + extraHeight).toInt()
            } else {
                // 부모 넓이와 containerMaxWidth 중 작은 값 기준으로 높이를 정함
                val width = if (spamMaxWidth < spamWidth.toFloat()) spamMaxWidth else spamWidth.toFloat()
                (width * vRatio + extraHeight).toInt()
            }
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }

        // When neither branch applies, the caller's height spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }

    /**
     * Only direct ParallaxScrollListener children and ViewPager2 contents get the scroll. Other
     * nested groups are not searched.
     */
    override fun onParallaxScrollBy(dy: Int, distance: Float) {
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            when (childAt) {
                is ParallaxScrollListener -> childAt.onParallaxScrollBy(dy, distance)
                is ViewPager2 -> relayViewPager2(childAt, dy, distance)
            }
        }
    }
}
