/*
 * Moves the image inside a matrix-scaled ImageView as a parent passes in scroll deltas, and can
 * draw evenly spaced vertical lines over it. The layout listener, registered while attached, sets
 * the scale so the drawable fills the width and places it at its bottom edge. resetScroll or
 * disablePallexEffect choose the starting edge. Each onParallaxScrollBy feeds scrollOffset, whose
 * observer adds up the shift and applies it only while it stays between the two edges. onLayout
 * computes the line positions that onDraw paints.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ParallaxScrollListener
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.kakaowebtoon.customview.R
import kotlin.properties.Delegates

/**
 * 스크롤에 따라 이미지를 패럴랙스로 이동시키는 ImageView.
 * android:scaleType="matrix" 로 사용한다.
 */
class ScrollableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ParallaxScrollListener {
    /**
     * These are the vertical translations of the drawable's top and bottom edges. The layout
     * listener sets topTransY to 0 and bottomTransY to the view height minus the scaled drawable
     * height, multiplied by transPercentage, and together they bound every scroll move.
     */
    private var topTransY = 0f
    private var bottomTransY = 0f
    /**
     * True measures scroll from topTransY and false from bottomTransY; only initScrollOffset sets
     * it.
     */
    private var topDown = false
    /**
     * Horizontal shift reapplied on every matrix rebuild: minus 0.15 of the view width for
     * multi-span items, otherwise 0.
     */
    private var postTransWidth = 0f

    private var lineCount: Int = 0
    var enableLog = false

    private var scale: Float = 1.0f
    private val scrollMatrix = Matrix() // 단위 행렬로 생성된다.
    private val parallaxDivider: Float
    private var useScroll = true
    private var transPercentage = 1.0f
    private var spanCount = 0
    var actualDrawableWidth = 0.0f
    var actualTransY = 0.0f

    // 세로 라인 그릴 때 사용
    private var viewHeight: Int = 0
    private val paint: Paint = Paint()
    private val linePosXList: ArrayList<Float> = arrayListOf()

    /**
     * Sum of every accepted scroll step, each being the delta divided by parallaxDivider, since
     * the last initScrollOffset.
     */
    private var transY = 0f
    private var mStrokeColor = Color.parseColor("#FF000000")
    /**
     * Subtracted from every vertical translation put into the matrix.
     */
    private val mScrollBase: Float
    private var testTransY = 0f
    private var mStrokeWidth = 0f
    /**
     * The observer runs on every assignment, even of an equal value, so each call adds a step
     * instead of setting a position. Example: divider 18, dy 36, transY 0, topTransY 0,
     * bottomTransY -100, not topDown: y is -2 and finalPos is -98, strictly inside (-100, 0), so
     * transY becomes -2 and the image moves to -98 minus mScrollBase. A step that would reach or
     * pass either edge is dropped and transY stays unchanged.
     */
    var scrollOffset: Float by Delegates.observable(0f) { _, old, new ->
        val y = (new / parallaxDivider) + transY
        val finalPos = if (topDown) topTransY - y else bottomTransY - y
        if (enableLog)
            Log.e("test", "topTransY : $topTransY, y : $finalPos, bottomTransY : $bottomTransY, new : $new, transY : $transY")

        // 이동 가능한 범위 안에 있을 때만 이미지를 이동
        if (topTransY > finalPos && finalPos > bottomTransY) {
            transY = y
            scrollMatrix.reset()
            scrollMatrix.setScale(scale, scale)
            scrollMatrix.postTranslate(postTransWidth, finalPos - mScrollBase)
            this.imageMatrix = scrollMatrix
            actualTransY = finalPos - mScrollBase
        }
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ScrollableImageView)
        mScrollBase = ta.getDimension(R.styleable.ScrollableImageView_si_scrollBase, 0f)
        testTransY = ta.getDimension(R.styleable.ScrollableImageView_si_scrollOffset, 0f)
        mStrokeWidth = ta.getDimension(R.styleable.ScrollableImageView_si_stroke_width, 2f) // stroke 넓이

