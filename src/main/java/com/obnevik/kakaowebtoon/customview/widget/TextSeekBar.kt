/*
 * Replaces the standard seek bar drawing with a rounded background bar, a rounded progress track
 * and a circular thumb, which together expand and collapse. animationOffset drives the shape: 0 is
 * expanded, with a full-height bar and a larger thumb, and 1 is collapsed, with the bar in the
 * bottom third. A touch down expands the bar at once, and a release or cancel posts a delayed
 * message to a main-looper Handler that collapses it after 700ms. Enabling the view expands it and
 * collapses it after 1000ms. Optional listeners receive every offset value and the thumb's x
 * position on each draw.
 */
package com.obnevik.kakaowebtoon.customview.widget

import com.obnevik.kakaowebtoon.util.getDpToPx
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatSeekBar
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.getColorFromId

class TextSeekBar : AppCompatSeekBar {

    companion object {
        private const val HANDLE_HIDE_MESSAGE = 0
        private const val HIDE_DELAY = 700L
        private const val INIT_DELAY = 1000L
        private const val ANIMATION_DURATION = 300L
    }

    /**
     * This mirrors progress so the track grows from the right edge. Setting it to true also swaps
     * the text alignment of the two page paints; setting it to false leaves their alignment as it
     * is.
     */
    var isReverse = false
        set(reverse) {
            if (reverse) {
                pagePaint.textAlign = Paint.Align.RIGHT
                totalPagePaint.textAlign = Paint.Align.LEFT
            }

            field = reverse
        }

    private var seekBarAnimationUpdateListener: OnSeekBarAnimationUpdateListener? = null
    private var seekBarDrawListener: OnSeekBarDrawListener? = null

    private val pagePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val totalPagePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackRect = RectF()

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundRect = RectF()

    /**
     * The value runs from 0, expanded, to 1, collapsed, and the two animators move it between
     * those ends.
     */
    private var animationOffset = 1f

    private var animator: ValueAnimator? = null

    private val trackCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackCircleStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var trackColor = 0
    private var bgColor = 0
    private var trackCircleStrokeColor = 0
    private var trackCircleRadius = 0f
    /**
     * This is the fraction by which the thumb radius grows when expanded; for example, 0.2 turns a
     * 10px radius into 12px.
     */
    private var trackCircleBigRatio = 0f
    private var trackCircleStrokeWidth = 0f
    private var textFont: Typeface? = null

    /**
     * The only message this handler handles starts the collapse animation, and it is posted with a
     * delay after a touch or after enabling.
     */
    private val mHandler: Handler

    /**
     * This is true while the bar is expanded or expanding. It stops startSizeUpAnimation from
     * restarting and is cleared as soon as a collapse begins.
     */
    private var isStartTrackingTouch = false

    interface OnSeekBarAnimationUpdateListener {
        fun onAnimationUpdate(
            animationValue: Float
        )
    }

    interface OnSeekBarDrawListener {
        fun onDraw(
            thumbXPosition: Float
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextSeekBar)
        trackColor =
            typedArray.getColor(R.styleable.TextSeekBar_tsb_track_color, Color.RED)
        bgColor =
            typedArray.getColor(R.styleable.TextSeekBar_tsb_track_backgound_color, Color.BLACK)
        trackCircleStrokeColor =
            typedArray.getColor(
                R.styleable.TextSeekBar_tsb_track_circle_stroke_color,
                resources.getColorFromId(com.obnevik.kakaowebtoon.env.R.color.grey_2c)
            )


        trackCircleRadius =
            typedArray.getDimension(R.styleable.TextSeekBar_tsb_track_circle_radius, 10F.getDpToPx())
        trackCircleBigRatio =
            typedArray.getFloat(R.styleable.TextSeekBar_tsb_track_circle_big_ratio, .2F)
        trackCircleStrokeWidth = typedArray.getDimension(
            R.styleable.TextSeekBar_tsb_track_circle_stroke_width,
            4F.getDpToPx()
        )
        val fontId =
            typedArray.getResourceId(R.styleable.TextSeekBar_tsb_text_font, 0)
        if (fontId > 0 && !isInEditMode) {
            textFont = TypefaceUtil.getTypeface(context, fontId)
        }
        typedArray.recycle()



