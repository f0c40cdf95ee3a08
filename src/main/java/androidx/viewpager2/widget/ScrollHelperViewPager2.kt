/*
 * Wraps a ViewPager2 in a ConstraintLayout and overlays a vertical page indicator: a column of
 * ring views plus one dot that slides between rings as pages scroll. Because this code sits in
 * ViewPager2's package, it can read the pager's inner RecyclerView. Holders on that RecyclerView
 * that implement PageScrollStateChangedListener get idle and dragging callbacks. setIndicator must
 * be called with the page count to build the rings and the dot. Until then pagesNum is zero and
 * scrolling leaves the indicator alone.
 */
package androidx.viewpager2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.kakaowebtoon.customview.R

//뷰페이저2 스크롤 헬퍼
class ScrollHelperViewPager2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Ring count last passed to setIndicator; zero means onPageScrolled does not move the dot.
     */
    private var pagesNum = 0

    private val linearLayout:
            LinearLayout //이 레이아웃에 indicator 추가됨

    private var indicatorView: ImageView? = null
    private var layoutIsEnd = true
    private var dotsSize = 0
    private var layoutLeftMargin = 0
    private var layoutRightMargin = 0
    private var indicatorSpace = 0
    val viewPager2 =
        ViewPager2(context) //만들어진 VP 본체

    init {


        if (attrs != null) {
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.ScrollHelperViewPager2
            )
            dotsSize = array.getDimensionPixelSize(
                R.styleable.ScrollHelperViewPager2_scv_indicator_size,
                0
            )
            layoutLeftMargin = array.getDimensionPixelSize(
                R.styleable.ScrollHelperViewPager2_scv_indicator_layout_margin_left,
                0
            )
            layoutRightMargin = array.getDimensionPixelSize(
                R.styleable.ScrollHelperViewPager2_scv_indicator_layout_margin_right,
                0
            )
            indicatorSpace = array.getDimensionPixelSize(
                R.styleable.ScrollHelperViewPager2_scv_indicator_size,
                0
            )
            layoutIsEnd = array.getBoolean(
                R.styleable.ScrollHelperViewPager2_scv_indicator_layout_is_end,
                true
            )
            array.recycle()
        }

        linearLayout =
            LinearLayout(context)

        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Edge glow is turned off on the pager's internal list, which is also used below to find
        // the current page's holder.
        val recyclerView = viewPager2.mRecyclerView
        recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Stays -1 until the first page is selected; the state callback uses it to look up the
            // selected page's holder.
            private var currentPos = -1 // 현재 위치값

            /**
             * 새로운 페이지가 선택됬을는 callback
             */
            override fun onPageSelected(position: Int) {
                currentPos = position //현재 위치 변수에 index 값 넣음
            }

            /**
             * 페이지 스크롤 상태가 변해졌을때 callback
             */
            override fun onPageScrollStateChanged(state: Int) {
                // Returns early when no holder is laid out for currentPos. Only the idle and
                // dragging states are forwarded, so settling is ignored.
                val holder = recyclerView.findViewHolderForAdapterPosition(currentPos)
                    ?: return
                //state 가
                when (state) {
                    //idle 면,
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if(currentPos < 0) return
                        if(holder is PageScrollStateChangedListener){
                            (holder as PageScrollStateChangedListener).onStateIdle()
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (currentPos < 0) return
                        if (holder is PageScrollStateChangedListener) {
                            (holder as PageScrollStateChangedListener).onStateDragging()
                        }
                    }
                }
            }

            /**
             * 페이지 계속 스크롤 될 때 callback
             */
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                if (pagesNum != 0) { //지금 indicator 등장후에만 스크롤 어댑터 동작함
                    indicatorOnPageScrolled(position, positionOffset, pagesNum)
                }
            }


        })
    }

    /**
     * Adds the moving dot as a direct child of this layout, pinned to the end edge and to the top
     * of the ring column, so a translationY taken from a ring's top places the dot over that ring.
     * It reads linearLayout.id, so setLinearLayout must run first.
     */
    private fun buildDot() {
        val dot = ImageView(context) //인디게이션 만듦
        val layoutParams = ConstraintLayout.LayoutParams(dotsSize, dotsSize)
        layoutParams.endToEnd = ConstraintSet.PARENT_ID
        layoutParams.topToTop = linearLayout.id
        layoutParams.rightMargin = layoutRightMargin //indicator위치 설정 위함
        layoutParams.leftMargin = layoutLeftMargin

        dot.layoutParams = layoutParams
        dot.setBackgroundResource(R.drawable.worm_dot_background)

        indicatorView = dot
        addView(dot)
    }

    /**
     * indicator 가 이동하는 동작 처리
     *
     * @param position       현재 페이지 position
     * @param positionOffset 스크롤 위치 비율
     * @param pagesNum 페이지 총 개수
     */
    fun indicatorOnPageScrolled(
        position: Int,
        positionOffset: Float,
        pagesNum: Int
    ) {

        //인디게이터 위치 동적으로 변경함
        if (position + 1 <= pagesNum - 1 && position != -1) {
            // Moves only when a next ring exists: with pagesNum 3, position 2 fails 3 <= 2, so the
            // dot stays on the last ring.
            changeIndicator(position, position + 1, positionOffset)
        }
    }

    /**
     * 두 인디게이터 뷰의 위치에 따라 인디게이터의 크기와 위치를 변경함
     *
     * @param lastIndex 현재 index 앞의 인덱스
     * @param index     현재 인덱스
     * @param positionOffset 스크롤 위치 비율
     */
    private fun changeIndicator(lastIndex: Int, index: Int,
                                   positionOffset: Float = 0f) {
        val lastView: IndicatorViewForViewPager2 =
                linearLayout.getChildAt(lastIndex) as IndicatorViewForViewPager2
        val curView: IndicatorViewForViewPager2 =
                linearLayout.getChildAt(index) as IndicatorViewForViewPager2

        //top 의 y좌표값
        val start = lastView.top.toFloat()
        val end = curView.top.toFloat()

        val scaleY: Float
        // The dot stretches by the distance travelled, peaks halfway, then shrinks back. With
        // dotsSize 10 and rings at tops 0 and 20, offset 0.25 gives (20*0.25+10)/10 = 1.5, offset
        // 0.5 gives 2.0, and offset 0.75 gives 1.5 again.
        scaleY = if(positionOffset <= 0.5f) {
            ((end - start) * positionOffset + dotsSize) / dotsSize
        }else{
            ((end - start) * (1 - positionOffset) + dotsSize) / dotsSize
        }
        // Linear slide between the two ring tops: in the same example, offset 0.25 gives 0 +
        // 20*0.25 = 5.
        val translationY = start + (end - start) * positionOffset

        indicatorView?.let {
            it.scaleY = scaleY
            it.translationY = translationY
        }
    }

    /**
     * Builds the vertical ring column, centred vertically against the parent's end edge, and gives
     * it a fresh id that the dot anchors to.
     */
    private fun setLinearLayout() {
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.gravity = Gravity.CENTER
        linearLayout.id = generateViewId()

        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.endToEnd = ConstraintSet.PARENT_ID
        layoutParams.topToTop = ConstraintSet.PARENT_ID
        layoutParams.bottomToBottom = ConstraintSet.PARENT_ID
        layoutParams.rightMargin = layoutRightMargin //indicator위치 설정 위함
        layoutParams.leftMargin = layoutLeftMargin

        addView(linearLayout, layoutParams)
    }

    /**
     * 뷰페이저2 에 어댑터 설정
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Only the inner pager changes; the indicator is not rebuilt, so setIndicator must be
        // called again for a new page count.
        viewPager2.adapter = adapter
    }



    /**
     * 지정된 자리에서 인디게이션 뷰 생성함
     */
    fun setIndicator(num: Int, defaultPosition: Int = -1) {
        // Set first so that onPageScrolled starts driving the dot for this count.
        pagesNum = num
        // A later call, e.g. after the page count changes, replaces the rings and the dot of the
        // earlier one.
        linearLayout.removeAllViews()
        removeView(linearLayout)
        removeView(indicatorView)
        setLinearLayout()
        var i = 0
        val width = dotsSize
        val height = dotsSize
        while (i < pagesNum) {
            val dot =
                IndicatorViewForViewPager2(
                    context
                ) //인디게이션 만듦
            val layoutParams = LinearLayout.LayoutParams(width, height)
            // Each ring is dotsSize square with indicatorSpace below it, so adjacent ring tops sit
            // dotsSize + indicatorSpace apart, which is the distance the dot travels per page.
            layoutParams.bottomMargin = indicatorSpace //indicator 인터벌 설정 위함
            dot.layoutParams = layoutParams
            linearLayout.addView(dot) //레이아웃에 집어넣음
            ++i
        }

        // 기본 리소스 붙혀주기
        buildDot()
        // With -1 there is no initial placement, so the dot keeps translationY 0, the top of the
        // column, which is over the first ring.
        if (defaultPosition != -1) {
            // 인디게이션 기본 위치 설정 (레이아웃 측정 후)
            val listener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener{
                val useSafeRemove = false

                // Ring tops are known only after layout. This listener waits for a pass in which
                // the column has a nonzero size, then unregisters itself so it runs once. It then
                // moves the dot onto the ring at defaultPosition, which must index an existing
                // ring. Since useSafeRemove is false, removal happens only inside the size check.
                override fun onGlobalLayout() {
                    if (useSafeRemove) {
                        val temp =
                            linearLayout.viewTreeObserver
                        temp?.removeOnGlobalLayoutListener(this)
                    }

                    if (linearLayout.measuredWidth > 0 && linearLayout.measuredHeight > 0) {
                        if (!useSafeRemove) {
                            val temp: ViewTreeObserver = linearLayout.viewTreeObserver
                            temp.removeOnGlobalLayoutListener(this)
                        }
                        val view =
                            linearLayout.getChildAt(defaultPosition) as IndicatorViewForViewPager2
                        indicatorView?.translationY = view.top.toFloat()
                    }
                }
            }
            linearLayout.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    /**
     * 각 페이지의 뷰홀더와 ScrollHelperViewPager 를 연결하는 인터페이스
     */
    public interface PageScrollStateChangedListener {
        /**
         * The selected page's holder gets this call when the pager comes to rest, and
         * onStateDragging when a drag starts.
         */
        fun onStateIdle()

        fun onStateDragging()
    }

    /**
     * 각 페이지의 뷰홀더와 ScrollHelperViewPager 를 연결하는 인터페이스
     */
    public interface PageSelectedListener {
        fun onPageSelected()
    }
}
