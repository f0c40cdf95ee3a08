/*
 * A ScrollView that draws its children scaled and shifted so the user can pinch or double-tap to
 * zoom between 1x and 2x and drag the zoomed content around. Every touch reaches a
 * ScaleGestureDetector and a gesture detector through onTouchEvent, and their listeners change
 * mScaleFactor and the offset mPoint. adjustScale and adjustBoundary keep mPoint inside the area
 * the scaled content covers, and dispatchDraw applies that translation and scale on each frame.
 * Zoom gestures act only after setUsingViewerScalable(true), and a registered
 * ScalableScrollViewListener is told about scale, scroll and tap events.
 */
package com.obnevik.kakaowebtoon.customview.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ScrollView
import androidx.core.view.GestureDetectorCompat
import com.obnevik.kakaowebtoon.customview.TemporaryOnGestureListener
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 줌 기능을 제공하는 ScrollView
 **/
class ScalableScrollView : ScrollView {

    companion object

    /**
     * Spec size stored in onMeasure; together with mScaleFactor it sets how far the content may be
     * shifted, and width_2 lets callers read or overwrite it before the next adjustScale.
     */
    private var width = 0f
    var width_2: Float
        get() = width
        set(value) { width = value }

    private var height = 0f
    var height_2: Float
        get() = height
        set(value) { height = value }

    /**
     * Most negative offset allowed on each axis, width - width * scale: a width of 1000 at 1.5x
     * gives -500, so mPoint.x is held in [-500, 0]; at 1x both are 0.
     */
    private var maxWidth = 0f
    private var maxHeight = 0f

    private var scalableScrollViewListener: ScalableScrollViewListener? = null

    private var mScaleDetector: ScaleGestureDetector? = null
    private var mGestureDetector: GestureDetectorCompat? = null

    /**
     * SCALE lasts while a pinch is in progress so onScroll does not also pan during it.
     */
    private enum class MotionState {
        IDLE,
        SCALE
    }

    private var mCurrentMotionState = MotionState.IDLE
    /**
     * Current zoom; pinching clamps it to [1, 2], and animations move it between their from and to
     * values.
     */
    private var mScaleFactor = 1.0f
    /**
     * Canvas translation in screen pixels, applied before scaling; adjustBoundary keeps both axes
     * between the max values and 0.
     */
    private val mPoint = PointF(0f, 0f)

    /**
     * Until this is true, pinch and double-tap leave the scale alone.
     */
    private var usingViewerScalable: Boolean = false

    interface ScalableScrollViewListener {
        fun onScale(detector: ScaleGestureDetector)
        fun onDoubleTap(event: MotionEvent?)
        fun onSingleTapConfirmed(event: MotionEvent?)

        fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float)
    }

    // region : 생성자
    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }
    // endregion

    private fun initialize() {
        setWillNotDraw(false)

        // Both detectors are created once and are fed every event in onTouchEvent.
        mScaleDetector = ScaleGestureDetector(context, ScaleListener())
        mGestureDetector = GestureDetectorCompat(context, GestureListener())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // These are the spec sizes from the parent, not the final measured size, so under AT_MOST
        // or UNSPECIFIED they can differ from the view's real size.
        width = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        height = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun onStateChange(motionState: MotionState) {
        mCurrentMotionState = motionState
    }

    /**
     * Above 0 would show a gap at the left or top edge, and below the max a gap at the right or
     * bottom, so each axis is pinned to the nearer limit.
     */
    private fun adjustBoundary() {
        if (mPoint.x > 0) {
            mPoint.x = 0f
        } else if (mPoint.x < maxWidth) {
            mPoint.x = maxWidth
        }

        if (mPoint.y > 0) {
            mPoint.y = 0f
        } else if (mPoint.y < maxHeight) {
            mPoint.y = maxHeight
        }
    }

    /**
     * Recomputes the bounds for the new scale, then moves mPoint by the focus point times the
     * scale change; from 1x with mPoint at 0, a focus x of 400 going to 1.5x gives an offset of
     * -200, and the content that was at 400 is drawn at -200 + 400 * 1.5 = 400, so it stays under
     * the fingers.
     */
    private fun adjustScale(point: PointF, prevScaleFactor: Float) {
        maxWidth = width - width * mScaleFactor
        maxHeight = height - height * mScaleFactor

        val diffScale = prevScaleFactor - mScaleFactor
        val offsetX = point.x * diffScale
        val offsetY = point.y * diffScale
        mPoint.offset(offsetX, offsetY)

        adjustBoundary()
    }

    private fun gestureTolerance(detector: ScaleGestureDetector): Boolean {
        // True only when the span has changed by more than 7 pixels since the last event the
        // detector accepted.
        return abs(detector.currentSpan - detector.previousSpan) > 7f
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Calling super first keeps the ScrollView's own vertical scrolling working alongside the
        // zoom gestures.
        super.onTouchEvent(e)

        if(null != mScaleDetector) mScaleDetector?.onTouchEvent(e)
        if(null != mGestureDetector) mGestureDetector?.onTouchEvent(e)

        // While zoomed, parents are asked not to steal the touch stream, so pans stay here; at 1x
        // they may intercept again.
        if(mScaleFactor > 1.0f) requestDisallowInterceptTouchEvent(true)
        else requestDisallowInterceptTouchEvent(false)

        return true
    }

    override fun dispatchDraw(canvas: Canvas) {
        val count = canvas.save()
        // At exactly 1x any leftover offset is dropped, so unzoomed content is always drawn from
        // the origin.
        if (mScaleFactor == 1.0f) {
            mPoint.set(0f, 0f)
        }

        // Translating before scaling keeps mPoint in screen pixels rather than scaled units.
        canvas.translate(mPoint.x, mPoint.y)
        canvas.scale(mScaleFactor, mScaleFactor)

        super.dispatchDraw(canvas)

        canvas.restoreToCount(count)
    }

    fun isUsingScale(): Boolean {
        return (mScaleFactor > 1.0f)
    }

    /**
     * Animates from the current scale back to 1x around the view's center over 500 ms.
     */
    private fun setMinScaleFactor() {
        val point = PointF((getWidth() / 2).toFloat(), (getHeight() / 2).toFloat())
        val animation = ScaleAnimation(point, mScaleFactor, 1.0f)
        animation.setDuration(500)
        animation.setFillAfter(true)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        startAnimation(animation)
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // With zoom off, events still return true, so the detector counts them as handled.
            if (!usingViewerScalable) {
                return true
            }
            // Small span changes return false so the detector keeps the previous span and they add up.
            if (!gestureTolerance(detector)) {
                return false
            }

            val prevScaleFactor = mScaleFactor
            // The detector's per-event ratio is multiplied in and then clamped, so 1.8 times 1.25
            // = 2.25 becomes 2.0.
            mScaleFactor *= detector.scaleFactor
            mScaleFactor = max(1.0f, min(mScaleFactor, 2.0f))
            adjustScale(PointF(detector.focusX, detector.focusY), prevScaleFactor)

            postInvalidateOnAnimation()

            if(null != scalableScrollViewListener) scalableScrollViewListener?.onScale(detector)

            return true
        }

        /**
         * Entering SCALE pauses panning in onScroll, and super returns true so the detector goes
         * on reporting the pinch.
         */
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            if (!usingViewerScalable) {
                return true
            }

            onStateChange(MotionState.SCALE)
            return super.onScaleBegin(detector)
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            if (!usingViewerScalable) {
                return
            }

            onStateChange(MotionState.IDLE)
            super.onScaleEnd(detector)
        }
    }

    internal inner class GestureListener : TemporaryOnGestureListener() {

        override fun onDoubleTap(event: MotionEvent?): Boolean {
            // A null event returns false, so the detector does not treat the tap as handled.
            if (event == null) {
                return false
            }
            if (!usingViewerScalable) {
                return true
            }

            // Any zoom above 1x goes back to 1x, otherwise to 2x.
            val toScaleFactor: Float = if (mScaleFactor > 1.0f) 1.0f else 2.0f

            val point = PointF(event.x, event.y)
            val animation = ScaleAnimation(point, mScaleFactor, toScaleFactor)
            animation.duration = 500
            animation.fillAfter = true
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Removing the finished animation is enough, because applyTransformation has
                    // already left the final value in mScaleFactor.
                    clearAnimation()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            startAnimation(animation)

            // The listener hears about the double-tap as the animation starts, not when it ends.
            if(null != scalableScrollViewListener) scalableScrollViewListener?.onDoubleTap(event)

            return true
        }

        /**
         * Panning does not check usingViewerScalable, but at 1x the bounds are 0, so
         * adjustBoundary pins mPoint back to the origin.
         */
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {

            if (mCurrentMotionState != MotionState.SCALE) {
                // The detector reports distance as previous minus current position, so it is
                // negated to move the content with the finger.
                mPoint.offset(-distanceX, -distanceY)
                adjustBoundary()
                postInvalidateOnAnimation()

                if(null != scalableScrollViewListener) scalableScrollViewListener?.onScroll(e1, e2, distanceX, distanceY)
            }
            return true
        }

        override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
            if(null != scalableScrollViewListener) scalableScrollViewListener?.onSingleTapConfirmed(event)

            return true
        }
    }

    /**
     * Used only as a frame timer: applyTransformation ignores the Transformation and sets
     * mScaleFactor to from + (to - from) * time, so 2 to 1 at half time gives 1.5, then runs
     * adjustScale around the fixed point.
     */
    private inner class ScaleAnimation(
        private val point: PointF,
        private val from: Float,
        private val to: Float
    ) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            val prevScaleFactor = mScaleFactor
            mScaleFactor = from + (to - from) * interpolatedTime
            adjustScale(point, prevScaleFactor)
            postInvalidateOnAnimation()
        }
    }

    /**
     * Only one listener is held, and a new one replaces the previous.
     */
    fun setScalableScrollViewListener(scalableScrollViewListener: ScalableScrollViewListener) {
        this.scalableScrollViewListener = scalableScrollViewListener
    }

    fun setUsingViewerScalable(usingViewerScalable: Boolean) {
        this.usingViewerScalable = usingViewerScalable
        // Turning zoom off while zoomed starts the animated return to 1x, while turning it on
        // leaves the current scale as it is.
        if (this.usingViewerScalable == false && isUsingScale()) {
            setMinScaleFactor()
        }
    }
}
