/*
 * Draws a column wipe: three or four background-colored rectangles side by side, each growing down
 * from the top at its own speed, with thin divider lines on their right edges. onMeasure fixes the
 * content width and centering padding, startAnimation drives a 0-to-1 ValueAnimator whose update
 * listener resizes the rectangles and requests a redraw, and onDraw paints whatever the rectangles
 * currently hold. The column count comes from the grid column resource: above three gives four
 * columns, otherwise three. A completion callback runs when the animation ends.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.getColorFromId

class MainThreeStageAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Guards startAnimation against overlapping runs; it is set when a run starts and cleared only
     * in the end listener.
     */
    private var isAnimating = false
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bgPaint = Paint()
    private val firstRect = RectF(0f, 0f, 0f, 0f)
    private val secondRect = RectF(0f, 0f, 0f, 0f)
    private val thirdRect = RectF(0f, 0f, 0f, 0f)
    private val fourthRect = RectF(0f, 0f, 0f, 0f)
    private var animator: ValueAnimator? = null
    private var spanCount = resources.getInteger(R.integer.main_grid_list_column_count)
    private val maxWidth = resources.getDimension(R.dimen.max_width)
    private var curWidth: Float = 0f
    private var padding: Float = 0f
    private var firstXMultiply = 0f
    private var secondXMultiply = 0f
    private var thirdXMultiply = 0f

    init {
        linePaint.color = resources.getColorFromId(R.color.side_menu_line_color)
        linePaint.strokeWidth = dpToPxFloat(1)
        bgPaint.color = resources.getColorFromId(R.color.background)

        // Column boundaries as fractions of the content width: with more than three columns the
        // cuts fall at quarters, otherwise at thirds, with the third column reaching the full
        // width.
        firstXMultiply = if (spanCount > 3) {
            0.25f
        } else {
            0.3333f
        }
        secondXMultiply = if (spanCount > 3) {
            0.5f
        } else {
            0.6666f
        }

        thirdXMultiply = if (spanCount > 3) {
            0.75f
        } else {
            1.0f
        }
    }

    /**
     * Animator.cancel() reports onAnimationEnd after onAnimationCancel, so when the view leaves
     * the window mid-run, isAnimating is still cleared and the completion callback still runs.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isAnimating) {
            animator?.cancel()
        }
    }

    /**
     * All rectangles are zero-sized until the first animation frame, so nothing shows before
     * startAnimation. Divider lines run from the top to each rectangle's bottom, so they grow with
     * their column, and the last column gets no line.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(firstRect, bgPaint)
        canvas.drawRect(secondRect, bgPaint)
        canvas.drawRect(thirdRect, bgPaint)
        if (spanCount > 3) {
            canvas.drawRect(fourthRect, bgPaint)
        }

        canvas.drawLine(firstRect.right, 0f, firstRect.right, firstRect.bottom, linePaint)
        canvas.drawLine(secondRect.right, 0f, secondRect.right, secondRect.bottom, linePaint)
        if (spanCount > 3) {
            canvas.drawLine(thirdRect.right, 0f, thirdRect.right, thirdRect.bottom, linePaint)
        }
    }

    /**
     * Caps the drawing width at the max_width dimension and splits the excess evenly as padding,
     * e.g. measured 1200 with max 800 gives curWidth 800 and padding 200.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredWidth > maxWidth) {
            padding = (measuredWidth - maxWidth) / 2
            curWidth = maxWidth
        } else {
            padding = 0f
            curWidth = measuredWidth.toFloat()
        }
    }

    /**
     * A call made while a run is in progress is ignored entirely, so its callback never runs.
     */
    fun startAnimation(isReverse: Boolean = false, function: () -> Unit = {}) {
        if (!isAnimating) {
            // Height and width are captured once per run, so a relayout during the 350 ms does not
            // change this run's targets; before the view is measured both are zero and the
            // rectangles stay flat.
            var spacing = measuredHeight
            var startPoint = curWidth
            isAnimating = true

            // Multipliers above 1 make a column reach the full view height before the animation
            // ends: with 2.0 the first column covers the view at value 0.5, while the multiplier-1
            // column fills only at 1.0, so columns finish from left to right.
            var firstMultiply = if (isReverse) 1.7f else 1.8f
            var secondMultiply = if (isReverse) 1.5f else 1.1f
            var thirdMultiply = 1f
            if (spanCount > 3) {
                firstMultiply = if (isReverse) 1.9f else 2.0f
                secondMultiply = if (isReverse) 1.7f else 1.8f
                thirdMultiply = if (isReverse) 1.5f else 1.1f
            }

            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 350
                // Reverse plays the value from 1 to 0, so the columns shrink away instead of
                // growing.
                interpolator = if (isReverse) AccelerateInterpolator() else DecelerateInterpolator()
                addUpdateListener {
                    var value: Float = it.animatedValue as Float
                    // Each column starts at the previous one's right edge, and the first starts at
                    // 0 so it also covers the left padding. With four columns, padding 200 and
                    // curWidth 800, the right edges fall at 400, 600 and 800, and the fourth at
                    // 1200, the full measured width; with three columns the third ends at padding
                    // plus curWidth.
                    firstRect.set(0f, 0f, padding + (firstXMultiply * startPoint), value * spacing * firstMultiply)
                    secondRect.set(firstRect.right, 0f, padding + (secondXMultiply * startPoint), value * spacing * secondMultiply)
                    thirdRect.set(secondRect.right, 0f, padding + (thirdXMultiply * startPoint), value * spacing * thirdMultiply)
                    if (spanCount > 3) {
                        fourthRect.set(thirdRect.right, 0f, (padding * 2) + (startPoint * 1f), value * spacing * 1f)
                    }

                    postInvalidateOnAnimation()
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    // The flag is cleared before the callback, so the callback can start another
                    // run.
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimating = false
                        function.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
                if (isReverse) {
                    reverse()
                } else {
                    start()
                }
            }
        }
    }

    fun setAnimationListener(threeStageAnimationListener: ThreeStageAnimationListener) {

    }

    interface ThreeStageAnimationListener
}
