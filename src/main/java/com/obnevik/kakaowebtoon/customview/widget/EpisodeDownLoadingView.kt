/*
 * Draws a per-episode download indicator: an arrow icon, then a progress ring with a small square
 * in the middle, then a completion icon. Callers drive it with awaitingDownload,
 * setDownloadProgress, downloadFinish, reset and setDisable. setDownloadProgress converts 0–1
 * progress into degrees and starts an ObjectAnimator on the "progress" property, which calls
 * setProgress to store arcAngle and schedule a redraw. When an animation whose target is 360
 * degrees ends, the view moves itself to the finished state. Geometry is derived once in init from
 * the XML diameter and line width, and onMeasure centres that square box.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.util.getDpToPx

class EpisodeDownLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Animator.AnimatorListener {

    /**
     * NONE falls into the empty else branch of onDraw, so nothing is drawn.
     */
    enum class ViewStatus {
        NONE, DOWNLOADABLE, DOWNLOAD_READY, DOWNLOADING, DOWNLOAD_FINISHED
    }

    private val arcPaint = Paint()
    private val circlePaint = Paint()
    private val rectPaint = Paint()
    /**
     * Colour of the background ring drawn behind the progress arc.
     */
    private val arcColor = Color.parseColor("#1AFFFFFF")
    private var offset = 0f
    private var roundRadius = 1f.getDpToPx()
    private var animator: ObjectAnimator? = null
    /**
     * Last target sweep passed to startAnimate; a target of 360 makes onAnimationEnd call
     * downloadFinish.
     */
    private var toArcAngle = 0f
    private var centerX = 0f
    private var centerY = 0f
    private val circlePath = Path()
    private var viewStatus = ViewStatus.DOWNLOADABLE
    private val circleRadius: Float
    private val rectSize: Float
    private val rectLeftNTop: Float
    private val diameter: Float
    private val lineColor: Int
    private val arcLeftNTop: Float
    private val arcDiameter: Float

    /**
     * Sweep in degrees currently drawn, written by setProgress.
     */
    private var arcAngle = 0f
    private val arrowDrawable: Drawable?
    private val finishDrawable: Drawable?

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AliveDownLoadingViewAttr)
        diameter = array.getDimension(R.styleable.AliveDownLoadingViewAttr_adlv_diameter, 39.5F)
        lineColor = array.getColor(R.styleable.AliveDownLoadingViewAttr_adlv_line_color, Color.parseColor("#FFFFFFFF"))
        // The line width serves as both the stroke width and the inset of the arc's oval.
        arcLeftNTop = array.getDimension(R.styleable.AliveDownLoadingViewAttr_adlv_line_width, 2.0F)
        val animateOffset = array.getFloat(R.styleable.AliveDownLoadingViewAttr_adlv_animate_offset, 0.0F)
        array.recycle()

        // In the layout preview, a non-negative animate offset switches to the downloading state
        // and sets a 270-degree arc.
        if (isInEditMode) {
            if (animateOffset >= 0) {
                offset = 270F
                setDownloadProgress(offset)
                arcAngle = offset
            }
        }

        // Below API 24 the drawables come from resources.getDrawable with different resource ids;
        // from API 24 they are created through VectorDrawableCompat.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            arrowDrawable = resources.getDrawable(R.drawable.icon_download)
            finishDrawable = resources.getDrawable(R.drawable.icon_episode_download_complete)
        } else {
            arrowDrawable = VectorDrawableCompat.create(resources, R.drawable.ic_icon_download, null)
            finishDrawable = VectorDrawableCompat.create(resources, R.drawable.ic_icon_episode_download_complete, null)
        }

        with(arcPaint) {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = lineColor
            strokeWidth = arcLeftNTop
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }

        with(circlePaint) {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = arcColor
            strokeWidth = arcLeftNTop
            strokeJoin = Paint.Join.MITER
            strokeCap = Paint.Cap.SQUARE
        }

        with(rectPaint) {
            isDither = true
            isAntiAlias = true
            style = Paint.Style.FILL
            color = lineColor
        }

        // For example, a diameter of 39.5 and a width of 2 give a radius of 20.75. The stop square
        // then spans radius ± 3 dp, so it is centred on the ring.
        circleRadius = (diameter + arcLeftNTop) * 0.5F
        rectSize = circleRadius + 3F.getDpToPx()
        rectLeftNTop = circleRadius - 3F.getDpToPx()
        arcDiameter = diameter

        circlePath.apply {
            reset()
            // The background circle is centred at (r, r) with radius r minus the width, 18.75 in
            // the example above. This matches the arc's oval from (2, 2) to (39.5, 39.5).
            addCircle(circleRadius, circleRadius, circleRadius - arcLeftNTop, Path.Direction.CW)
        }

        arcDiameter.toInt().run {
            arrowDrawable?.setBounds(0, 0, this, this)
            finishDrawable?.setBounds(0, 0, this, this)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    /**
     * Android also calls onAnimationEnd after a cancel, so any run that ends or is cancelled with
     * a target of 360 finishes the download.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (toArcAngle == 360F) {
            downloadFinish()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    private fun startAnimate(arcAngle: Float) {
        // A new animation starts only if the target grows or nothing is running. A smaller target
        // that arrives while an animation is running is ignored.
        if (toArcAngle < arcAngle || animator?.isRunning != true) {
            animator?.removeAllUpdateListeners()
            animator?.cancel()

            toArcAngle = arcAngle
            // Start and end values are equal, so the sweep jumps to the new angle. The 180 ms run
            // mainly delays onAnimationEnd.
            val animate = ObjectAnimator.ofFloat(this, "progress", arcAngle, arcAngle)
            animate?.apply {
                this.duration = 180
                interpolator = LinearInterpolator()
                addListener(this@EpisodeDownLoadingView)
                start()
            }
            animator = animate
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // measuredWidth stays 0 until onMeasure runs, so nothing is drawn before the first measure.
        if (measuredWidth == 0) {
            return
        }
        canvas.save()
        with(canvas) {
            translate(centerX, centerY)
            when (viewStatus) {
                ViewStatus.DOWNLOADABLE,
                ViewStatus.DOWNLOAD_READY -> {
                    arrowDrawable?.draw(canvas)
                }
                ViewStatus.DOWNLOADING -> {
                    drawPath(circlePath, circlePaint)
                    // The arc starts at 270 degrees (the top) and sweeps clockwise by arcAngle
                    // over the background circle.
                    drawArc(arcLeftNTop, arcLeftNTop, arcDiameter, arcDiameter, 270F, arcAngle, false, arcPaint)
                    canvas.drawRoundRect(rectLeftNTop, rectLeftNTop, rectSize, rectSize, roundRadius, roundRadius, rectPaint)
                }
                ViewStatus.DOWNLOAD_FINISHED -> {
                    finishDrawable?.draw(canvas)
                }
                else -> {
                }
            }
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measuredWidth > 0) {
            // Subtracting the radius centres the 2r square box, because drawing happens at the
            // translated origin.
            centerX = (measuredWidth / 2.0F) - circleRadius
            centerY = (measuredHeight / 2.0F) - circleRadius
        }
    }

    /**
     * 다운로드 준비 상태로 변경
     */
    fun awaitingDownload() {
        // DOWNLOAD_READY passes the check in setDownloadProgress, so this call immediately
        // switches to DOWNLOADING with a zero sweep.
        viewStatus = ViewStatus.DOWNLOAD_READY
        setDownloadProgress(0.0F)
    }

    fun reset() {
        viewStatus = ViewStatus.DOWNLOADABLE
        // toArcAngle is cleared before cancel, so the onAnimationEnd that the cancel triggers
        // cannot call downloadFinish.
        toArcAngle = 0F
        animator?.cancel()
        arcAngle = 0F
        arcPaint.run {
            color = lineColor
            style = Paint.Style.STROKE
        }
        setProgress(0.0F)
    }

    /**
     * In NONE nothing is drawn, and setDownloadProgress ignores any value other than exactly 1.
     */
    fun setDisable() {
        arcPaint.style = Paint.Style.STROKE
        viewStatus = ViewStatus.NONE
        setProgress(0.0F)
    }

    /**
     * @param progress 0-1 까지 셋팅
     */
    fun setDownloadProgress(progress: Float) {
        // Progress is accepted in the three pre-finish states, or whenever it is exactly 1. For
        // example, 0.25 becomes a 90-degree target.
        if (progress == 1.0F || ViewStatus.DOWNLOADABLE == viewStatus || ViewStatus.DOWNLOAD_READY == viewStatus || ViewStatus.DOWNLOADING == viewStatus) {
            viewStatus = ViewStatus.DOWNLOADING
            rectPaint.color = lineColor
            arcPaint.run {
                color = lineColor
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
            }
            startAnimate(progress * 360)
        }
    }

    @Keep
    fun setProgress(offset: Float) {
        arcAngle = offset
        postInvalidateOnAnimation()
    }

    /**
     * 다운로드 완료
     */
    fun downloadFinish() {
        // onDraw then shows finishDrawable. The paint changes matter only if a later progress call
        // returns to the ring.
        viewStatus = ViewStatus.DOWNLOAD_FINISHED
        arcPaint.color = lineColor
        arcPaint.style = Paint.Style.FILL
        rectPaint.color = lineColor
        postInvalidateOnAnimation()
    }
}
