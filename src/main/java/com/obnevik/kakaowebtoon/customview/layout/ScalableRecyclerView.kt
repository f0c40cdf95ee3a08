/*
 * Lets the user zoom the whole list between 1x and 2x by pinching or double-tapping, and pan it
 * while zoomed. The zoom lives in two shared values, mScaleFactor and the pan offset mPoint, which
 * dispatchDraw applies as a translate and then a scale around every child draw. onTouchEvent hands
 * each event to RecyclerView scrolling, then to a ScaleGestureDetector (ScaleListener) and a
 * GestureDetectorCompat (GestureListener). Those listeners and ScaleAnimation change the zoom
 * through adjustScale, which recomputes the pan limits and clamps the offset. While zoomed,
 * children lose their touches, and taps are hit-tested against scaled child bounds in
 * dispatchClick.
 */
package com.obnevik.kakaowebtoon.customview.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ScrollHelperRecyclerView
import com.obnevik.kakaowebtoon.customview.TemporaryOnGestureListener
import kotlin.math.max
import kotlin.math.min

class ScalableRecyclerView : ScrollHelperRecyclerView {

    /**
     * onScale clamps the zoom to this range, and double-tap animations move between these two
     * values.
     */
    private val MIN_SCALE_FACTOR = 1f
    private val MAX_SCALE_FACTOR = 2f

    /**
     * Set to SCALE between onScaleBegin and onScaleEnd; onScroll skips panning while it is SCALE,
     * so a pinch does not also drag the content.
     */
    private var mCurrentMotionState = MotionState.IDLE

    /**
     * Sizes come from the last measure specs and set the pan limits in adjustScale;
     * setMinScaleFactor uses super.getWidth() for the laid-out size instead.
     */
    var width = 0f
    var height = 0f
    /**
     * When false, pinches and double taps leave the scale unchanged.
     */
    private var usingViewerScalable = false
    private var mScaleFactor = MIN_SCALE_FACTOR

    /**
     * Pan offset in screen pixels; after adjustBoundary it lies between (maxWidth, maxHeight) and
     * (0, 0).
     */
    private val mPoint = PointF(0f, 0f)
    /**
     * Most negative allowed offsets, equal to size * (1 - scale); for example, width 1000 at 2x
     * gives -1000, so the content can shift left by its whole extra width.
     */
    private var maxWidth = 0f
    private var maxHeight = 0f

    private var mScaleDetector: ScaleGestureDetector? = null
    private var mGestureDetector: GestureDetectorCompat? = null

    private var scalableRecyclerViewListener: ScalableRecyclerViewListener? = null

