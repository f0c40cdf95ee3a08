/*
 * Draws a row of tab labels with a filled circle over the selected one and slides that circle
 * between tabs. Tab i is centred horizontally at itemWidth * (i + 1), and itemWidth is a tenth of
 * the view width. The go* methods set distanceIndex and start an ObjectAnimator that drives
 * setAnimateOffset. That setter works out the circle's x from currentIndex and distanceIndex, and
 * currentIndex is committed only when the animation ends. onDraw paints every label in the base
 * color, then repaints them in the selected color clipped to the circle, so only the text under
 * the circle changes color. itemWidth stays 0 until onSizeChanged runs, so positions and tap
 * lookups depend on layout having happened first.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.annotation.Keep

import com.obnevik.kakaowebtoon.customview.R

import kotlin.math.abs
import kotlin.math.roundToInt

class ScheduleNavigationTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var DEBUG = false

    /**
     * Milliseconds per tab step: single-step moves use it as is, and tap moves multiply it by the
     * number of tabs crossed.
     */
    private val DURATION = 200L

    private var baseTextColor = Color.parseColor("#FFFFFFFF")
    private var selectTextColor = Color.parseColor("#FF000000")
    /**
     * Reused by every drawTextCentred call, so its contents only hold the bounds of the label
     * measured last.
     */
    private val mTextBounds = Rect()


    private var mBaseTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mSelectTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var paintTextSize = 0f
    private var circleRadius = 0f

    private var mWidth = 0

    /**
     * Set in onSizeChanged to half the view height and passed to drawCircle and addCircle as the
     * circle's y coordinate.
     */
    private var mCircleX = 0f
    private var mCenterHeight = 0f

    /**
     * Horizontal spacing between label centres, in pixels; it is 0 before the first onSizeChanged.
     */
    private var itemWidth = 0f

    /**
     * Circle centre x in pixels; setAnimateOffset and onSizeChanged write it, and onDraw reads it.
     */
    private var moveItemXPos = 0f

    /**
     * Lets ACTION_UP count as a tap only if an ACTION_DOWN came first and no ACTION_CANCEL came in
     * between.
     */
    private var mIsPointerActionDown = false

    /**
     * Set in onAnimationStart and cleared in onAnimationEnd; while it is true, new animated moves
     * and all touches are ignored.
     */
    private var isAnimating = false

    /**
     * Index of the tab the circle rests on; during an animation it still holds the starting tab,
     * because setAnimateOffset measures from it.
     */
    private var currentIndex = 0
    /**
     * Number of tabs to travel in the current move; in the tap path a negative value moves the
     * circle left.
     */
    private var distanceIndex = 0

    private var tabNameList: List<CharSequence>

    init {
        val displayMetrics = resources.displayMetrics

        val ta: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.NavigationTabView)

        baseTextColor = ta.getColor(
            R.styleable.NavigationTabView_ntv_base_text_color,
            Color.parseColor("#FFFFFFFF")
        )
        selectTextColor = ta.getColor(
            R.styleable.NavigationTabView_ntv_select_text_color,
            Color.parseColor("#FF000000")
        )
        // A size from the attribute is used as given; the fallback converts 14sp to pixels using
        // the display metrics.
        paintTextSize = ta.getDimension(
            R.styleable.NavigationTabView_ntv_text_size,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, displayMetrics)
        )
        // Unlike the text size, the fallback radius is a raw 15 pixels and is not scaled for
        // density.
        circleRadius = ta.getDimension(R.styleable.NavigationTabView_ntv_circle_radius, 15.0f)
        tabNameList = ta.getTextArray(R.styleable.NavigationTabView_ntv_value_array).asList()
        ta.recycle()

        mBaseTextPaint.apply {
            color = baseTextColor
            textSize = paintTextSize
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

        mSelectTextPaint.apply {
            color = selectTextColor
            textSize = paintTextSize
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        // The circle uses the base text color, so base-colored labels vanish inside it; the
        // clipped second pass in onDraw makes them readable again.
        mCirclePaint.apply {
            color = baseTextColor
        }
    }

    private fun drawTextCentred(
        canvas: Canvas?,
        paint: Paint,
        text: String,
        cx: Float,
        cy: Float
    ) {
        // Centres the measured glyph box, not the baseline, on (cx, cy): exactCenterY is usually
        // negative, so subtracting it moves the baseline below cy.
        paint.getTextBounds(text, 0, text.length, mTextBounds)
        canvas?.drawText(
            text,
            cx - mTextBounds.exactCenterX(),
            cy - mTextBounds.exactCenterY(),
            paint
        )
    }

    /**
     * Rounds to the nearest label centre: with itemWidth 100, x = 260 gives 2.6 → 3 → index 2
     * (centre 300), and x = 40 gives 0 → -1, which onTouchEvent filters out.
     */
    private fun findClickIndex(clickXPos: Float): Int = (clickXPos / itemWidth).roundToInt() - 1

    // Called by ObjectAnimator through the "animateOffset" property name
    @Keep
    private fun setAnimateOffset(offset: Float) {
        if (DEBUG)
            Log.e("NavigationTabView", "offset : $offset, itemWidth : $itemWidth, currentIndex : $currentIndex, distanceIndex : $distanceIndex")

        // Interpolates from the starting tab's centre: with itemWidth 100, currentIndex 2,
        // distanceIndex 3 and offset 0.5, x = 300 + 300 * 0.5 = 450.
        moveItemXPos =  itemWidth*(currentIndex+1) + (itemWidth * distanceIndex) * offset
        postInvalidateOnAnimation()
    }

    fun goNextTab(destIndex: Int) {
        if (DEBUG)
            Log.e("NavigationTabView", "goNextTab destIndex : $destIndex")

        // An ignored call does not queue up: while a move is running, the request is dropped.
        if (isAnimating)
            return

        // The target tab is destIndex + 1: with currentIndex 2 and destIndex 2, distanceIndex is 1
        // and the circle moves from 300 to 400 when itemWidth is 100.
        distanceIndex = destIndex + 1 - currentIndex

        ObjectAnimator.ofFloat(this, "animateOffset", 0f, 1f).apply {
            interpolator = DecelerateInterpolator()
            duration = DURATION
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Committing only at the end keeps setAnimateOffset measuring from the
                    // starting tab for the whole animation.
                    currentIndex = destIndex + 1
                    isAnimating = false
                }
            })
        }.start()
    }

    fun goNextTabByClick(clickIndex: Int, useAnimation: Boolean = true) {
        if (DEBUG)
            Log.e("goNextTabByClick", "clickIndex : $clickIndex, useAnimation : $useAnimation")

        if (!useAnimation) {
            distanceIndex = clickIndex - currentIndex
            // Must run before currentIndex is updated, because setAnimateOffset reads the old
            // index as its starting point.
            setAnimateOffset(1f)
            currentIndex = clickIndex
        } else {
            if (isAnimating)
                return

            distanceIndex = clickIndex - currentIndex

            ObjectAnimator.ofFloat(this, "animateOffset", 0f, 1f).apply {
                interpolator = DecelerateInterpolator()
                // Tapping left of the current tab gives a negative distance: current 3 and click 1
                // give -2, the circle moves left by 2 * itemWidth, and abs makes the duration 400
                // ms.
                duration = abs(DURATION * distanceIndex)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        isAnimating = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        currentIndex = clickIndex
                        isAnimating = false
                    }
                })
            }.start()
        }
    }

    fun goPrevTab(destIndex: Int) {
        if (DEBUG)
            Log.e("NavigationTabView", "goPrevTab destIndex : $destIndex")

        if (isAnimating)
            return

        // The distance is counted positive, and the animation to -1 below supplies the leftward
        // sign: with currentIndex 3 and destIndex 1 it is 1, ending at 300 − 100 = 200 when
        // itemWidth is 100.
        distanceIndex = currentIndex - (destIndex + 1)

        ObjectAnimator.ofFloat(this, "animateOffset", 0f, -1f).apply {
            interpolator = DecelerateInterpolator()
            duration = DURATION
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    currentIndex = destIndex + 1
                    isAnimating = false
                }
            })
        }.start()
    }

    fun goPrevTabByClick(clickIndex: Int, useAnimation: Boolean = true) {

        if (DEBUG)
            Log.e("goPrevTabByClick", "clickIndex : $clickIndex, useAnimation : $useAnimation")

        if (!useAnimation) {
            distanceIndex = currentIndex - clickIndex
            // Offset -1 with a positive distance places the circle distanceIndex tabs left of the
            // old current tab.
            setAnimateOffset(-1f)
            currentIndex = clickIndex
        } else {
            if (isAnimating)
                return

            distanceIndex = currentIndex - clickIndex

            ObjectAnimator.ofFloat(this, "animateOffset", 0f, -1f).apply {
                interpolator = DecelerateInterpolator()
                duration = DURATION * distanceIndex
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        isAnimating = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        currentIndex = clickIndex
                        isAnimating = false
                    }
                })
            }.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (DEBUG)
            Log.e("NavigationTabView", "moveItemXPos : $moveItemXPos")

        // Drawn first so that both label passes land on top of it.
        canvas.drawCircle(
            moveItemXPos,
            mCircleX,
            circleRadius,
            mCirclePaint
        )

        // First pass: every label in the base color, including the one under the circle, which
        // blends into it.
        tabNameList.forEachIndexed { index, s ->
            drawTextCentred(
                canvas,
                mBaseTextPaint,
                s.toString(),
                itemWidth * (index + 1),
                mCenterHeight
            )
        }

        // Redraw the labels in the selected color, clipped to the circle
        canvas.run {
            canvas.save()
            val path = Path()
            path.addCircle(
                moveItemXPos,
                mCircleX,
                circleRadius,
                Path.Direction.CW
            )
            // Same circle geometry as drawCircle above, so the second pass recolors exactly the
            // covered glyph pixels.
            canvas.clipPath(path)
            tabNameList.forEachIndexed { index, s ->
                drawTextCentred(
                    canvas,
                    mSelectTextPaint,
                    s.toString(),
                    itemWidth * (index + 1),
                    mCenterHeight
                )
            }
            // Pairs with save() above so the circle clip does not stay on the canvas after this
            // pass.
            canvas.restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Reads measuredHeight and measuredWidth instead of the h and w arguments.
        mCenterHeight = measuredHeight.toFloat() / 2

        mWidth = measuredWidth
        mCircleX = mCenterHeight
        // For example, a width of 1000 gives itemWidth 100 and label centres at 100, 200, 300, and
        // so on.
        itemWidth = mWidth.toFloat() / 10

        (itemWidth * (currentIndex + 1)).also { moveItemXPos = it }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Events are consumed but discarded during an animation, so a tap then is lost.
        if (isAnimating)
            return true

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                mIsPointerActionDown = true
            }

            MotionEvent.ACTION_UP -> {
                if (mIsPointerActionDown) {
                    // Every tap goes through goNextTabByClick, even when it lands left of the
                    // current tab; the negative distanceIndex handles that direction.
                    findClickIndex(event.x).takeIf { it in tabNameList.indices }?.let { goNextTabByClick(it) }
                }
                mIsPointerActionDown = false
            }
            MotionEvent.ACTION_CANCEL -> {
                mIsPointerActionDown = false
            }
        }
        // Returning true for ACTION_DOWN is what makes the view receive the later ACTION_UP.
        return true
    }

    fun setCurrentIndex(currentIndex: Int) {
        if (DEBUG)
            Log.e("NavigationTabView", "setCurrentIndex : $currentIndex")

        this.currentIndex = currentIndex

        // Offset 0 reduces the position to itemWidth * (currentIndex + 1), so the circle jumps
        // there without animation, whatever distanceIndex holds.
        setAnimateOffset(0f)
    }

    fun setOnNavigationTabListener(navigationTabClickListener: NavigationTabClickListener) {

    }

    interface NavigationTabClickListener {

    }
}
