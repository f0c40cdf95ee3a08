/*
 * Reveals an image by growing a rounded clip from a given rectangle to the whole view, while
 * blending the image matrix from a supplied start matrix to one that fills the view width. The
 * caller sets the start matrix with setImageMatrix, the start rectangle with setImageShowNodes and
 * the target geometry through the public fields, then drives setAnimateOffset from 0 to 1. Each
 * offset rebuilds animateMatrix. onDraw interpolates the clip corners, fills the clip with the
 * background colour and the area around it with the frame colour, then draws the image inside the
 * clip. animateFrame fades that surrounding frame separately.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView

class ClipPathImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    private var animateOffset = 0f
    private var backgroundColor: Int = 0
    private val imageShowPath = Path()
    /**
     * Start corners as four x,y pairs; onDraw reads indices 0,1 as left/top and 4,5 as
     * right/bottom, the same layout onSizeChanged writes into viewNodes.
     */
    private val imageShowNodes = FloatArray(4 * 2)
    private val viewNodes = FloatArray(4 * 2)
    private val animateNodes = FloatArray(4 * 2)
    private val animateMatrix = Matrix()
    /**
     * Even-odd fill makes the view rectangle plus the clip shape a frame with a hole where the
     * image shows.
     */
    private val imageOutSidePath = Path()
    private val viewRect = RectF()

    private val frameRect = RectF()
    private val frameDrawRect = RectF()
    private val framePaint = Paint()
    private val bgPaint = Paint()
    private val decelerateInterpolator = DecelerateInterpolator()

    var targetViewLeft: Float = 0f
    var targetViewTop: Float = 0f
    var additionalTransY: Float = 0f
    var targetViewWidth: Int = 0
    private var radius = 0f
    var useImageFadeOut = false
    var targetDrawableWidth: Float = 0f
    private var targetViewImageMatrix: Matrix = Matrix()

    init {
        framePaint.style = Paint.Style.FILL
        framePaint.color = Color.BLACK

        bgPaint.style = Paint.Style.FILL
        bgPaint.color = backgroundColor

        imageOutSidePath.fillType = Path.FillType.EVEN_ODD
        super.setBackgroundColor(Color.TRANSPARENT)

    }

    private fun interpolatePath(offset: Float) {
        // Per-coordinate linear blend: start left 100, view left 0 and offset 0.25 give a clip
        // left of 75.
        imageShowNodes.forEachIndexed { index, fl ->
            animateNodes[index] = fl * (1 - offset) + viewNodes[index] * offset
        }
    }

    fun animateFrame(offset: Float) {
        // Decelerating curve makes the frame's alpha rise fast at first, reaching 255 at offset 1.
        val alpha = decelerateInterpolator.getInterpolation(offset)
        framePaint.alpha = (alpha * 255).toInt()
        postInvalidateOnAnimation()
    }

    fun animateImage(offset: Float) {
        // Scale goes from 1 at offset 0 to measuredWidth / targetDrawableWidth at offset 1; width
        // 1080, drawable width 540 and offset 0.5 give 1.5.
        val scale = (measuredWidth / targetDrawableWidth - 1) * offset + 1
        animateMatrix.reset()
        // Starting from the matrix stored by setImageMatrix keeps repeated calls from compounding.
        animateMatrix.set(targetViewImageMatrix)
        val centerX = targetViewLeft + targetViewWidth * 0.5f
        val centerY = targetViewTop + additionalTransY
        animateMatrix.postScale(scale, scale, centerX, centerY)
        // At offset 1 the pivot lands on the view's horizontal centre and top edge.
        val transX = (measuredWidth * 0.5f - centerX) * offset
        val transY = -centerY * offset
        animateMatrix.postTranslate(transX, transY)
    }

    override fun onDraw(canvas: Canvas) {
        interpolatePath(animateOffset)
        with(imageShowPath) {
            reset()
            // Corners flatten to square as the clip reaches the full view.
            val r = radius * (1 - animateOffset)
            addRoundRect(
                animateNodes[0], animateNodes[1], animateNodes[4], animateNodes[5],
                r, r, Path.Direction.CW
            )
            close()
        }

        // Writes the animated matrix into the view's image matrix so super.onDraw draws the image
        // with it.
        imageMatrix?.set(animateMatrix)

        with(imageOutSidePath) {
            reset()
            addRect(viewRect, Path.Direction.CW)
            addPath(imageShowPath)
        }
        canvas.drawPath(imageShowPath, bgPaint)
        canvas.drawPath(imageOutSidePath, framePaint)
        val saveCount = canvas.save()
        canvas.clipPath(imageShowPath)
        if (useImageFadeOut) {
            // Layer alpha falls from 255 to 0; offset 0.5 gives 127. restoreToCount below pops
            // both this layer and the clip.
            canvas.saveLayerAlpha(viewRect, (255 * (1 - animateOffset)).toInt())
        }

        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val fw= measuredWidth.toFloat()
        val fh= measuredHeight.toFloat()
        floatArrayOf(
            0f, 0f,
            0f, fh,
            fw, fh,
            fw, 0f
        ).copyInto(viewNodes)
        viewRect.set(
            0f, 0f, fw, fh
        )
    }

    fun setAnimateOffset(offset: Float, withImage: Boolean = true) {
        animateOffset = offset
        if (withImage)
            animateImage(offset)
        postInvalidateOnAnimation()
    }

    /**
     * Not calling super keeps the view background transparent; the colour only fills the clip
     * shape.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColor = color
        bgPaint.color = color
    }

    fun setFrameColor(color: Int) {
        framePaint.color = color
    }

    override fun setImageMatrix(matrix: Matrix?) {
        super.setImageMatrix(matrix)
        // Keeps a separate copy as the fixed base for animateImage.
        targetViewImageMatrix.set(matrix)
    }


    fun setImageShowNodes(nodes: FloatArray) {
        nodes.copyInto(imageShowNodes)
        frameRect.set(
            imageShowNodes[0], imageShowNodes[1], imageShowNodes[6], imageShowNodes[5]
        )
        frameDrawRect.set(frameRect)
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }

}
