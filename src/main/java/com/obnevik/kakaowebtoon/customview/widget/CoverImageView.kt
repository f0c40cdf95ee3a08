/*
 * A layered image view draws its image clipped to a centered parallelogram. The parallelogram's
 * slant and rightward shift grow with animateOffset, and the shape is filled with the cover color
 * behind the image and overlaid by a divider strip. onMeasure fixes the inner column size,
 * onLayout centers that column, and onDraw builds the clip path from both, so drawing relies on
 * measure and layout having run. While attached, a layout-change listener rebuilds the image
 * matrix. A repeating alpha animator can serve as a loading pulse.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.WindowInsetsCompat
import com.obnevik.kakaowebtoon.customview.R
import kotlin.math.abs
import kotlin.math.tan

class CoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    /**
     * When true, the layout listener and onDraw log their computed values.
     */
    private var DEBUG = false
    private val coverPaint = Paint()
    private val dividerTop: Float
    private val dividerBottom: Float
    private val dividerPaint = Paint()
    private val dividerRect = RectF()
    private val coverPath = Path()
    private var diagonalDegree = -19f
    private var diagonalTransX = 0f
    /**
     * Scales both the slant and the sideways shift of the clip shape; at 0 the shape is the plain
     * inner rectangle.
     */
    private var animateOffset = 0f
    private var transY = 0f
    private var innerWidth = 0f
    private var innerHeight = 0f
    private var innerLeft = 0f
    private var innerRight = 0f
    private var loadingAnimator: ValueAnimator? = null

    /**
     * Scales the drawable to the view's width and centers it vertically, for example view width
     * 1080 and intrinsic width 540 give scale 2; without a drawable it leaves the matrix
     * untouched.
     */
    private val onLayoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, _, _, _, _ ->
        val d = drawable ?: return@OnLayoutChangeListener
        val intristicWidth = d.intrinsicWidth
        val intristicHeight = d.intrinsicHeight
        val vheight = bottom - top
        val scale = (right - left).toFloat() / intristicWidth
        val m = Matrix().apply {
            setScale(scale, scale)

            // Centers the image between the status bar area (plus transY) and the space below the view
            val dy = if (transY != 0f) {
                val insets = (v.parent as ViewGroup).rootWindowInsets
                val windowInfos = WindowInsetsCompat.toWindowInsetsCompat(insets)
                val topHeight = windowInfos.getInsets(WindowInsetsCompat.Type.statusBars()).top + transY
                val parentHeight = (v.parent as View).measuredHeight
                val bottomHeight = parentHeight - (topHeight + vheight)
                // Half the difference between the space below and the space above, for example
                // topHeight 100 and bottomHeight 300 move the image down by 100.
                val offsetY = (bottomHeight - topHeight) * 0.5f
                if (DEBUG) {
                    Log.e("cover", "CoverImageView top : ${top}, bottom : ${bottom}, vheight : ${vheight}, scale : $scale, ${this@CoverImageView}")
                    Log.e("cover", "CoverImageView dy : ${(vheight - intristicHeight * scale) * 0.5f + offsetY}, parentHeight : ${parentHeight}, topHeight : $topHeight, bottomHeight : $bottomHeight, ${this@CoverImageView}")
                }
                offsetY
            } else {
                0f
            }

            // With vheight 900 and a scaled image height of 800, the base shift is 50; adding
            // dividerTop minus dividerBottom moves the image down past a top divider or up before
            // a bottom one.
            postTranslate(
                0f,
                ((vheight - intristicHeight * scale) * 0.5f + dy + (dividerTop - dividerBottom))
            )
        }
        imageMatrix = m
    }

    init {
        // Colors default to opaque black and the collapse offset to 0; everything is read before
        // recycle.
        context.obtainStyledAttributes(attrs, R.styleable.CoverImageView).apply {
            animateOffset = getFloat(R.styleable.CoverImageView_civ_collapse_offset, 0f)
            transY = getDimension(R.styleable.CoverImageView_civ_image_transY, 0f)
            dividerTop = getDimension(R.styleable.CoverImageView_civ_image_divider_top, 0f)
            dividerBottom = getDimension(R.styleable.CoverImageView_civ_image_divider_bottom, 0f)
            val dividerColor = getColor(R.styleable.CoverImageView_civ_image_divider_color, 0xFF000000.toInt())
            val coverColor = getColor(R.styleable.CoverImageView_civ_image_bg_color, 0xFF000000.toInt())
            recycle()

            coverPaint.apply {
                flags = Paint.ANTI_ALIAS_FLAG
                style = Paint.Style.FILL
                color = coverColor
            }

            dividerPaint.apply {
                flags = Paint.ANTI_ALIAS_FLAG
                style = Paint.Style.FILL
                color = dividerColor
            }
        }
    }

    /**
     * Registration is paired with removal on detach so a detached view stops rewriting its matrix.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnLayoutChangeListener(onLayoutChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnLayoutChangeListener(onLayoutChangeListener)
    }

    override fun onDraw(canvas: Canvas) {
        val diagonalWidth = Math.toRadians(diagonalDegree.toDouble())
        // Horizontal half-run of the slanted edges, for example -19 degrees and innerHeight 960
        // give about -165 at animateOffset 1, so the top edge shifts left and the bottom edge
        // right.
        val offset = (innerHeight * 0.5f * tan(diagonalWidth)).toFloat() * animateOffset
        if (DEBUG) Log.e("CoverImageView", "diagonalWidth : $offset, animateOffset : $animateOffset, $this")
        // Rightward shift of the whole shape: 20 percent of innerWidth plus the scaled transX
        // magnitude, for example 72 + 2 at innerWidth 360, transX 56 and animateOffset 1.
        val dialog = (innerWidth * 0.2f + abs(diagonalTransX)) * animateOffset
        val il = innerLeft
        val ir = innerRight
        coverPath.run {
            reset()
            moveTo(il + offset + dialog, 0f)
            lineTo(ir + offset + dialog, 0f)
            lineTo(ir - offset + dialog, innerHeight)
            lineTo(il - offset + dialog, innerHeight)

            close()
        }

        // The save lets the restore below drop the clip, and the cover fill is drawn first so the
        // image and divider land on top of it.
        canvas.save()
        canvas.clipPath(coverPath)
        canvas.drawPath(coverPath, coverPaint)

        super.onDraw(canvas)
        canvas.drawRect(dividerRect, dividerPaint)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val parentWidth = width
        // With width 1080 and innerWidth 360, the column spans 360 to 720.
        innerLeft = (parentWidth - innerWidth) * 0.5f
        innerRight = (parentWidth + innerWidth) * 0.5f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // 중심 이미지 사이즈는 가로 3등분.
        innerWidth = width.toFloat() / 3f

        // The cap applies only when maxWidth is smaller than a third of the width.
        if (maxWidth < innerWidth) innerWidth = maxWidth.toFloat()
        // The column height is 2.656 times its width, for example 360 gives 956.16.
        innerHeight = innerWidth * 2.656f
        // Only one divider is used, and a top divider wins when both are set.
        if (dividerTop > 0) {
            dividerRect.set(0f, 0f, width.toFloat(), dividerTop)
        } else if (dividerBottom > 0) {
            dividerRect.set(0f, innerHeight - dividerBottom, width.toFloat(), innerHeight)
        }

        // Unless the height is exact, the view's height becomes the truncated column height.
        if (heightMode != MeasureSpec.EXACTLY) setMeasuredDimension(width, innerHeight.toInt())
        else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setAnimateOffset(offset: Float) {
        animateOffset = offset
        // Only onDraw reads this value, so a redraw suffices and no relayout is requested.
        postInvalidateOnAnimation()
    }

    /**
     * This does not invalidate, so the change shows on the next draw; only the absolute value of
     * transX divided by 28 is used.
     */
    fun setDiagonalValue(degree: Float, transX: Float) {
        diagonalDegree = degree
        diagonalTransX = transX / 28f
    }

    /**
     * Cancels any running pulse first so only one drives alpha. It fades between 1 and 0 every 600
     * ms indefinitely, and clears the drawable at the first frame below 0.1.
     */
    fun showLoadingAnimation(delay: Long) {
        loadingAnimator?.cancel()

        loadingAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                alpha = it.animatedValue as Float
                if (alpha < 0.1f) setImageDrawable(null)
            }
            duration = 600
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            startDelay = delay
            start()
        }
    }

    fun stopLoadingAnimation() {
        loadingAnimator?.cancel()
        // Cancel leaves alpha mid-fade, so it is reset here; a drawable already cleared stays
        // cleared.
        alpha = 1f
    }
}
