/*
 * Shows an image fitted to the view width and, over it, a logo-shaped window: a layer in the
 * outside color covers the whole view except the logo shape, and the logo itself is filled with
 * the inside color. The logo outlines are parsed from path-data strings in string resources, in
 * viewport units, and placed by logoMatrix. That matrix centers the viewport, scales it between
 * firstScale and logoMaxScale by logoOffset, and then shifts it. Callers drive the view through
 * its setters: setLogoShowOffset grows the logo, setAnimateOffset fades the inside color, and
 * setImageShowRect clips everything drawn. onSizeChanged sets the scale range, so it must run
 * before a useful draw.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.PathParser
import com.obnevik.kakaowebtoon.customview.R
import kotlin.math.roundToInt

class AliveLogoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    private val insidePaint = Paint()
    private val outsidePaint = Paint()
    private val logoPath = Path()

    private val logoLIVPath = Path()

    private val logoIPath = Path()
    private val pathIBounds = RectF()

    private val renderPath = Path()
    private val viewRect = RectF()
    private val logoMatrix = Matrix()
    private val imageShowRect = Rect()

    private var logoMaxScale = 1f
    private var firstScale = 1f

    private val logoInsideColor: Int
    private val logoOutsideColor: Int
    private val viewportWidth: Float
    private val viewportHeight: Float
    private val logoWidth: Float
    private val logoHeight: Float
    private val horizontalOffset: Float
    private val logoPivotY: Float

    /**
     * Fade of the inside fill, from 0 (opaque) to 1 (not drawn); startProgressAnim animates it
     * through setAnimateOffset.
     */
    private var animateOffset: Float
    private val firstVerticalOffset: Float
    private var verticalOffset: Float
    /**
     * Grow progress: 0 draws the logo at firstScale, and exactly 1 skips the logo layers so only
     * the image shows.
     */
    private var logoOffset: Float

    /**
     * Rebuilds imageMatrix from the new bounds on every layout change and ignores the old bounds.
     * For example, a 100x50 drawable in a 1080x1920 view gets scale 10.8 and a downward shift of
     * round((1920 - 540) / 2) = 690.
     */
    private val onLayoutChangeListener = View.OnLayoutChangeListener { _, left, top, right, bottom,
                                                                       _, _, _, _ ->
        val drawable = drawable ?: return@OnLayoutChangeListener
        val imgWidth = drawable.intrinsicWidth
        val imgHeight = drawable.intrinsicHeight

        val width = right - left
        val scale = width.toFloat() / imgWidth

        val matrix = Matrix()

        matrix.postScale(scale, scale)
        // Fit the drawable to the view width and center it vertically
        matrix.postTranslate(0F, ((bottom - top - imgHeight * scale) * 0.5f).roundToInt().toFloat())

        imageMatrix = matrix
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AliveLogoView)

        val logoVecRes = typedArray.getResourceId(R.styleable.AliveLogoView_alv_logo_vector, 0)
        val logoLIVVecRes = typedArray.getResourceId(R.styleable.AliveLogoView_alv_logo_liv_vector, 0)
        val logoIVecRes = typedArray.getResourceId(R.styleable.AliveLogoView_alv_logo_i_vector, 0)
        logoInsideColor = typedArray.getColor(R.styleable.AliveLogoView_alv_logo_inside_color, Color.RED)
        logoOutsideColor = typedArray.getColor(R.styleable.AliveLogoView_alv_logo_outside_color, Color.BLACK)
        viewportWidth = typedArray.getFloat(R.styleable.AliveLogoView_alv_logo_viewport_width, 0f)
        viewportHeight = typedArray.getFloat(R.styleable.AliveLogoView_alv_logo_viewport_height, 0f)
        logoWidth = typedArray.getDimension(R.styleable.AliveLogoView_alv_logo_width, 0f)
        logoHeight = typedArray.getDimension(R.styleable.AliveLogoView_alv_logo_height, 0f)
        animateOffset = typedArray.getFloat(R.styleable.AliveLogoView_alv_logo_inner_offset, 0f)
        firstVerticalOffset = typedArray.getDimension(R.styleable.AliveLogoView_alv_logo_vertical_offset, 0f)
        horizontalOffset = typedArray.getDimension(R.styleable.AliveLogoView_alv_logo_horizontal_offset, 0f)
        logoPivotY = typedArray.getDimension(R.styleable.AliveLogoView_alv_logo_pivot_y, 0f)
        val testScaleOffset = typedArray.getFloat(R.styleable.AliveLogoView_alv_test_scale_offset, 0f)
        typedArray.recycle()

        // verticalOffset can later be replaced through setVerticalOffset, while
        // firstVerticalOffset keeps the attribute value for getFirstVerticalOffset.
        verticalOffset = firstVerticalOffset
        logoOffset = 0f
        // In the layout editor, the test attribute previews a partly grown logo.
        if (isInEditMode) {
            logoOffset = testScaleOffset
        }

        // Each resource id points to a string of path data; an id of 0 leaves the matching Path
        // empty.
        if (logoVecRes != 0) {
            val pathStr = resources.getString(logoVecRes)
            val parse = PathParser.createNodesFromPathData(pathStr)
            if (parse != null) {
                PathParser.PathDataNode.nodesToPath(parse, logoPath)
            }
        }

        if (logoLIVVecRes != 0) {
            val pathStr = resources.getString(logoLIVVecRes)
            val parse = PathParser.createNodesFromPathData(pathStr)
            if (parse != null) {
                PathParser.PathDataNode.nodesToPath(parse, logoLIVPath)
            }
        }

        if (logoIVecRes != 0) {
            val pathStr = resources.getString(logoIVecRes)
            val parse = PathParser.createNodesFromPathData(pathStr)
            if (parse != null) {
                PathParser.PathDataNode.nodesToPath(parse, logoIPath)
                logoIPath.computeBounds(pathIBounds, false)
            }
        }

        insidePaint.color = logoInsideColor
        insidePaint.style = Paint.Style.FILL
        insidePaint.isAntiAlias = true

        outsidePaint.color = logoOutsideColor
        outsidePaint.style = Paint.Style.FILL
        outsidePaint.isAntiAlias = true

        // EVEN_ODD turns the logo subpath into a hole in the full-view rectangle added in onDraw.
        // Path.reset keeps the fill type, so setting it once here is enough.
        renderPath.fillType = Path.FillType.EVEN_ODD
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow, so a view that is attached again does
        // not stack a second listener.
        addOnLayoutChangeListener(onLayoutChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnLayoutChangeListener(onLayoutChangeListener)
    }

    override fun onDraw(canvas: Canvas) {
        // The image is drawn inside its own save and restore, so the clip to imageShowRect does
        // not carry over. A rect with height 0 means no clip.
        val saveCount = canvas.save()
        if (imageShowRect.height() > 0) {
            canvas.clipRect(imageShowRect)
        }
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)

        // At full progress nothing is drawn over the image.
        if (logoOffset == 1f) return

        val viewWidth = viewRect.width()
        val viewHeight = viewRect.height()

        // This translation centers the viewport-sized path in the view before scaling.
        val tx = (viewWidth - viewportWidth) / 2
        val ty = (viewHeight - viewportHeight) / 2

        // Linear interpolation: with firstScale 0.5, logoMaxScale 108 and logoOffset 0.5, scale is
        // 0.5 + 107.5 * 0.5 = 54.25.
        val scale = firstScale + (logoMaxScale - firstScale) * logoOffset

        logoMatrix.reset()
        logoMatrix.postTranslate(tx, ty)

				// Scales around the view center moved down by logoPivotY, so that point stays
				// fixed while the logo grows.
				logoMatrix.postScale(scale, scale, viewWidth / 2, viewHeight / 2 + logoPivotY)

        // The horizontal shift grows with logoOffset, while the vertical shift applies in full.
        if (verticalOffset != 0f || horizontalOffset != 0f) {
            logoMatrix.postTranslate(horizontalOffset * logoOffset, verticalOffset)
        }

        renderPath.reset()

        // Use a simpler logo outline as the logo grows past the view width
        val currentLogoPath: Path =
                if (scale * viewportWidth > 7 * viewWidth) {
                    logoIPath
                } else if (scale * viewportWidth > 2 * viewWidth) {
                    logoLIVPath
                } else {
                    logoPath
                }
        // For example, with a 1080 px view and a 100-unit viewport, scale 30 makes the logo 3000
        // px wide. That is more than 2x but less than 7x the view width, so logoLIVPath is the
        // outline added here.
        renderPath.addPath(currentLogoPath, logoMatrix)

        // With EVEN_ODD, adding the whole view rectangle makes the logo a hole, so outsidePaint
        // covers everything except the logo.
        renderPath.addRect(viewRect, Path.Direction.CW)

        renderPath.close()

        canvas.save()
        if (imageShowRect.height() > 0) {
            canvas.clipRect(imageShowRect)
        }
        canvas.drawPath(renderPath, outsidePaint)

            // Alpha falls as animateOffset rises: 0.25 gives (255 * 0.75).toInt() = 191. At
            // exactly 0 the color is left unchanged, which is why reset restores full alpha
            // itself.
            if (animateOffset != 0f) {
                val r = Color.red(logoInsideColor)
                val g = Color.green(logoInsideColor)
                val b = Color.blue(logoInsideColor)
                insidePaint.color = Color.argb((255 * (1 - animateOffset)).toInt(), r, g, b)
            }

            // The inside fill always uses the full logoPath, whichever outline the mask used, and
            // it is skipped once fully faded.
            if (animateOffset < 1f) {
                renderPath.reset()
                renderPath.addPath(logoPath, logoMatrix)
                renderPath.close()
                canvas.drawPath(renderPath, insidePaint)
            }

        // In the layout editor, red crosshairs mark the view center so the pivot and offsets can
        // be lined up.
        if (isInEditMode) {
            val paint = Paint()
            paint.color = Color.RED
            canvas.drawLine(viewWidth / 2f, 0f, viewWidth / 2f, viewHeight, paint)
            canvas.drawLine(0f, viewHeight / 2f, viewWidth, viewHeight / 2f, paint)
        }
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewRect.set(0f, 0f, w.toFloat(), h.toFloat())

        // The start scale makes the viewport logoWidth pixels wide. The end scale is a tenth of
        // the view width, for example 108 for a 1080 px view.
        firstScale = logoWidth / viewportWidth

        logoMaxScale = viewRect.width() / 10
    }

    /**
     * Restores full inside alpha before zeroing the offset, because onDraw does not touch the
     * paint color when animateOffset is 0.
     */
    fun reset() {
        val r = Color.red(logoInsideColor)
        val g = Color.green(logoInsideColor)
        val b = Color.blue(logoInsideColor)
        insidePaint.color = Color.argb(255, r, g, b)
        setAnimateOffset(0f)
    }

    @Keep
    fun setAnimateOffset(offset: Float) {
        animateOffset = offset
        postInvalidateOnAnimation()
    }

    /**
     * The rect is copied into imageShowRect; a rect with height 0 turns clipping off.
     */
    fun setImageShowRect(showRect: Rect) {
        imageShowRect.set(showRect)
        postInvalidateOnAnimation()
    }

    fun setLogoShowOffset(offset: Float) {
        logoOffset = offset
        postInvalidateOnAnimation()
    }

    @Keep
    fun setVerticalOffset(offset: Float) {
        verticalOffset = offset
        postInvalidateOnAnimation()
    }

    private var isAnimating = false
    /**
     * Animates animateOffset forward from its current value over 500 ms. A call does nothing while
     * a run is in progress, or when the target is not above the current value. onAnimationEnd
     * clears isAnimating.
     */
    fun startProgressAnim(progressTo: Float) {
        if (isAnimating) return
        val r = animateOffset
        if (r < progressTo) {
            isAnimating = true
            val progressAnim = ObjectAnimator.ofFloat(this, "animateOffset", r, progressTo)
            progressAnim.duration = 500L
            progressAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isAnimating = false
                }
            })
            progressAnim.start()
        }
    }

    fun getFirstVerticalOffset(): Float {
        return firstVerticalOffset
    }
}