    /**
     * Set on a zoomed ACTION_DOWN and cleared by a drag or a long press; when still true at
     * ACTION_UP, a click goes to the child under the down point.
     */
    private var dispatchClick = false
    /**
     * Down position rounded to the nearest pixel, in this view's coordinates.
     */
    private var mInitialTouchX = 0
    private var mInitialTouchY = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        initialize()
    }

    fun setUsingViewerZoom(usingViewerScalable: Boolean) {
        this.usingViewerScalable = usingViewerScalable

        // Turning zoom off while zoomed animates back to 1x from the current scale.
        if (!usingViewerScalable && isUsingScale) {
            setMinScaleFactor()
        }
    }

    private val isUsingScale: Boolean
        get() = mScaleFactor > MIN_SCALE_FACTOR

    /**
     * Passes the item count as the target position; returns early when no adapter is set.
     */
    fun doAutoScroll() {
        val adapter: Adapter<*>? = adapter ?: return

        smoothScrollToPosition(adapter!!.itemCount)
    }

    private fun initialize() {
        setWillNotDraw(false)

        mScaleDetector = ScaleGestureDetector(context, ScaleListener())
        mGestureDetector = GestureDetectorCompat(context, GestureListener())
    }

    fun setScalableRecyclerViewListener(scalableRecyclerViewListener: ScalableRecyclerViewListener) {
        this.scalableRecyclerViewListener = scalableRecyclerViewListener
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (scalableRecyclerViewListener != null) scalableRecyclerViewListener!!.onScrollStateChanged(state)
    }

    /**
     * True only when the span moved more than 7 pixels since the span the detector kept; 300 to
     * 305 gives 5, so that step is ignored.
     */
    private fun gestureTolerance(scaleGestureDetector: ScaleGestureDetector): Boolean {
        val scaleDeltaY = Math.abs(scaleGestureDetector.currentSpan - scaleGestureDetector.previousSpan)

        return scaleDeltaY > 7f
    }

    /**
     * While zoomed, every event goes to this view so panning and dispatchClick handle it; at 1x
     * the normal RecyclerView interception applies.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return if (mScaleFactor > MIN_SCALE_FACTOR) {
            true
        } else super.onInterceptTouchEvent(e)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        width = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        height = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun adjustBoundary() {
        if (mPoint.x > 0f) {
            mPoint.x = 0f
        } else if (mPoint.x < maxWidth) {
            mPoint.x = maxWidth
        }
        if (mPoint.y > 0f) {
            mPoint.y = 0f
        } else if (mPoint.y < maxHeight) {
            mPoint.y = maxHeight
        }
    }

    /**
     * Animates from the current scale to 1x, pivoting on the centre of the laid-out view.
     */
    private fun setMinScaleFactor() {
        val endFactor = MIN_SCALE_FACTOR
        // Pivot at the centre of the laid-out view
        val scaleXY = PointF((super.getWidth() / 2).toFloat(), (super.getHeight() / 2).toFloat())
        val animation: ScaleAnimation = ScaleAnimation(scaleXY, mScaleFactor, endFactor)
        animation.duration = 500
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // Removes the finished animation; the zoom stays in mScaleFactor, which
            // applyTransformation wrote.
            override fun onAnimationEnd(animation: Animation) {
                this@ScalableRecyclerView.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        startAnimation(animation)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        var e = e
        // Clicks are tracked only while zoomed, because at 1x children are not intercepted and
        // receive their taps directly.
        if (mScaleFactor > MIN_SCALE_FACTOR) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    mInitialTouchX = (e.x + 0.5f).toInt()
                    mInitialTouchY = (e.y + 0.5f).toInt()
                    dispatchClick = true
                }
                MotionEvent.ACTION_UP -> {
                    // When a clickable view under the down point was clicked, the up event becomes
                    // a cancel and reaches only the gesture detector, so no tap is reported as
                    // well; RecyclerView and the scale detector never see it.
                    if (dispatchClick && dispatchClick(this)) {
                        e.action = MotionEvent.ACTION_CANCEL
                        mGestureDetector?.onTouchEvent(e)
                        return true
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Once RecyclerView is dragging, the gesture counts as a scroll, not a click.
                    if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        dispatchClick = false
                    }
                }
            }
        }

        // Returning true keeps this view receiving the rest of the gesture.
        super.onTouchEvent(e)
        mScaleDetector?.onTouchEvent(e)
        mGestureDetector?.onTouchEvent(e)
        return true
    }

    /**
     * Depth-first search: it checks the view itself, then its children in index order, and stops
     * at the first click performed.
     */
    private fun dispatchClick(view: View): Boolean {
        var res = false
        if (view.isClickable) {
            val loc = IntArray(2)
            view.getLocationInWindow(loc)
            val origin = IntArray(2)
            getLocationInWindow(origin)

            // Location relative to this view is scaled and then offset by the pan, mirroring the
            // translate-then-scale in dispatchDraw.
            val l = ((loc[0] - origin[0]) * mScaleFactor).toInt()
            val t = ((loc[1] - origin[1]) * mScaleFactor).toInt()

            // Size is scaled too. Example: a child at (100, 200) relative to this view, 50x40, at
            // 2x with pan (-100, -50) gives (200, 400)-(300, 480), offset to (100, 350)-(200,
            // 430).
            val r = (l + view.measuredWidth * mScaleFactor).toInt()
            val b = (t + view.measuredHeight * mScaleFactor).toInt()
            val hold = Rect(l, t, r, b)
            hold.offset(mPoint.x.toInt(), mPoint.y.toInt())

            if (hold.contains(mInitialTouchX, mInitialTouchY)) {
                view.performClick()
                return true
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                res = dispatchClick(view.getChildAt(i))
                if (res) {
                    break
                }
            }
        }
        return res
    }

    private fun onStateChange(motionState: MotionState) {
        mCurrentMotionState = motionState
    }

    /**
     * Shifts the pan by focus * (prev - new) so the focus stays put. Example: focus x 400 with
     * scale going from 1 to 1.5 moves the pan from 0 to -200, and content x 400 lands at -200 +
     * 600 = 400. The offset is then clamped.
     */
    private fun adjustScale(scaleXY: PointF, prevScaleFactor: Float) {
        maxWidth = width - width * mScaleFactor
        maxHeight = height - height * mScaleFactor
        mPoint.offset(scaleXY.x * (prevScaleFactor - mScaleFactor), scaleXY.y * (prevScaleFactor - mScaleFactor))
        adjustBoundary()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val clipSaveCount = canvas.save()

        // At 1x the pan is reset so no offset remains.
        if (mScaleFactor == MIN_SCALE_FACTOR) {
            mPoint[0f] = 0f
        }
        // Translating before scaling keeps mPoint in screen pixels rather than multiplying it by
        // the scale.
        canvas.translate(mPoint.x, mPoint.y)
        canvas.scale(mScaleFactor, mScaleFactor)
        super.dispatchDraw(canvas)

        canvas.restoreToCount(clipSaveCount)
    }

    private enum class MotionState {
        IDLE, SCALE
    }

    inner class GestureListener : TemporaryOnGestureListener() {

        /**
         * Returning true lets the detector go on to report scrolls, taps and double taps for this
         * gesture.
         */
        override fun onDown(e: MotionEvent?): Boolean {
            scalableRecyclerViewListener?.onDown(e)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            if (mCurrentMotionState != MotionState.SCALE) {
                // Distances are previous position minus current, so negating them moves the
                // content with the finger; at 1x both limits are 0, so nothing moves.
                mPoint.offset(-distanceX, -distanceY)
                adjustBoundary()
                postInvalidateOnAnimation()
                scalableRecyclerViewListener?.onScroll(e1, e2, distanceX, distanceY)
            }
            return true
        }

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            if (usingViewerScalable) {
                // Any zoom above 1x goes back to 1x; otherwise it zooms to 2x around the tap.
                val f = if (mScaleFactor > MIN_SCALE_FACTOR) MIN_SCALE_FACTOR else MAX_SCALE_FACTOR

                // Without an event the pivot is the top-left corner.
                val pointXY = if (e == null) PointF(0f, 0f) else PointF(e.x, e.y)

                val animation: ScaleAnimation = ScaleAnimation(pointXY, mScaleFactor, f)
                animation.duration = 500
                animation.fillAfter = true
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        this@ScalableRecyclerView.clearAnimation()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                startAnimation(animation)
                scalableRecyclerViewListener?.onDoubleTap(e)
            }
            return true
        }

        override fun onLongPress(e: MotionEvent?) {
            scalableRecyclerViewListener?.onLongPress(e)
            // A long press cancels the pending click at ACTION_UP.
            dispatchClick = false

            super.onLongPress(e)
        }

        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            scalableRecyclerViewListener?.onSingleTapConfirmed(e)
            return true
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            scalableRecyclerViewListener?.onSingleTabUp(e)
            return true
        }
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScale(detector: ScaleGestureDetector): Boolean {

            if (usingViewerScalable) {
                // Scaling
                if (gestureTolerance(detector)) {
                    val prevScaleFactor = mScaleFactor
                    // The detector's factor is the current span divided by the span it kept;
                    // example: 1.8 * 1.25 = 2.25, which the next line clamps to 2.
                    mScaleFactor *= detector.scaleFactor

                    mScaleFactor = max(MIN_SCALE_FACTOR, min(mScaleFactor, MAX_SCALE_FACTOR))

                    adjustScale(PointF(detector.focusX, detector.focusY), prevScaleFactor)
                    postInvalidateOnAnimation()
                }
                scalableRecyclerViewListener?.onScale(detector)
                // Small span changes return false so the detector keeps the previous span and
                // they add up.
                return gestureTolerance(detector)
            }
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // super returns true, so the detector goes on to report the pinch.
            if (usingViewerScalable) onStateChange(MotionState.SCALE)
            return super.onScaleBegin(detector)
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            if (usingViewerScalable) onStateChange(MotionState.IDLE)
            super.onScaleEnd(detector)
        }
    }

    /**
     * Drives the zoom by writing mScaleFactor each frame instead of changing the view's transform,
     * and keeps the pivot fixed through adjustScale; from 1 to 2 at time 0.5 gives 1.5.
     */
    private inner class ScaleAnimation(private val point: PointF, private val from: Float, private val to: Float) : Animation() {

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            val prevScaleFactor = mScaleFactor
            mScaleFactor = from + (to - from) * interpolatedTime
            adjustScale(point, prevScaleFactor)
            postInvalidateOnAnimation()
        }
    }

    /**
     * Receives scroll-state changes and the gesture and scale events that the inner listeners
     * forward; it is called only when registered through setScalableRecyclerViewListener.
     */
    interface ScalableRecyclerViewListener {
        fun onScrollStateChanged(scrollState: Int)
        fun onSingleTabUp(e: MotionEvent?)
        fun onDoubleTap(e: MotionEvent?)
        fun onLongPress(e: MotionEvent?)
        fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float)
        fun onScale(scaleGestureDetector: ScaleGestureDetector?)
        fun onSingleTapConfirmed(e: MotionEvent?)
        fun onDown(e: MotionEvent?)
    }

    companion object
}
