/*
 * Widens an inflated child layout from 48dp to 48dp plus the view's padded width over a 400 ms
 * linear animation, then notifies a listener. enterCommentAnimStart stores each animated fraction
 * in offset and invalidates. onDraw combines offset with the width captured in onSizeChanged and
 * rewrites the child's layout width.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.obnevik.kakaowebtoon.customview.databinding.CommentAnimViewBinding

/**
 * 댓글보기 애니메이션
 */
class CommentAnimView @JvmOverloads constructor(context: Context,
                                          attrs: AttributeSet? = null, defStyleAttr: Int= 0)
    : FrameLayout(context, attrs, defStyleAttr){

    var commentAnimBinding: CommentAnimViewBinding
    private var offset = 0f
    private var mWidth= 0f
    val density: Float

    init {
        val inflater= LayoutInflater.from(context)
        commentAnimBinding= CommentAnimViewBinding.inflate(inflater, this, true)
        // FrameLayout skips onDraw by default; clearing the flag lets onDraw run, and onDraw
        // drives the resizing.
        setWillNotDraw(false)
        // Uses the system display density rather than the context's resources.
        density = Resources.getSystem().displayMetrics.density
    }

    private fun dpToPxFloat(dpSize: Int): Float {
        return dpSize * density
    }

    fun dpToPx(dpSize: Int): Int {
        // Truncates; density 2.75 and 5dp give 13.75, returned as 13.
        return dpToPxFloat(dpSize).toInt()
    }

    fun enterCommentAnimStart(listener: CommentAnimateListener) {

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 400
            interpolator = LinearInterpolator()
            addUpdateListener {
                offset = it.animatedValue as Float
                postInvalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener.onCommentAnimated()
                }

                override fun onAnimationStart(animation: Animator) {
                    // Shown only once the animation starts, so the view can stay hidden until
                    // then.
                    visibility = View.VISIBLE
                }
            })
            start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = (w - paddingStart - paddingEnd).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        with(commentAnimBinding.commentAnimLayout) {
            val layoutParams = layoutParams
            // Density 3, mWidth 1000 and offset 0.5 give 144 + 500 = 644 px.
            layoutParams.width = (dpToPxFloat(48) + mWidth * offset).toInt()
            setLayoutParams(layoutParams)
        }
    }

    /**
     * The default is a no-op, so callers override only when they need the end callback.
     */
    abstract class CommentAnimateListener() {
        open fun onCommentAnimated() {}
    }
}