        lineCount = ta.getInt(R.styleable.ScrollableImageView_si_line_count, 0)
        parallaxDivider = ta.getFloat(R.styleable.ScrollableImageView_si_parallax_divider, 18f)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = mStrokeWidth
        paint.color = mStrokeColor
        paint.isAntiAlias = true
        ta.recycle()
    }

    fun setLineCount(lineCount: Int) {
        this.lineCount = lineCount
        postInvalidate()
    }

    /**
     * Clears the accumulated scroll and rebuilds the matrix with the image at the chosen edge; it
     * uses the scale, edges and postTransWidth left by the last layout pass.
     */
    private fun initScrollOffset(topDown: Boolean = false) {
        transY = 0f

        this.topDown = topDown

        scrollMatrix.reset()
        scrollMatrix.setScale(scale, scale)
        val finalPos = if (topDown) topTransY else bottomTransY
        scrollMatrix.postTranslate(postTransWidth, finalPos - mScrollBase)
        this.imageMatrix = scrollMatrix
        invalidate()
    }

    /**
     * Stores the ratio and span count that the next layout pass reads and turns scrolling back on.
     * If a RecyclerView is given, the image starts at the top edge when the first attached child's
     * layout position is greater than position, otherwise at the bottom.
     */
    fun resetScroll(recyclerView: RecyclerView?, position: Int, transPercentage: Float = 1f, spanCount: Int = 1) {
        useScroll = true
        this.transPercentage = transPercentage
        this.spanCount = spanCount
        if (recyclerView == null) return
        if (recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0)) > position) initScrollOffset(true) else initScrollOffset()

    }

    /**
     * Puts the image at its bottom edge, then makes onParallaxScrollBy ignore deltas;
     * transPercentage returns to 1 for later layouts.
     */
    fun disablePallexEffect() {
        initScrollOffset()
        useScroll = false
        transPercentage = 1.0f
    }

    private val onLayoutChangeListener = object : OnLayoutChangeListener {

        // view 크기가 정해진 후 drawable 의 scale 과 초기 위치 계산
        override fun onLayoutChange(
            view: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Without a drawable nothing is recomputed and the previous scale and edges stay.
            val drawable: Drawable = drawable ?: return
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight

            val viewWidth = right - left
            val finalWidth = when {
                spanCount > 1 -> {
                    viewWidth * 1.3f
                }
                else -> viewWidth
            }
            val viewHeight = bottom - top

            // Scale makes the drawable's width fill finalWidth. Example: view 200x400, drawable
            // 100x300, spanCount 2: finalWidth 260, scale 2.6, scaled height 780, bottomTransY
            // -380, postTransWidth -30, so the image overhangs 30 px on each side.
            val newScale = finalWidth.toFloat() / drawableWidth
            // An unchanged scale and bottom edge return early, so a new layout keeps the scrolled
            // position.
            if (scale == newScale && bottomTransY == (viewHeight - drawableHeight * newScale) * transPercentage) return // 스케일이 이미 동일한 경우 처리 불필요
            scale = newScale
            // setScale replaces the whole matrix, so any earlier translation is dropped before the
            // new one is added.
            scrollMatrix.setScale(scale, scale)

            // 스케일 만큼 비율을 곱해야 drawable 실제 높이
            val finalHeight = drawableHeight * scale

            bottomTransY = (viewHeight.toFloat() - finalHeight)
            if (transPercentage != 1.0f) bottomTransY *= transPercentage
            topTransY = 0f

            postTransWidth = if (spanCount > 1) viewWidth * 0.15f * -1 else 0f

            scrollMatrix.postTranslate(postTransWidth, bottomTransY - mScrollBase)

            if (testTransY != 0f) {
                scrollMatrix.postTranslate(postTransWidth, testTransY - mScrollBase)
            }
            this@ScrollableImageView.imageMatrix = scrollMatrix
            actualDrawableWidth = finalWidth.toFloat()
            actualTransY = bottomTransY - mScrollBase
        }
    }

    /** 뷰 생명주기 ***************************************************************************/
    /**
     * note : 이벤트 등록
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with removal on detach, so layout passes only update the matrix while the view is
        // in a window.
        addOnLayoutChangeListener(onLayoutChangeListener)
    }

    /**
     * note : 이벤트 제거
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnLayoutChangeListener(onLayoutChangeListener)
    }

    /**
     * Line positions come from the last onLayout, so a count set by setLineCount takes effect
     * after the next layout.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (lineCount == 0) return
        linePosXList.forEach {
            canvas.drawLine(it, 0f, it, viewHeight.toFloat(), paint)
        }
    }

    /**
     * @param changed view의 크기 변경?
     * @param left view 왼쪽 좌표
     * @param top view top 좌표
     * @param right view 오른쪽 좌표
     * @param bottom view 아래쪽 좌표
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        viewHeight = measuredHeight

        // 넓이를 lineCount + 1 등분한 위치에 세로 라인
        linePosXList.clear()
        // Lines split the width into lineCount + 1 parts by integer division and shift left by
        // half the stroke to centre it. Example: width 300, lineCount 2, stroke 2: lines at x 99
        // and 199.
        val viewWidth = measuredWidth
        val depth = lineCount + 1
        val offset = 1..lineCount
        val marginX = viewWidth / depth

        offset.forEach {
            linePosXList.add((marginX * it) - (mStrokeWidth / 2))
        }
    }

    /**
     * Feeds the negated delta into scrollOffset; distance is not used.
     */
    override fun onParallaxScrollBy(dy: Int, distance: Float) {
        if (useScroll) {
            scrollOffset = -dy.toFloat()
        }
    }
}
