/*
 * Swaps RecyclerView's fling scroller for one that halves vertical fling speed, drops small scroll
 * steps while that scroller is still running, and reports single taps to a registered listener.
 * The init block installs CustomScroller into the view flinger and builds the gesture detector.
 * onTouchEvent feeds every event to that detector before normal RecyclerView handling.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.widget.OverScroller
import androidx.core.view.GestureDetectorCompat
import com.obnevik.kakaowebtoon.customview.TemporaryOnGestureListener

class ScrollerCustomRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
	private val scroller: CustomScroller
	private var scrollerCustomRecyclerViewListener: ScrollerCustomRecyclerViewListener? = null
	private var mGestureDetector: GestureDetectorCompat? = null
	/**
	 * Passed to CustomScroller in the init block; property initializers run first, so it is
	 * already false there.
	 */
	private var DEBUG = false

	private inner class GestureListener : TemporaryOnGestureListener() {
		override fun onSingleTapUp(e: MotionEvent): Boolean {
			if (scrollerCustomRecyclerViewListener != null) {
				scrollerCustomRecyclerViewListener!!.onSingleTabUp(e)
			}
			return true
		}
	}

	override fun onTouchEvent(e: MotionEvent): Boolean {
		// Every event reaches the detector first and its result is ignored, so tap detection never
		// blocks RecyclerView's own touch scrolling.
		if(mGestureDetector != null) mGestureDetector!!.onTouchEvent(e)
		return super.onTouchEvent(e)
	}

	class CustomScroller(context: Context?, interpolator: Interpolator?, private val DEBUG: Boolean) : OverScroller(context, interpolator) {

		// Flings run with the vertical velocity reduced by velocityScale
		override fun fling(startX: Int, startY: Int, velocityX: Int, velocityY: Int, minX: Int, maxX: Int, minY: Int, maxY: Int, overX: Int, overY: Int) {
			if (DEBUG) Log.e("CustomScroller", "fling - startY : $startY, velocityY : $velocityY")
			// Integer division: a velocityY of 5001 becomes 2500, so the fling travels less
			// distance; horizontal velocity passes through unchanged.
			super.fling(startX, startY, velocityX, velocityY / velocityScale, minX, maxX, minY, maxY, overX, overY)
		}

		private val velocityScale = 2
	}

	override fun scrollStep(dx: Int, dy: Int, consumed: IntArray?) {
		if (DEBUG) Log.e("scroll", "scrollStep dy : $dy, current Y : " + scroller.currY + ", scroller.isFinished : " + scroller.isFinished)
		// Small steps are skipped while the scroller is still running
		if (!scroller.isFinished && Math.abs(dy) < 8) return
		super.scrollStep(dx, dy, consumed)
	}

	fun setScrollerCustomRecyclerViewListener(scrollerCustomRecyclerViewListener: ScrollerCustomRecyclerViewListener) {
		this.scrollerCustomRecyclerViewListener = scrollerCustomRecyclerViewListener
	}

	interface ScrollerCustomRecyclerViewListener {
		fun onSingleTabUp(e: MotionEvent)
	}

	init {
		// Replaces the view flinger's OverScroller so flings run through CustomScroller, using
		// RecyclerView's own quintic interpolator.
		scroller = CustomScroller(context, sQuinticInterpolator, DEBUG)
		mViewFlinger.mOverScroller = scroller
		mGestureDetector = GestureDetectorCompat(context, GestureListener())
	}
}
