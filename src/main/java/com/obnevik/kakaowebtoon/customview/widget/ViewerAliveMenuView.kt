/*
 * Draws an animated pill-shaped backdrop behind an inflated row of comment, play and sound
 * buttons, and runs show and hide animations for it. showMenu and hideMenu check the shown and
 * animating flags, then start a ValueAnimator whose update listener writes the offset fields and
 * calls postInvalidate. onDraw reads those offsets to size the rounded rects, map the sweep
 * gradient and set the button alphas. onSizeChanged must run before the first onDraw, because it
 * builds the lateinit shader and blur filter and the geometry. After a show finishes, an endless
 * gradient rotation runs until a hide, a forced show or destroy stops it.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.customview.databinding.ViewerAliveMenuViewBinding
import com.obnevik.kakaowebtoon.util.dpToPxFloat

class ViewerAliveMenuView @kotlin.jvm.JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
	/**
	 * Show duration in milliseconds; the hide animation uses its own fixed 400 ms.
	 */
	companion object {
		const val DEFAULT_ANIMATION_DURATION = 600L
	}

	/**
	 * Callbacks for menu animation events, all no-ops by default, so callers override only the
	 * ones they need.
	 */
	abstract class ViewerAliveMenuAnimateListener {
		open fun onCommentAnimated() {}
		open fun onHideMenuAnimated() {}
		open fun onShowMenuAnimated() {}
		open fun onUpdateMenuAnimate(offset: Float) {}
	}

	/**
	 * The radii and the blur amount are only set in onSizeChanged, and they are in pixels.
	 */
	private var outSideRadius = 0f
	private var innerSideRadius = 0f
	private val innerSideColor: Int
	private var shadowBlurAmount = 0f
	/**
	 * Largest extra half-width the pill can grow by on each side, which keeps the blurred shadow
	 * inside the view.
	 */
	private var maxWidth = 0f

	private var centerX = 0f
	private var centerY = 0f

	private lateinit var gradientColors: IntArray
	private lateinit var blurMaskFilter: BlurMaskFilter
	private lateinit var hueShader: SweepGradient

	private val outSideRect = RectF()
	private val innerSideRect = RectF()
	private val gradientSrcRect = RectF()
	private val clipPath = Path()

	private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val outSidePaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val innerSidePaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val innerSideBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)

	private val gradientMatrix = Matrix()
	private val defaultInterpolator = LinearInterpolator()
	private val decelInterpolator = DecelerateInterpolator(2f)
	private val accelInterpolator = AccelerateInterpolator(2f)

	private var expandOffset = 0f
	private var commentButtonAlphaOffset = 0f
	private var soundButtonAlphaOffset = 0f
	private var playButtonAlphaOffset = 0f
	private var scaleOffset = 0f
	private var rotateOffset = 0f
	/**
	 * When true, onDraw takes the centred-square branch scaled by scaleOffset; when false, it
	 * draws the full-height pill widened by expandOffset.
	 */
	private var isZeroScale = true
	lateinit var menuBinding: ViewerAliveMenuViewBinding
	private var isShownMenuView = false
	private var isAnimating = false
	private var normalShowAnimator: ValueAnimator? = null
	private var normalHideAnimator: ValueAnimator? = null
	/**
	 * End-state action from setVisibilityDirectly, replayed on the next size change so that a
	 * relayout keeps that state; showMenu and hideMenu clear it.
	 */
	private var sizeChangedReservedAction: (() -> Unit)? = null
	private var gradientAnimator: ValueAnimator? = null

	init {
		menuBinding =
			ViewerAliveMenuViewBinding.inflate(LayoutInflater.from(context), this, true)
		// 디폴트 색상(검정색)
		val defaultColor = Color.BLACK
		// Inner and progress colours fall back to black, and the border falls back to transparent.
		val typedArray =
			context.obtainStyledAttributes(attrs, R.styleable.ViewerMenuView)

		innerSideColor =
			typedArray.getColor(R.styleable.ViewerMenuView_vmv_inner_color, defaultColor)
		val innerSideBorderColor =
			typedArray.getColor(R.styleable.ViewerMenuView_vmv_inner_border_color, Color.TRANSPARENT)
		val runModeProgressBarBgColor = typedArray.getColor(R.styleable.ViewerMenuView_vmv_run_mode_progress_bg_color, defaultColor)
		typedArray.recycle()

		// FrameLayout skips onDraw unless this flag is cleared, and the backdrop is drawn entirely
		// in onDraw.
		setWillNotDraw(false)

		gradientColors = intArrayOf(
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

		clipPath.fillType = Path.FillType.EVEN_ODD
		innerSidePaint.style = Paint.Style.FILL
		innerSidePaint.color = innerSideColor

		shadowPaint.style = Paint.Style.FILL
		shadowPaint.color = Color.parseColor("#1A000000")

		innerSideBorderPaint.style = Paint.Style.STROKE
		innerSideBorderPaint.strokeWidth = 2.dpToPxFloat()
		innerSideBorderPaint.color = innerSideBorderColor

		progressPaint.style = Paint.Style.STROKE
		progressPaint.strokeWidth = 3.dpToPxFloat()
		progressPaint.color = runModeProgressBarBgColor
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		// Built against a w by w square, which onDraw then maps onto the current outer rect with
		// setRectToRect.
		hueShader = SweepGradient(
			w / 2f,
			w / 2f,
			gradientColors, null
		)
		this.centerX = (w / 2).toFloat()
		this.centerY = (h / 2).toFloat()

		gradientSrcRect.set(0f, 0f, w.toFloat(), w.toFloat())

		outSideRadius = 26.dpToPxFloat()
		innerSideRadius = 24.dpToPxFloat()
		shadowBlurAmount = 8.dpToPxFloat()

		// For example, a 300 px wide view at density 1 gives centerX 150 and maxWidth 150 − 26 − 8
		// = 116, so the fully expanded outer rect spans x 8 to 292.
		maxWidth = centerX - outSideRadius - shadowBlurAmount
		blurMaskFilter =
			BlurMaskFilter(shadowBlurAmount, BlurMaskFilter.Blur.NORMAL)

		// reserve listener
		sizeChangedReservedAction?.invoke()
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// apply static theme when animating scale...
		if (isZeroScale) {
			// For example, scaleOffset 0.5 gives radii of 13 dp and 12 dp, a paint alpha of 127
			// and a shadow alpha of 25.
			val currentOutSideRadius = outSideRadius * scaleOffset
			val currentInnerSideRadius = innerSideRadius * scaleOffset
			val defaultAlpha = (255 * scaleOffset).toInt()
			innerSidePaint.alpha = defaultAlpha
			outSidePaint.alpha = defaultAlpha
			shadowPaint.alpha = (defaultAlpha * 0.2).toInt()
			gradientMatrix.reset()
			outSideRect.set(
				centerX - currentOutSideRadius,
				centerY - currentOutSideRadius,
				centerX + currentOutSideRadius,
				centerY + currentOutSideRadius
			)
			// Stretches the square gradient source onto the shrinking square, so the colour sweep
			// fills whatever size is drawn.
			gradientMatrix.setRectToRect(
				gradientSrcRect,
				outSideRect,
				Matrix.ScaleToFit.FILL
			)
			hueShader.setLocalMatrix(gradientMatrix)
			outSidePaint.shader = hueShader
			outSideRect.set(
				centerX - currentOutSideRadius,
				centerY - currentOutSideRadius,
				centerX + currentOutSideRadius,
				centerY + currentOutSideRadius
			)
			innerSideRect.set(
				centerX - currentInnerSideRadius,
				centerY - currentInnerSideRadius,
				centerX + currentInnerSideRadius,
				centerY + currentInnerSideRadius
			)
			canvas.drawRoundRect(outSideRect, outSideRadius * scaleOffset, outSideRadius * scaleOffset, outSidePaint)
			canvas.drawRoundRect(innerSideRect, innerSideRadius * scaleOffset, innerSideRadius * scaleOffset, innerSidePaint)
		}
		// apply dynamic theme in the animation range...
		else {
			val defaultAlpha = 1f * 255
			innerSidePaint.alpha = defaultAlpha.toInt()
			outSidePaint.alpha = defaultAlpha.toInt()
			shadowPaint.alpha = (0.2 * defaultAlpha).toInt()
			// The rect widens by maxWidth × expandOffset on each side while its height stays at
			// twice the radius, which turns the circle into a pill.
			outSideRect.set(
				centerX - outSideRadius - maxWidth * expandOffset,
				centerY - outSideRadius,
				centerX + outSideRadius + maxWidth * expandOffset,
				centerY + outSideRadius
			)
			gradientMatrix.reset()
			gradientMatrix.setRectToRect(
				gradientSrcRect,
				outSideRect,
				Matrix.ScaleToFit.FILL
			)
			hueShader.setLocalMatrix(gradientMatrix)
			outSidePaint.shader = hueShader
			innerSideRect.set(
				centerX - innerSideRadius - maxWidth * expandOffset,
				centerY - innerSideRadius,
				centerX + innerSideRadius + maxWidth * expandOffset,
				centerY + innerSideRadius
			)
			// preRotate applies the rotation in the gradient's source space before the rect
			// mapping, so rotateOffset 0.25 turns the colour sweep by 90°.
			gradientMatrix.preRotate(
				360f * rotateOffset,
				outSideRect.width() / 2f,
				outSideRect.width() / 2f
			)
			hueShader.setLocalMatrix(gradientMatrix)
			outSidePaint.shader = hueShader
			// The blurred shadow is drawn 6 dp lower, before the gradient pill, so it shows
			// beneath it; save and restore undo the translation.
			canvas.save()
			canvas.translate(0f, 6.dpToPxFloat())
			shadowPaint.maskFilter = blurMaskFilter
			canvas.drawRoundRect(outSideRect, outSideRadius, outSideRadius, shadowPaint)
			canvas.restore()
			canvas.drawRoundRect(outSideRect, outSideRadius, outSideRadius, outSidePaint)
			canvas.drawRoundRect(innerSideRect, innerSideRadius, innerSideRadius, innerSidePaint)
		}
		// Button alphas are pushed from the offset fields on every frame, so the animators only
		// need to change fields and invalidate.
		menuBinding.viewerCommentButton.alpha = commentButtonAlphaOffset
		menuBinding.viewerAlivePlayButton.alpha = playButtonAlphaOffset
		menuBinding.viewerSoundButton.alpha = soundButtonAlphaOffset
	}

	fun setEnabledCommentButton(enable: Boolean?) {
		// A null value disables the button.
		menuBinding.viewerCommentButton.isEnabled = enable ?: false
	}

	fun showMenu(forcedShow: Boolean = false, viewerMenuAnimateListener: ViewerAliveMenuAnimateListener) {
		sizeChangedReservedAction = null
		// A forced show first snaps everything to the hidden state, reports a finished hide, and
		// cancels any show or hide in flight. The show then restarts from zero.
		if (forcedShow) {
			viewerMenuAnimateListener.onHideMenuAnimated()
			isAnimating = false
			visibility = GONE
			isZeroScale = true
			expandOffset = 0f
			commentButtonAlphaOffset = 0f
			playButtonAlphaOffset = 0f
			soundButtonAlphaOffset = 0f
			scaleOffset = 0f
			rotateOffset = 0f
			normalHideAnimator?.removeAllUpdateListeners()
			normalHideAnimator?.removeAllListeners()
			normalHideAnimator?.cancel()
			normalHideAnimator = null
			cancelShowAnimation()
			isShownMenuView = false
		} else {
			// Without forcing, a call made during any animation is dropped rather than queued.
			if (isAnimating) return
		}
		if (isShownMenuView) return
		isShownMenuView = true
		// Clears any rotation left over, so the new show starts with an unrotated gradient.
		cancelGradientAnimation()
		normalShowMenu(viewerMenuAnimateListener)
	}

	fun hideMenu(viewerMenuAnimateListener: ViewerAliveMenuAnimateListener) {
		sizeChangedReservedAction = null
		// Hiding when not shown does nothing.
		if (!isShownMenuView) return
		isShownMenuView = false
		// Listeners are removed before cancelling, so the interrupted show's end callback cannot
		// start the gradient rotation or report a show.
		cancelShowAnimation()
		normalHideMenu(viewerMenuAnimateListener)
	}

	private fun normalShowMenu(viewerMenuAnimateListener: ViewerAliveMenuAnimateListener) {
		val anim = ValueAnimator.ofFloat(0f, 1f)
		anim.duration = DEFAULT_ANIMATION_DURATION
		anim.interpolator = defaultInterpolator
		anim.addUpdateListener { animation ->
			val offset = animation.animatedValue as Float
			// Ranges share their endpoints and the first match wins. Offset 0.1 scales to 0.5,
			// offset 0.5 gives the play button alpha 0.5, and offset 0.7 gives the comment and
			// sound buttons alpha 0.5.
			when {
				offset in 0f..0.2f -> {
					scaleOffset = offset * 5
				}
				offset in 0.2f..0.4f -> {
					scaleOffset = 1f
					isZeroScale = false
				}
				offset in 0.4f..0.6f -> {
					scaleOffset = 1f
					isZeroScale = false
					playButtonAlphaOffset = (offset - 0.4f) * 5
				}
				offset in 0.6f..0.8f -> {
					scaleOffset = 1f
					isZeroScale = false
					playButtonAlphaOffset = 1f
					commentButtonAlphaOffset = (offset - 0.6f) * 5
					soundButtonAlphaOffset = commentButtonAlphaOffset
				}
				offset in 0.8f..1f -> {
					scaleOffset = 1f
					isZeroScale = false
					playButtonAlphaOffset = 1f
					commentButtonAlphaOffset = 1f
					soundButtonAlphaOffset = 1f
				}
			}
			// Widening runs over offsets 0.2 to 0.7. At offset 0.45 the progress is 0.5, and the
			// decelerate curve with factor 2 gives 1 − 0.5⁴ = 0.9375.
			expandOffset = when {
				offset < 0.2f -> 0f
				offset in 0.2f..0.7f -> {
					val progress = (offset - 0.2f) * 2f
					decelInterpolator.getInterpolation(progress)
				}
				else -> {
					1f
				}
			}
			viewerMenuAnimateListener.onUpdateMenuAnimate(offset)
			postInvalidate()
		}
		anim.addListener(object : AnimatorListenerAdapter() {
			// Resets to a zero-size, transparent state and makes the view visible just as the
			// frames begin.
			override fun onAnimationStart(animation: Animator) {
				isAnimating = true
				isZeroScale = true
				scaleOffset = 0f
				expandOffset = 0f
				playButtonAlphaOffset = 0f
				commentButtonAlphaOffset = 0f
				soundButtonAlphaOffset = 0f
				visibility = VISIBLE
			}
			// Pins the final values in case the last frame landed short, then starts the endless
			// rotation.
			override fun onAnimationEnd(animation: Animator) {
				scaleOffset = 1f
				isZeroScale = false
				expandOffset = 1f
				commentButtonAlphaOffset = 1f
				viewerMenuAnimateListener.onShowMenuAnimated()
				startGradientAnimation()
				isAnimating = false
			}
			override fun onAnimationCancel(animation: Animator) {
				super.onAnimationCancel(animation)
			}
		})
		normalShowAnimator = anim
		anim.start()
	}

	/**
	 * Cancelling a ValueAnimator still calls onAnimationEnd, so the listeners are removed first to
	 * keep end-of-animation logic from running.
	 */
	private fun cancelShowAnimation() {
		normalShowAnimator?.removeAllUpdateListeners()
		normalShowAnimator?.removeAllListeners()
		normalShowAnimator?.cancel()
		normalShowAnimator = null
	}

	private fun cancelGradientAnimation() {
		gradientAnimator?.removeAllUpdateListeners()
		gradientAnimator?.removeAllListeners()
		gradientAnimator?.cancel()
		gradientAnimator = null
		rotateOffset = 0f
	}

	/**
	 * One full 360° turn takes 20 seconds, and the turn restarts forever until
	 * cancelGradientAnimation or destroy stops it.
	 */
	private fun startGradientAnimation() {
		gradientAnimator = ValueAnimator.ofFloat(0f, 1f)
		gradientAnimator?.let { animator ->
			animator.duration = 20000L
			animator.interpolator = LinearInterpolator()
			animator.repeatCount = ValueAnimator.INFINITE
			animator.repeatMode = ValueAnimator.RESTART
			animator.addUpdateListener { animation ->
				val offset = animation.animatedValue as Float
				rotateOffset = offset
				postInvalidate()
			}
			animator.start()
		}
	}

	private fun normalHideMenu(viewerMenuAnimateListener: ViewerAliveMenuAnimateListener) {
		// The offset runs from 1 down to 0, so the ranges below are read in reverse order. The
		// comment and sound buttons fade first, then the pill narrows, and finally it shrinks back
		// to a point.
		val anim = ValueAnimator.ofFloat(1f, 0f)
		anim.duration = 400L
		anim.interpolator = defaultInterpolator
		anim.addUpdateListener { animation ->
			val offset = animation.animatedValue as Float
			when {
				// The last 0.4 of travel shrinks the square. Offset 0.3 gives scaleOffset 0.75,
				// and offset 0 gives nothing drawn.
				offset in 0f..0.4f -> {
					isZeroScale = true
					playButtonAlphaOffset = 0f
					commentButtonAlphaOffset = 0f
					soundButtonAlphaOffset = 0f
					scaleOffset = offset * 2.5f
				}
				offset in 0.4f..0.6f -> {
					// alpha play button
					playButtonAlphaOffset = (offset - 0.4f) * 5
					commentButtonAlphaOffset = 0f
					soundButtonAlphaOffset = 0f
				}
				offset in 0.6f..0.8f -> {
					playButtonAlphaOffset = 1f
					commentButtonAlphaOffset = 0f
					soundButtonAlphaOffset = 0f
				}
				offset in 0.8f..1f -> {
					playButtonAlphaOffset = 1f
					commentButtonAlphaOffset = (offset - 0.8f) * 5
					soundButtonAlphaOffset = commentButtonAlphaOffset
				}
			}
			// Narrowing follows an accelerate curve with factor 2. At offset 0.6 the progress is
			// 0.5, giving 0.5⁴ = 0.0625, and at offset 0.2 or below the width is fully collapsed.
			expandOffset = when {
				offset < 0.2f -> {
					0f
				}
				offset in 0.2f..1f -> {
					val progress = (offset - 0.2f) * 1.25f
					accelInterpolator.getInterpolation(progress)
				}
				else -> {
					1f
				}
			}
			viewerMenuAnimateListener.onUpdateMenuAnimate(offset)
			this.postInvalidate()
		}
		anim.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationStart(animation: Animator) {
				isAnimating = true
				scaleOffset = 1f
				expandOffset = 1f
				commentButtonAlphaOffset = 1f
			}
			// Hides the view and restores every zero-state field, then stops the rotation and
			// removes its listeners.
			override fun onAnimationEnd(animation: Animator) {
				viewerMenuAnimateListener.onHideMenuAnimated()
				isAnimating = false
				visibility = GONE
				isZeroScale = true
				expandOffset = 0f
				commentButtonAlphaOffset = 0f
				scaleOffset = 0f
				rotateOffset = 0f
				gradientAnimator?.cancel()
				gradientAnimator = null
				cancelGradientAnimation()
			}
		})
		normalHideAnimator = anim
		anim.start()
	}

	/**
	 * Jumps straight to the fully shown or hidden end state with no animation. The state is stored
	 * as a reserved action so a later onSizeChanged reapplies it, and it runs at once if the view
	 * has already been laid out.
	 */
	fun setVisibilityDirectly(visible: Boolean) {
		isShownMenuView = visible
		isAnimating = false
		if (visible) {
			visibility = VISIBLE
			sizeChangedReservedAction = {
				isZeroScale = false
				scaleOffset = 1f
				expandOffset = 1f
				commentButtonAlphaOffset = 1f
				playButtonAlphaOffset = 1f
				soundButtonAlphaOffset = 1f
				postInvalidate()
			}
		} else {
			sizeChangedReservedAction = {
				commentButtonAlphaOffset = 0f
				playButtonAlphaOffset = 0f
				soundButtonAlphaOffset = 0f
				expandOffset = 0f
				isZeroScale = true
				isAnimating = false
				scaleOffset = 0f
				cancelGradientAnimation()
				visibility = GONE
				postInvalidate()
			}
		}
		requestLayout()
		if (isLaidOut) sizeChangedReservedAction?.invoke()
	}

	fun commentButtonClicked(listener: ViewerAliveMenuAnimateListener) {
		// Clicks that arrive during a show or hide animation are ignored.
		if (isAnimating) return
		listener.onCommentAnimated()
	}
	fun reverseCommentButtonClicked() {}

	fun isAnimating() = isAnimating

	/**
	 * Releases the binding and stops the show and rotation animators so their listeners stop
	 * invalidating this view.
	 */
	fun destroy() {
		menuBinding.unbind()
		cancelShowAnimation()
		gradientAnimator?.cancel()
		gradientAnimator = null
	}
}
