/*
 * A SeekBar drawn as a pill: a rounded background, the same shape filled in the track color up to
 * the progress point, and an optional vector drawable centered on that point. Colors and the
 * drawable come from attributes in init. onSizeChanged works out the drawable's vertically
 * centered bounds, and onDraw reuses them each frame. onDraw never calls the superclass, so the
 * stock track and thumb are not drawn.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.obnevik.kakaowebtoon.customview.R

class ImageSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatSeekBar(context, attrs, defStyle) {

    private val trackPaint = Paint()
    private val trackRect = RectF()
    private val backgroundPaint = Paint()
    private val backgroundRect = RectF()
    private val drawableRect = Rect()
    private val clipPath = Path()
    private var trackColor: Int = Color.RED
    private var bgColor: Int = Color.BLACK
    private var drawable: VectorDrawableCompat? = null
    /**
     * Uses the system display density, not the context's, for the dp conversions below.
     */
    val density = Resources.getSystem().displayMetrics.density

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageSeekBar)
        val drawableId = typedArray.getResourceId(R.styleable.ImageSeekBar_isb_drawable_vector, 0)
        trackColor = typedArray.getColor(R.styleable.ImageSeekBar_isb_track_color, Color.RED)
        bgColor = typedArray.getColor(R.styleable.ImageSeekBar_isb_track_background_color, Color.BLACK)
        typedArray.recycle()

        trackPaint.apply {
            style = Paint.Style.FILL
            color = trackColor
            isDither = true
            isAntiAlias = true
        }

        backgroundPaint.apply {
            style = Paint.Style.FILL
            color = bgColor
            isDither = true
            isAntiAlias = true
        }

        clipPath.fillType = Path.FillType.EVEN_ODD

        // A resource id of 0 means the attribute was not set, so no drawable is drawn.
        if (drawableId != 0) {
            this.drawable = VectorDrawableCompat.create(resources, drawableId, null)
        }
    }

    private fun dpToPxFloat(dp: Int): Float {
        return dp * density
    }

    /**
     * Truncates toward zero: 10 dp at density 2.625 is 26.25, which becomes 26 px.
     */
    fun dpToPx(dp: Int): Int = dpToPxFloat(dp).toInt()

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        // The right edge comes from measuredWidth, while the bottom edge comes from height.
        val right = (measuredWidth.toFloat() - paddingRight)
        val bottom = (height.toFloat() - paddingBottom)
        backgroundRect.set(left, top, right, bottom)

        // Half the height makes both ends semicircles.
        val cornerRadius = backgroundRect.height() / 2
        val widthRatio = backgroundRect.height()
        // The float division gives a fraction of max; a max of 0 makes it NaN or infinite.
        val progress = progress.toFloat() / max
        // Example: width 200, left 10, progress 30 of 100 gives 200 * 0.3 + 10 = 70.
        val anchor = (backgroundRect.width() * progress) + left
        trackRect.set(left, top, anchor, bottom)

        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)

        // Clip to the filled part so the track keeps the rounded background shape
        val path = clipPath
        path.reset()
        path.addRect(trackRect, Path.Direction.CW)
        path.close()

        canvas.save()
        canvas.clipPath(clipPath)
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, trackPaint)
        canvas.restore()

        drawable?.let {
            canvas.save()
            // Integer half-width centers the drawable on the anchor: a 24 px wide drawable at
            // anchor 70 is shifted to x = 58.
            canvas.translate(anchor - (it.intrinsicWidth / 2), 0f)
            // The bounds were set in onSizeChanged, so the drawable is not placed correctly until
            // a size change has happened.
            it.bounds = drawableRect
            it.draw(canvas)
            canvas.restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val drawable = this.drawable
        if (drawable != null) {
            // Centers vertically: height 40 and intrinsic height 24 give t = 8 and b = 32; a
            // drawable taller than the view gets a negative top.
            val t = (height - drawable.intrinsicHeight) / 2
            val l = 0
            val r = l + drawable.intrinsicWidth
            val b = t + drawable.intrinsicHeight
            drawableRect.set(l, t, r, b)
        }
    }
}
