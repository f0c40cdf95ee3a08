/*
 * An image view that reveals its content through a circle growing from its centre, driven by an
 * ObjectAnimator on the animateOffset property. The first draw takes the view's background aside,
 * and later draws clip the image drawable (or that background, if there is no drawable) to the
 * circle, without calling the normal image drawing.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.sqrt

class RippleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    private var mBackground: Drawable? = null
    private val path = Path()
    private var mDrawable: Drawable? = null
    private var animateOffset = 0f

    override fun onDraw(canvas: Canvas) {
        // On the first draw the background is stored and cleared, so it is no longer painted under
        // the ripple; clearing it triggers a redraw, and this frame draws nothing.
        if (mBackground == null) {
            mBackground = background
            background = null
            return
        }

        val offsetX = measuredWidth / 2
        val offsetY = measuredHeight / 2
        // The radius is half the diagonal times the progress, so at 1 the circle reaches the
        // corners. The halves are integers: a 200x100 view gives sqrt(100² + 50²) ≈ 111.8.
        val rippleRadius = (sqrt((offsetX * offsetX + offsetY * offsetY).toDouble()) * animateOffset).toFloat()

        path.reset()
        path.addCircle(offsetX.toFloat(), offsetY.toFloat(), rippleRadius, Path.Direction.CW)
        path.close()

        canvas.save()
        canvas.clipPath(path)

        mDrawable = drawable
        mDrawable?.let {
            // The image matrix is applied before drawing so the drawable keeps its scale type
            // inside the clip; the stored background is drawn without it.
            imageMatrix?.let(canvas::concat)
            it.draw(canvas)
        } ?: mBackground?.draw(canvas)

        canvas.restore()
    }

    val isRippled: Boolean
        get() = animateOffset != 0f

    @Keep
    fun setAnimateOffset(offset: Float) {
        animateOffset = offset
        postInvalidateOnAnimation()
    }

    fun startRipple(duration: Int, animatorListener: AnimatorListenerAdapter?) {
        // A tiny non-zero value makes isRippled true at once, before the animator's first frame.
        animateOffset = 0.0000001f
        ObjectAnimator.ofFloat(this, "animateOffset", 0f, 1f).apply {
            interpolator = DecelerateInterpolator()
            this.duration = duration.toLong()
            animatorListener?.let {
                addListener(it)
            }
        }.start()
    }
}