        pagePaint.color = Color.WHITE
        pagePaint.typeface = if (textFont != null) textFont else pagePaint.typeface

        totalPagePaint.textAlign = Paint.Align.RIGHT
        totalPagePaint.color = Color.WHITE
        totalPagePaint.typeface =
            if (textFont != null) textFont else totalPagePaint.typeface

        trackPaint.style = Paint.Style.FILL
        trackPaint.color = trackColor

        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.color = bgColor

        trackCirclePaint.style = Paint.Style.FILL
        trackCirclePaint.color = Color.WHITE

        trackCircleStrokePaint.style = Paint.Style.STROKE
        trackCircleStrokePaint.color = trackCircleStrokeColor
        trackCircleStrokePaint.strokeWidth = trackCircleStrokeWidth

        // The callback returns true only for the hide message; any other message falls through to
        // the handler's default handling.
        mHandler = Handler(Looper.getMainLooper()) { message ->
            when (message.what) {
                HANDLE_HIDE_MESSAGE -> {
                    startSizeDownAnimation()
                    return@Handler true
                }
            }
            false
        }

        // Layout previews show the expanded form.
        if (isInEditMode) {
            animationOffset = 0F
            isStartTrackingTouch = true
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    /**
     * Collapses the bar from offset 0 to 1 over 300ms. It first clears the tracking flag so the
     * next touch can expand again. It then returns early while any earlier animation, an expand
     * included, is still running.
     */
    private fun startSizeDownAnimation() {
        isStartTrackingTouch = false

        val animator: ValueAnimator? = animator
        if (animator != null && animator.isRunning) {
            return
        }

        val newAnimator = ValueAnimator.ofFloat(0F, 1F)
        newAnimator.addUpdateListener {
            val animatedValue: Float = it.animatedValue as Float

            animationOffset = animatedValue
            seekBarAnimationUpdateListener?.onAnimationUpdate(animationOffset)

            postInvalidateOnAnimation()
        }
        newAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The end listener snaps the offset to exactly 1 so listeners receive the final
                // value.
                animationOffset = 1F
                seekBarAnimationUpdateListener?.onAnimationUpdate(animationOffset)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        newAnimator.interpolator = DecelerateInterpolator()
        newAnimator.duration = ANIMATION_DURATION
        newAnimator.start()

        this.animator = newAnimator
    }

    /**
     * Expands the bar from offset 1 to 0 once per touch session. It cancels a running collapse,
     * and that cancel also fires the collapse animator's onAnimationEnd, which sets the offset to
     * 1, the same value the new animation starts from.
     */
    private fun startSizeUpAnimation() {
        if (isStartTrackingTouch) {
            return
        }

        isStartTrackingTouch = true

        val animator: ValueAnimator? = animator
        if (animator != null && animator.isRunning) {
            animator.cancel()
        }

        val newAnimator = ValueAnimator.ofFloat(1F, 0F)
        newAnimator.addUpdateListener {
            val animatedValue: Float = it.animatedValue as Float

            animationOffset = animatedValue
            seekBarAnimationUpdateListener?.onAnimationUpdate(animationOffset)

            postInvalidateOnAnimation()
        }
        newAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                animationOffset = 0F
                seekBarAnimationUpdateListener?.onAnimationUpdate(animationOffset)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        newAnimator.interpolator = DecelerateInterpolator()
        newAnimator.duration = ANIMATION_DURATION
        newAnimator.start()

        this.animator = newAnimator
    }

    override fun onDraw(canvas: Canvas) {
        val paddingLeft =
            paddingLeft.toFloat()
        val paddingTop =
            paddingTop.toFloat()
        val boundWidth =
            measuredWidth.toFloat() - paddingRight
        val boundHeight =
            height.toFloat() - paddingBottom

        // The top edge moves between paddingTop and two thirds of the way down. For example,
        // height 30 with no padding gives top 20 at offset 1, which is a 10px bar with 5px
        // corners, and top 0 at offset 0.
        backgroundRect[paddingLeft, paddingTop + (boundHeight - paddingTop) * 0.666666F * animationOffset, boundWidth] =
            boundHeight
        canvas.drawRoundRect(
            backgroundRect,
            backgroundRect.height() / 2,
            backgroundRect.height() / 2,
            backgroundPaint
        )

        // Reversed mode measures from max, so progress 0 fills the whole bar.
        val percent =
            (if (isReverse) max - progress else progress).toFloat() / max.toFloat()
        // The track is always at least one bar height long. For example, paddingLeft 0, bar width
        // 200, height 10 and progress 50 of 100 give 10 + 0.5 * 190 = 105.
        val dragPixelL =
            paddingLeft + backgroundRect.height() + percent * (backgroundRect.width() - backgroundRect.height())

        // In reverse the track ends at boundWidth and its left edge is boundWidth - dragPixelL.
        val drawableL = if (isReverse) boundWidth - dragPixelL else paddingLeft
        val drawableR = if (isReverse) boundWidth else dragPixelL

        trackRect[drawableL, paddingTop + (boundHeight - paddingTop) * 0.666666F * animationOffset, drawableR] =
            boundHeight
        canvas.drawRoundRect(
            trackRect,
            trackRect.height() / 2,
            trackRect.height() / 2,
            trackPaint
        )

        // For example, radius 10 and ratio 0.2 give 12 at offset 0 and 10 at offset 1.
        var drawableRadius =
            trackCircleRadius + trackCircleBigRatio * trackCircleRadius * (1 - animationOffset)

        // The thumb centre sits one radius inside the track's moving end. It is clamped so the
        // circle never crosses boundWidth in reverse or paddingLeft otherwise.
        var drawableX = if (isReverse) {
            Math.min(trackRect.left + drawableRadius, boundWidth - drawableRadius)
        } else {
            Math.max(trackRect.right - drawableRadius, paddingLeft + drawableRadius)
        }

        // The listener gets the thumb centre x in view pixels on each draw, before the circles are
        // painted.
        seekBarDrawListener?.onDraw(drawableX)

        // The stroke is centred on the radius minus half its width, so its outer edge meets
        // drawableRadius. The fill below is inset by the full stroke width so it sits inside the
        // stroke.
        canvas.drawCircle(
            drawableX,
            trackRect.centerY(),
            drawableRadius - trackCircleStrokeWidth / 2,
            trackCircleStrokePaint
        )
        canvas.drawCircle(
            drawableX,
            trackRect.centerY(),
            drawableRadius - trackCircleStrokeWidth,
            trackCirclePaint
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // If the base seek bar does not consume the event, for example while it is disabled, no
        // animation or timer changes happen.
        if (!super.onTouchEvent(event)) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Removing the pending message first keeps only one collapse queued, so each
                // release restarts the 700ms countdown.
                mHandler.removeMessages(HANDLE_HIDE_MESSAGE)
                mHandler.sendEmptyMessageDelayed(HANDLE_HIDE_MESSAGE, HIDE_DELAY)
            }
            MotionEvent.ACTION_DOWN -> {
                // This cancels a pending collapse so the bar stays expanded while it is being
                // touched.
                mHandler.removeMessages(HANDLE_HIDE_MESSAGE)
                startSizeUpAnimation()
            }
        }

        return true
    }

    /**
     * Enabling expands the bar and schedules a collapse after 1000ms; disabling does nothing
     * beyond the base call.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            startSizeUpAnimation()
            mHandler.removeMessages(HANDLE_HIDE_MESSAGE)
            mHandler.sendEmptyMessageDelayed(HANDLE_HIDE_MESSAGE, INIT_DELAY)
        }
    }

    /**
     * The listener receives every animationOffset value, including the final snap at the end of
     * each animation.
     */
    fun setOnSeekBarAnimationUpdateListener(listener: OnSeekBarAnimationUpdateListener) {
        seekBarAnimationUpdateListener = listener
    }

    fun setOnSeekBarDrawListener(listener: OnSeekBarDrawListener) {
        seekBarDrawListener = listener
    }
}
