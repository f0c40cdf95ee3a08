/*
 * Shows a loading spinner through an inner drawable: a radial black gradient disc with a
 * sweep-gradient ring on top that turns once per second. Loading starts and stops with attach,
 * detach and visibility changes, unless manual mode is on. The drawable drives itself by posting
 * itself as a Runnable with scheduleSelf, which reaches this view because the view is its callback
 * and verifyDrawable accepts it. Each run advances a repeating Animation, whose
 * applyTransformation updates the rotation offset and invalidates the view.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation

import androidx.annotation.IntRange

import com.obnevik.kakaowebtoon.customview.R

class WebtoonLoadingView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
	private val drawable: LoadingDrawable
	/**
	 * This holds the last aggregated visibility seen, so a repeated notification with the same
	 * value does nothing.
	 */
	private var mAggregatedIsVisible = false
	/**
	 * When true, visibility callbacks neither start nor stop loading, so the caller owns both
	 * calls.
	 */
	private var isManual = false

	init {

		context.obtainStyledAttributes(attrs, R.styleable.WebtoonLoadingViewAttr).let {
			// Both defaults are raw pixel counts, because getDimensionPixelSize returns the
			// default as given.
			val strokeWidth = it.getDimensionPixelSize(R.styleable.WebtoonLoadingViewAttr_wlv_line_width, 6)
			val radius = it.getDimensionPixelSize(R.styleable.WebtoonLoadingViewAttr_wlv_circle_radius, 6)

			drawable = LoadingDrawable(strokeWidth.toFloat(), radius.toFloat())
			// The drawable needs a callback so its scheduleSelf and invalidate calls reach this
			// view.
			drawable.callback = this

			it.recycle()
		}
	}

	fun startLoading() {
		// After a detach the callback is null, so a start request on a detached view is ignored.
		if (drawable.callback != null)
			drawable.start()
	}

	fun stopLoading() {
		drawable?.stop()
	}

	override fun setVisibility(visibility: Int) {
		super.setVisibility(visibility)
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()

		// This restores the callback cleared in onDetachedFromWindow, so a reattached view can
		// animate again.
		if(drawable.callback == null)
			drawable.callback = this

		if (!isInEditMode && visibility == VISIBLE) {
			startLoading()
		}
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		stopLoading()
		// The callback is cleared after stopping, so a detached view receives no further scheduled
		// frames.
		drawable.callback = null
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		drawable.draw(canvas)
	}

	@TargetApi(Build.VERSION_CODES.N)
	override fun onVisibilityAggregated(isVisible: Boolean) {
		super.onVisibilityAggregated(isVisible)

		if (isManual) return

		if (isVisible != mAggregatedIsVisible) {
			mAggregatedIsVisible = isVisible

			if (isVisible) startLoading()
			else stopLoading()

			// Passing false for restart tells the drawable not to restart its animation on the
			// visibility change.
			drawable!!.setVisible(isVisible, false)
		}
	}

	override fun onVisibilityChanged(changedView: View, visibility: Int) {
		super.onVisibilityChanged(changedView, visibility)

		if (isManual) return

		// This acts only when the reported value equals this view's own visibility, so an ancestor
		// changing to a different value is ignored.
		if (this.visibility == visibility) {
			if (visibility == View.VISIBLE) startLoading()
			else stopLoading()
		}
	}

	/**
	 * 수동으로 시작 및 종료할 수 있도록 처리
	 *
	 * stopLoading ~ startLoading을 수동으로 호출해야함
	 */
	fun setManualStartStop(enable: Boolean) {
		isManual = enable
	}

	fun showStopLoadingState() {
		drawable.showStopLoadingState()
	}

	override fun verifyDrawable(who: Drawable): Boolean {
		// The View only forwards scheduleSelf and invalidate requests for drawables it verifies,
		// so without this the animation would never run.
		return who === drawable || super.verifyDrawable(who)
	}

	internal inner class LoadingDrawable(strokeWidth: Float, private val mCircleRadius: Float) : Drawable(),
		Runnable, Animatable {
		/**
		 * The rotation fraction runs from 0 to 1 and is multiplied by 360 degrees in draw.
		 */
		var animateOffset = 0f
		private var isRunning = false
		private var isShowStopState = false

		private val backgroundGradientColors = intArrayOf(
			Color.parseColor("#FF000000"),
			Color.parseColor("#59000000"),
			Color.parseColor("#00000000")
		)
		/**
		 * The background fades from the first colour at 20% of the radius, through the middle
		 * colour at 80%, to the last colour at the edge.
		 */
		private val backgroundGradientStops = floatArrayOf(0.2f, 0.8f, 1f)
		/**
		 * The list mirrors around its middle and begins and ends with the same colour, so the
		 * sweep shows no seam where 360 degrees meets 0.
		 */
		private val gradientColors = intArrayOf(
			Color.parseColor("#FF0F00"),
			Color.parseColor("#A02DFF"),
			Color.parseColor("#5F28FF"),

			Color.parseColor("#1E32FF"),
			Color.parseColor("#0A96FF"),
			Color.parseColor("#1E32FF"),

			Color.parseColor("#5F28FF"),
			Color.parseColor("#A02DFF"),
			Color.parseColor("#FF0F00")
		)

		private var backgroundPaint = Paint()
		private var gradientPaint = Paint()
		private val loadingAnimation: Animation
		private val transformation: Transformation = Transformation()

		/**
		 * Alpha and colour filters are ignored; the drawable always paints with its own colours.
		 */
		override fun setAlpha(@IntRange(from = 0, to = 255) alpha: Int) {}

		override fun setColorFilter(colorFilter: ColorFilter?) {}

		override fun getOpacity(): Int {
			return PixelFormat.TRANSLUCENT
		}

		override fun start() {
			if (isRunning.not()) {
				isShowStopState = false
				loadingAnimation.start()
				// The overridden scheduleSelf sets isRunning, so a second start while running does
				// nothing.
				scheduleSelf(this, SystemClock.uptimeMillis())
			}
		}

		override fun run() {
			// getTransformation uses the view's drawing time, steps the Animation and calls
			// applyTransformation. Rescheduling at the current uptime keeps this loop going until
			// unscheduleSelf removes it.
			loadingAnimation.getTransformation(drawingTime, transformation)
			scheduleSelf(this, SystemClock.uptimeMillis())
		}

		/**
		 * The running flag is set here rather than in start, so every reschedule from run also
		 * keeps it true.
		 */
		override fun scheduleSelf(what: Runnable, `when`: Long) {
			isRunning = true
			super.scheduleSelf(what, `when`)
		}

		override fun stop() {
			if (isRunning()) {
				unscheduleSelf(this)
				// This requests one more redraw so the view reflects the stopped state.
				postInvalidateOnAnimation()
			}
		}

		override fun unscheduleSelf(what: Runnable) {
			isRunning = false
			super.unscheduleSelf(what)
		}

		/**
		 * This only sets the flag and asks for a redraw; start clears the flag again.
		 */
		fun showStopLoadingState() {
			isShowStopState = true
			postInvalidateOnAnimation()
		}

		override fun isRunning(): Boolean {
			return isRunning
		}

		// Called to render the drawable
		override fun draw(canvas: Canvas) {
			// The outer view's measured size is used instead of the drawable's bounds.
			val parentWidth = this@WebtoonLoadingView.measuredWidth
			val parentHeight = this@WebtoonLoadingView.measuredHeight

			val path = android.graphics.Path()

			// The square bounds come from the width alone, inset by half the stroke; e.g. width
			// 100 and stroke 6 give 3..97, so cx is 50 and the disc radius is 50.
			val bounds = RectF(
				0 + gradientPaint.strokeWidth / 2,
				0 + gradientPaint.strokeWidth / 2,
				parentWidth.toFloat() - gradientPaint.strokeWidth / 2,
				parentWidth.toFloat() - gradientPaint.strokeWidth / 2
			)

			val cx = (bounds.right + bounds.left) * 0.5f
			val cy = (bounds.bottom + bounds.top) * 0.5f

			// A new shader is allocated on every draw, because the centre depends on the current
			// width.
			backgroundPaint.shader =
				RadialGradient(cx, cy, cx, backgroundGradientColors, backgroundGradientStops, Shader.TileMode.CLAMP)
			canvas.drawCircle(cx, cy, cx, backgroundPaint)

			// startPoint centres a ring of radius mCircleRadius horizontally; e.g. width 100 and
			// radius 30 give startPoint 20 and x bounds 23..77. The y bounds use the height, so
			// the ring is round only when the height equals the width.
			val startPoint = (parentWidth - mCircleRadius * 2) / 2
			val boundsS = RectF(
				startPoint + gradientPaint.strokeWidth / 2,
				startPoint + gradientPaint.strokeWidth / 2,
				parentWidth.toFloat() - gradientPaint.strokeWidth / 2 - startPoint,
				parentHeight.toFloat() - gradientPaint.strokeWidth / 2 - startPoint
			)

			path.addArc(boundsS, 0f, 360f)

			val cxS = (boundsS.right + boundsS.left) * 0.5f
			val cyS = (boundsS.bottom + boundsS.top) * 0.5f

			gradientPaint.shader =
				SweepGradient(cxS, cyS, gradientColors, null)

			// The offset falls from 1 to 0 in each cycle, so the angle drops from 360 to 0 degrees
			// around the ring's centre.
			canvas.rotate(animateOffset * 360f, cxS, cyS)
			canvas.drawPath(path, gradientPaint)
		}

		init {
			loadingAnimation = object : Animation() {
				override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
					// With the linear interpolator, interpolatedTime grows evenly from 0 to 1 over
					// each 1000 ms cycle.
					animateOffset = 1f - interpolatedTime
					postInvalidateOnAnimation()
				}
			}
			// The animation restarts forever with no easing, so the ring turns at a steady one
			// turn per second.
			loadingAnimation.repeatMode = Animation.RESTART
			loadingAnimation.repeatCount = Animation.INFINITE
			loadingAnimation.duration = 1000
			loadingAnimation.interpolator = LinearInterpolator()

			// These paints replace the plain ones created at their declarations, adding
			// anti-aliasing and the fill and stroke styles.
			backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
			backgroundPaint.style = Paint.Style.FILL

			gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
			gradientPaint.style = Paint.Style.STROKE
			gradientPaint.strokeWidth = strokeWidth
		}
	}

	companion object
}
