package com.obnevik.kakaowebtoon.customview.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.Keep
import androidx.core.graphics.PathParser
import com.obnevik.kakaowebtoon.customview.R
import kotlin.math.min

/**
 * AutoPass 아이콘, C 모양과 그 주위를 회전하는 화살표를 그립니다.
 */
class AutoPassView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    // region 애니메이션을 위한 변수들
    private var rotateAnimation: Animator? = null
    private val rotateDuration = 1400L
    // endregion


    // region C 모양을 그리기 위한 변수들
    private val pathDataC = "M28,12 L17.5,5 L7,12 L7,23 L17.5,30 L28,23"
    private val cPath = Path()
    private val pathPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pathMatrix = Matrix()
    private var scaleC = 1.0f
    private val viewportWidth = 35f
    private val viewportHeight = 35f
    private val paddingC: Float
    private val sizeC: Float
    // endregion

    // region 화살표 원리를 구하기 위한 변수들
    private val sizeCircle: Float
    private val areaRect = RectF()
    private val arrowPath = Path()
    private val arcPath = Path()
    // endregion

    // line의 색
    private var lineColor: Int

    // stroke의 크기
    private val strokeWidth: Float

    // 경로, 커스텀뷰의 애니메이션을 위해서 사용되는 offset들
    private val path: Path
    internal var rotateOffset = 0F
    internal var arcOffset = 0F

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AutoPassView).apply {
            paddingC = getDimension(R.styleable.AutoPassView_apv_c_padding, 0f)
            sizeC = getDimension(R.styleable.AutoPassView_apv_c_size, 0f)
            sizeCircle = getDimension(R.styleable.AutoPassView_apv_circle_size, 0f)
            lineColor = getColor(R.styleable.AutoPassView_apv_line_color, Color.BLACK)
            val testOffset = getFloat(R.styleable.AutoPassView_apv_test_offset, 0f)
            val testEndOffset = getFloat(R.styleable.AutoPassView_apv_test_end_offset, 1f)
            recycle()
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, this@AutoPassView.resources.displayMetrics)
            path = PathParser.createPathFromPathData(pathDataC)
            pathPaint.apply {
                style = Paint.Style.STROKE
                strokeWidth = this@AutoPassView.strokeWidth
                strokeJoin = Paint.Join.BEVEL
                strokeCap = Paint.Cap.SQUARE
                color = Color.BLACK
            }
            // The layout preview shows a still frame. apv_test_offset picks the turn, and
            // apv_test_end_offset blends it toward the settle target the way destAnimator's ratio
            // does.
            if(isInEditMode) { // Editor는 애니메이션을 보여주기 위함
                setRotateOffset(testOffset)
                val targetOffset = if (rotateOffset <= 0.5f) 0.5f else 1f
                rotateOffset = targetOffset + (rotateOffset - targetOffset) * testEndOffset
                arcOffset *= testEndOffset
            }
        }
    }

    /**
     * 해당 offset에 대한 두 color간의 color를 추출하는 작업, 두 color간 애니메이션을 효과 시작과 끝을 애니메이션으로 적용
     * @param offset 애니메이션의 target offset
     * @param startColor 애니메이션 시작 색상
     * @param endColor 애니메이션 종료 색상
     */
    private fun getAnimateColor(offset: Float, startColor: Int, endColor: Int): Int {
        // This is linear per-channel blending. offset is expected in 0..1; 0 gives startColor, 1
        // gives endColor, and fractions are truncated.
        return Color.argb(
            (Color.alpha(startColor) + (Color.alpha(endColor) - Color.alpha(startColor)) * offset).toInt(),
            (Color.red(startColor) + (Color.red(endColor) - Color.red(startColor)) * offset).toInt(),
            (Color.green(startColor) + (Color.green(endColor) - Color.green(startColor)) * offset).toInt(),
            (Color.blue(startColor) + (Color.blue(endColor) - Color.blue(startColor)) * offset).toInt()
        )
    }

    /**
     * Offset에 따라서 Arrow가 회전이 되는 animation
     * @param offset 애니메이션의 현재 offset
     */
    @Keep
    private fun setRotateOffset(offset: Float) {
        rotateOffset = offset
        // The color only fades from black to lineColor during the first half turn. Once it equals
        // lineColor this check skips, until the settle animation restores black.
        if (pathPaint.color != lineColor) {
            if (offset < 0.5f) pathPaint.color = getAnimateColor(offset * 2f, Color.BLACK, lineColor)
            else pathPaint.color = lineColor
        }
        // arcOffset is a triangle wave: it rises 0→1 over the first half turn and falls 1→0 over
        // the second. Both 0.25 and 0.75 give 0.5.
        arcOffset = if (rotateOffset < 0.5f) {
            rotateOffset * 2f
        } else {
            1f - (rotateOffset - 0.5f) * 2f
        }
        postInvalidateOnAnimation()
    }

    /**
     * AutoPassView의 애니메이션이 진행 중인지 파악
     */
    fun isRunning(): Boolean = rotateAnimation?.isRunning == true

    override fun onDraw(canvas: Canvas) {
        val rotate = rotateOffset * 360f
        val arcOffsetAngle = arcOffset * 80f
        arcPath.apply {
            reset()
            // The arc always ends at 183°. A higher arcOffset moves only its start, so at 1 it
            // spans 110° to 183°.
            addArc(areaRect, 30f + arcOffsetAngle, 153f - arcOffsetAngle)
        }
        // 앞쪽의 화살표를 그립니다.
        canvas.apply {
            save()
            rotate(rotate, areaRect.centerX(), areaRect.centerY()) // 회전 offset은 canvas를 회전시킨다.
            drawPath(arrowPath, pathPaint) // 화살표
            drawPath(arcPath, pathPaint) // 원 경로
            restore()
        }
        // 뒤쪽의 화살표를 그립니다.
        canvas.apply {
            save()
            // This second arrow and arc, turned by half a circle, are why a half turn looks the
            // same as a full one.
            rotate(rotate + 180f, areaRect.centerX(), areaRect.centerY()) // 뒤쪽은 180도 회전후 그린다.
            drawPath(arrowPath, pathPaint) // 화살표
            drawPath(arcPath, pathPaint) // 원 경로
            restore()
        }

        // C를 그립니다.
        canvas.apply {
            save()
            drawPath(cPath, pathPaint)
            restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val centerX = measuredWidth.toFloat()
        val centerY = measuredHeight.toFloat()

        // C에 대한 그리는 로직입니다.
        val cWidth = sizeC - paddingC * 2
        val cHeight = sizeC - paddingC * 2
        val hScale = cWidth / viewportWidth
        val vScale = cHeight / viewportHeight
        // This fits the 35x35 path viewport inside sizeC minus padding on both sides. For example,
        // sizeC 45 and padding 5 give a scale of 1.
        scaleC = min(hScale, vScale)
        pathMatrix.reset()
        pathMatrix.postScale(scaleC, scaleC)
        pathMatrix.postTranslate((centerX - cWidth) / 2f, (centerY - cHeight) / 2f)

        cPath.reset()
        // Copying the parsed path each time keeps repeated size changes from compounding the
        // scale.
        cPath.set(path)
        cPath.transform(pathMatrix)

        // region 화살표 원리를 구하기 위한 사각 영역
        val left = (centerX - sizeCircle) / 2f
        val top = (centerY - sizeCircle) / 2f
        val right = left + sizeCircle
        val bottom = top + sizeCircle
        areaRect.set(left, top, right, bottom)

        // region 화살표의 처음 위치(좌표)
        val arrowLeft = left
        val arrowTop = top + sizeCircle / 2f - strokeWidth * 2f

        arrowPath.reset()
        // The arrow head is a "^" whose tip is on the circle's left point, where the arc ends.
        // Each leg is 2 strokes long.
        arrowPath.moveTo(arrowLeft, arrowTop)
        arrowPath.rLineTo(strokeWidth * 2f, strokeWidth * 2f)

        arrowPath.moveTo(arrowLeft, arrowTop)
        arrowPath.rLineTo(-strokeWidth * 2f, strokeWidth * 2f)
        // endregion

        // region 원에 대한 그려질 경로들(Arc)
        arcPath.reset()
        arcPath.addArc(areaRect, 30f, 153f)
        // endregion
    }

    /**
     * 회전 애니메이션을 시작한다.
     */
    fun startRotateAnimation() {
        // 현재 동작중, 예외
        if (rotateAnimation?.isRunning == true) return


        // The update listener passes each animated value to setRotateOffset.
        // @Keep stops a shrinker from renaming or removing that setter.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener { setRotateOffset(it.animatedValue as Float) }
        animator.addListener(object : AnimatorListenerAdapter() {
            // An INFINITE animator never finishes by itself, so this runs after cancel() or end().
            // It eases the arrows on to the next half turn instead of freezing them mid-spin.
            override fun onAnimationEnd(animation: Animator) {
                // 0, 1일때는 이동을 안한다.
                if(rotateOffset == 0f || rotateOffset == 1f) return

                // rotateOffset에 따라서 목표 offeset을 결정한다.
                val targetRotateOffset = if (rotateOffset <= 0.5f) 0.5f else 1f

                // 목표 offset과 현재 offset의 차이에 비례하여 애니메이션 시간을 설정한다.
                val duration = rotateDuration * (targetRotateOffset - rotateOffset)


                val tempRotateOffset = rotateOffset
                val tempArcOffset = arcOffset
                // ratio runs from 1 to 0. rotateOffset moves from where it stopped to the target,
                // the arc shrinks back to its full length, and the color fades from lineColor back
                // to black.
                val destAnimator = ValueAnimator.ofFloat(1f, 0f)
                destAnimator.addUpdateListener {
                    val ratio = it.animatedValue as Float

                    rotateOffset = targetRotateOffset + (tempRotateOffset - targetRotateOffset) * ratio
                    arcOffset = tempArcOffset * ratio
                    pathPaint.color = getAnimateColor(ratio, Color.BLACK, lineColor)

                    postInvalidateOnAnimation()
                }
                destAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The two copies sit 180° apart, so 0.5 and 1 draw the same picture as 0.
                        // Resetting to 0 causes no visible jump.
                        arcOffset = 0f
                        rotateOffset = 0f
                    }
                })
                destAnimator.duration = duration.toLong()
                destAnimator.start()
            }
        })
        animator.duration = rotateDuration
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.start()

        rotateAnimation = animator
    }

    /**
     * rotate animation을 중지 한다.
     */
    fun stopRotateAnimation() {
        // Cancelling runs the end listener, which starts the settle animation. This does nothing
        // if no animation was started.
        rotateAnimation?.cancel()
    }
}
