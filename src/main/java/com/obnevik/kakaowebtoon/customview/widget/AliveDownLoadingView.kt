/*
 * Draws a circular download control whose look onDraw picks from a single status value.
 * setDownloadProgress or awaitingDownload enter DOWNLOADING, and fileProcessing moves only from
 * DOWNLOADING to FILE_PROCESSING. downloadFinish moves only from FILE_PROCESSING to
 * DOWNLOAD_FINISHED unless forced, reset returns to DOWNLOADABLE, and setDisable goes to NONE.
 * Progress reaches the screen through startAnimate, which animates mArcAngle toward a target and
 * requests redraws. All geometry (ring path, arc bounds, centre square, icon bounds) is computed
 * once in init from the diameter and stroke width, so onDraw only centres a diameter-sized square
 * in the view and paints into it.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.ValueAnimator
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
import androidx.core.graphics.ColorUtils
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.obnevik.kakaowebtoon.customview.R
import kotlin.math.roundToInt

class AliveDownLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    View(context, attrs, defStyle) {
    private var mPaint: Paint = Paint()//圆圈画笔
    private var mPaintCircle: Paint = Paint()
    private var mProgressLinePaintCircle: Paint = Paint()
    private var mPaintFill: Paint = Paint()//进度画笔
    private var mBackgroundBaseColor = Color.parseColor("#FF000000")
    private var mBackgroundColor = Color.parseColor("#99000000")
    private var mEnableBackgroundColor = Color.parseColor("#0D000000")//0.05f
    private var mDisableBackgroundColor = Color.parseColor("#99000000")
    private var mLineColor = Color.parseColor("#FFFFFFFF")//持续下载默认色值(非下载中)
    private var mProgressLineColor = Color.parseColor("#4DFFFFFF")//下载中进度环颜色
    private var mProgressColor = Color.parseColor("#FFFFFFFF")//下载中进度颜色
    private var mCheckColor = Color.parseColor("#FF000000")//下载完成标志颜色
    private var mLineStrokeWidth = 10.0f
    /**
     * Sweep currently drawn, in degrees; written by the animator, setProgress and reset.
     */
    private var mArcAngle: Float = 0f//进度0-360
    /**
     * Target sweep of the latest animation; startAnimate compares each new target against it to
     * skip repeats.
     */
    private var mToArcAngle: Float = 0f//进度0-360
    private var animator: ValueAnimator? = null
    private val mCirclePath = Path()
    private var viewStatus: ViewStatus = ViewStatus.DOWNLOADABLE
    private var mDiameter: Float = 0F
    private var mRadius: Float = 0F
    private val mArrowDrawable: Drawable?
    private val mFinishDrawable: Drawable?
    private var mRecLeft: Float = 0F
    private var mRecRight: Float = 0F
    private var mArcDiameter: Float = 0F
    private var mOffset: Float = 0F

    init {
        mPaint.isAntiAlias = true//抗锯齿
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AliveDownLoadingViewAttr, 0, 0)
        val isRedColor = typedArray
            .getBoolean(R.styleable.AliveDownLoadingViewAttr_adlv_red_color, false)
        mBackgroundBaseColor =
            typedArray.getColor(
                R.styleable.AliveDownLoadingViewAttr_adlv_background_base_color,
                mBackgroundBaseColor
            )
        // getDimension returns pixels, so the 39.5 default is in pixels, and all geometry below
        // scales from it.
        mDiameter = typedArray.getDimension(R.styleable.AliveDownLoadingViewAttr_adlv_diameter, 39.5F)
        mLineColor =
            typedArray.getColor(R.styleable.AliveDownLoadingViewAttr_adlv_line_color, mLineColor)
        mProgressColor = if(isRedColor) {
            Color.parseColor("#FFFF0342")
        }else {
            Color.parseColor("#FFFFFFFF")
        }
        mProgressLineColor = typedArray.getColor(
            R.styleable.AliveDownLoadingViewAttr_adlv_progress_line_color,
            mProgressLineColor
        )
        mCheckColor =
            typedArray.getColor(R.styleable.AliveDownLoadingViewAttr_adlv_check_color, mCheckColor)
        // Default stroke is 2 px; the same width is shared by all three ring paints and sets the
        // arc and ring insets.
        mLineStrokeWidth = typedArray.getDimension(
            R.styleable.AliveDownLoadingViewAttr_adlv_line_width,
            2F
        )
        val animateOffset = typedArray.getFloat(R.styleable.AliveDownLoadingViewAttr_adlv_animate_offset, 0f)
        typedArray.recycle()

        if (isInEditMode) {
            mOffset = if (animateOffset < 0) 1f else animateOffset
        }

        // The base colour's alpha is replaced: 12/255 (about 5%) when enabled and 178/255 (about
        // 70%) when disabled.
        mEnableBackgroundColor = ColorUtils.setAlphaComponent(mBackgroundBaseColor, 12)
        mDisableBackgroundColor = ColorUtils.setAlphaComponent(mBackgroundBaseColor, 178)
        mPaint.apply {
            isAntiAlias = true//抗锯齿
            style = Paint.Style.STROKE//绘制空心圆或 空心矩形
            color = mLineColor //圆环的颜色
            strokeWidth = mLineStrokeWidth//设置空心边框(圆环)的宽度
            strokeJoin = Paint.Join.MITER
            strokeCap = Paint.Cap.SQUARE// 线冒样式

        }
        mPaintCircle.apply {
            isAntiAlias = true//抗锯齿
            style = Paint.Style.STROKE//绘制空心圆或 空心矩形
            color = mProgressColor //圆环的颜色
            strokeWidth = mLineStrokeWidth//设置空心边框(圆环)的宽度
            strokeJoin = Paint.Join.MITER
            strokeCap = Paint.Cap.SQUARE// 线冒样式
        }
        mProgressLinePaintCircle.apply {
            isAntiAlias = true//抗锯齿
            style = Paint.Style.STROKE//绘制空心圆或 空心矩形
            color = mProgressLineColor //圆环的颜色
            strokeWidth = mLineStrokeWidth//设置空心边框(圆环)的宽度
            strokeJoin = Paint.Join.MITER
            strokeCap = Paint.Cap.SQUARE// 线冒样式
        }
        mPaintFill.apply {
            isAntiAlias = true//抗锯齿
            style = Paint.Style.FILL//实心填充
            color = mLineColor
        }
        mBackgroundColor = mEnableBackgroundColor
        mRadius = 0.5f * mDiameter
        // The centre square's side is 8/35 of the diameter; e.g. a 35 px diameter gives side 8,
        // mRecLeft 13.5 and mRecRight 21.5, so the square sits centred inside the ring.
        val recCenter = mDiameter * (8F / 35F)
        mRecLeft = (mDiameter - recCenter) / 2
        mRecRight = recCenter + mRecLeft
        // Arc bounds run from the stroke width to the diameter minus the stroke, giving a radius
        // of mRadius minus the stroke, the same as mCirclePath; e.g. diameter 39.5 and stroke 2
        // give 17.75 for both, so the progress arc lies exactly on the track.
        mArcDiameter = mDiameter - mLineStrokeWidth
        mCirclePath.reset()
        mCirclePath.addCircle(
            mRadius,
            mRadius,
            mRadius - mLineStrokeWidth,
            Path.Direction.CW
        )
        // Only the N-and-above branch honours isRedColor for the finish icon; below N the plain
        // complete icon is always used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mArrowDrawable = resources.getDrawable(R.drawable.icon_download_download)
            mFinishDrawable = resources.getDrawable(R.drawable.icon_download_complete)
        } else {
            mArrowDrawable = resources.getDrawable(R.drawable.icon_download_download)
            mFinishDrawable = VectorDrawableCompat.create(
                context.resources,
                if(isRedColor) {
                    R.drawable.ic_icon_download_finish_red
                }else {
                    R.drawable.ic_icon_download_finish
                },
                null
            )
        }
        // Bounds run from 0 to the diameter truncated to an int (39.5 becomes 39), in onDraw's
        // translated coordinates, so both icons fill the centred square.
        mArrowDrawable?.setBounds(0, 0, mDiameter.toInt(), mDiameter.toInt())
        mFinishDrawable?.setBounds(0, 0, mDiameter.toInt(), mDiameter.toInt())
    }

    /**
     * 设置下载完成
     */
    fun downloadFinish(forceChange: Boolean = false) {
        // Without forceChange, the finished state can only be reached from FILE_PROCESSING.
        if (forceChange || viewStatus == ViewStatus.FILE_PROCESSING) {
            viewStatus = ViewStatus.DOWNLOAD_FINISHED
            mPaint.color = mLineColor
            mPaint.style = Paint.Style.FILL
            mPaintFill.color = mProgressColor
            postInvalidateOnAnimation()
        }
    }

    private fun startAnimate(toArcAngle: Float) {
        // Skips a target not beyond the one a running animation already heads for, so repeated or
        // lower progress reports do not restart it; once the animation has ended, any new target,
        // even a lower one, starts afresh.
        if (mToArcAngle >= toArcAngle && animator?.isRunning == true) {
            return
        }
        // Listeners are removed before cancelling so the old animator stops writing mArcAngle; the
        // new animation starts from the angle on screen, e.g. 90° to 180° when progress goes from
        // 0.25 to 0.5.
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        mToArcAngle = toArcAngle
        animator = ValueAnimator.ofFloat(mArcAngle, mToArcAngle).apply {
            duration = 180
            interpolator = LinearInterpolator()
            addUpdateListener {
                mArcAngle = it.animatedValue as Float
                postInvalidateOnAnimation()
            }
        }
        animator?.start()
    }

    /**
     * 准备下载
     */
    fun awaitingDownload() {
        viewStatus = ViewStatus.DOWNLOADING
        mPaintFill.color = mLineColor
        mPaint.color = mProgressColor
        mPaint.style = Paint.Style.STROKE
        // Clearing the target keeps startAnimate's guard from skipping the next positive progress.
        mToArcAngle = 0f
    }

    /**
     * 进入文件处理
     */
    fun fileProcessing() {
        if (viewStatus == ViewStatus.DOWNLOADING) {
            viewStatus = ViewStatus.FILE_PROCESSING
            mPaint.color = mLineColor
            mPaint.style = Paint.Style.STROKE
            mPaintFill.color = mProgressColor
            postInvalidate()
        }
    }

    /**
     * 是否下载完成
     */
    fun isDownloadDone(): Boolean {
        return viewStatus == ViewStatus.DOWNLOAD_FINISHED
    }

    /**
     * 是否可下载
     */
    val isDownloadable: Boolean
        get() = viewStatus == ViewStatus.DOWNLOADABLE

    /**
     * 是否下载中
     */
    val isDownloading: Boolean
        get() = viewStatus == ViewStatus.DOWNLOADING

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // The background fills the whole view, not just the circle; reset and setDisable switch it
        // between the enabled and disabled shades.
        canvas.drawColor(mBackgroundColor)
        // Offsets are rounded to whole pixels; e.g. a 48 px wide view with a 39.5 px diameter
        // gives (48 - 39.5) / 2 = 4.25, which rounds to 4.
        canvas.translate(
            ((measuredWidth - mDiameter) / 2).roundToInt().toFloat(),
            ((measuredHeight - mDiameter) / 2).roundToInt().toFloat()
        )
        when (viewStatus) {
            ViewStatus.DOWNLOADABLE -> {
                mArrowDrawable?.draw(canvas)
            }
            ViewStatus.DOWNLOAD_FINISHED -> {
                mFinishDrawable?.draw(canvas)
            }
            ViewStatus.DOWNLOADING -> {
                // The dim track is drawn first so the progress arc paints over it.
                canvas.drawPath(mCirclePath, mProgressLinePaintCircle)
                // The sweep starts at 270°, the top of the circle, and runs clockwise by
                // mArcAngle, so progress 0.5 (180°) covers the right half.
                canvas.drawArc(
                    mLineStrokeWidth, mLineStrokeWidth, mArcDiameter, mArcDiameter, 270f, mArcAngle,
                    false, mPaint
                )
                // The centre square is filled in the line colour set by setDownloadProgress and
                // awaitingDownload.
                canvas.drawRect(mRecLeft, mRecLeft, mRecRight, mRecRight, mPaintFill)
            }
            ViewStatus.FILE_PROCESSING -> {
                // While processing, a full ring is drawn in the progress colour instead of a
                // partial arc.
                canvas.drawPath(mCirclePath, mPaintCircle)
            }
            else -> {
                //other case
            }
        }
        canvas.restore()
    }

    fun reset() {
        viewStatus = ViewStatus.DOWNLOADABLE
        animator?.cancel()
        mArcAngle = 0F
        // The target is cleared so startAnimate's guard cannot skip the next progress after a
        // reset.
        mToArcAngle = 0f
        mPaint.color = mLineColor
        mPaint.style = Paint.Style.STROKE
        mPaintCircle.alpha = 255
        mBackgroundColor = mEnableBackgroundColor
        setProgress(0.0f)
        postInvalidate()
    }

    fun setDisable() {
        mPaint.style = Paint.Style.STROKE
        viewStatus = ViewStatus.NONE
        // NONE matches no drawing branch, so only the disabled background shows.
        mBackgroundColor = mDisableBackgroundColor
        setProgress(0.0f)
    }

    /**
     * 设置下载进度
     */
    fun setDownloadProgress(progress: Float) {
        // Progress reports arriving after processing has begun are ignored, so they cannot pull
        // the view back to DOWNLOADING.
        if (viewStatus == ViewStatus.FILE_PROCESSING || viewStatus == ViewStatus.DOWNLOAD_FINISHED) {
            return
        }
        viewStatus = ViewStatus.DOWNLOADING
        mPaintFill.color = mLineColor
        mPaint.color = mProgressColor
        mPaint.style = Paint.Style.STROKE
        // Progress is taken as a fraction from 0 to 1 and mapped to degrees; e.g. 0.25 becomes
        // 90°.
        startAnimate(progress * 360)
    }

    enum class ViewStatus {
        NONE, DOWNLOADABLE, DOWNLOADING, FILE_PROCESSING, DOWNLOAD_FINISHED
    }

    @Keep
    fun setProgress(offset: Float) {
        mArcAngle = offset
        postInvalidateOnAnimation()
    }

}
