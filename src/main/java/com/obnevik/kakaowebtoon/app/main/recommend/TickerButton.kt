/*
 * Draws a pill-shaped button that shrinks to a circle showing an X and grows back to full width
 * with a centred bitmap, all driven by one progress value. ObjectAnimator calls setProgress, which
 * sets mOffset; its setter derives a fade factor and schedules a redraw, and onDraw builds the
 * rectangle, alphas and horizontal offset from them. showAnimate and closeAnimate run progress
 * from 0 to 1 and openAnimate from 1 to 0, and each is refused while another runs. Touch tests
 * reuse the offset and rectangle left by the last onDraw.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.Keep
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat

class TickerButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * True after openAnimate ends (collapsed circle with X) and false after closeAnimate ends; a
     * tap on the close area reaches the close listener only while this is true.
     */
    var isOpened = false
    private var isBtnAnimating = false
    private var isNotDrawXAnimation = false

    // 버튼 관련
    private var mBtnBitmap: Bitmap? = null
    private var mBtnHeight = 0f
    private var mBtnMarginTop = 0f
    private var mBtnAnimStartXPos = 0f
    /**
     * Left edge of the button in view coordinates, written by onDraw and read by the touch tests.
     */
    private var mBtnTransXPos = 0f
    private var mBtnBackgroundColor = 0
    private var mBtnBorderColor = 0
    private var mBtnXColor = 0
    private var mBtnRadius = 0f
    /**
     * Bitmap width plus both corner radii plus twice 16.dpToPx(); with no bitmap only the radii
     * and padding remain.
     */
    private var mBtnButtonWidth = 0f

    private var backgroundPaint: Paint
    private var mBtnRoundRect = RectF()
    private val clipRect = RectF()
    private val clipPath = Path()

    private var mBtnRectPaint: Paint = Paint()
    private var mBtnRectBorderPaint: Paint = Paint()
    private var mBtnBitmapPaint: Paint = Paint()
    private var mClosePaint: Paint = Paint()
    private var mTextFont: Typeface? = null

    private var decelerateInterpolator = DecelerateInterpolator()
    private var alphaInterpolator = AccelerateInterpolator(4f)

    private var animator: ObjectAnimator? = null

    private var closeListener: TickerCloseListener? = null

    /**
     * Starts at 1 to match the starting mOffset, so before any animation the bitmap is opaque and
     * the X invisible.
     */
    private var mAlphaOffset = 1f

    /**
     * 1 draws the full-width button and 0 the collapsed circle. The setter maps it through
     * AccelerateInterpolator(4f), which gives t to the power 8, so 0.5 yields about 0.004: the
     * bitmap stays hidden and the X nearly opaque until the value nears 1.
     */
    private var mOffset = 1f
        set(value) {
            field = value
            this.mAlphaOffset = alphaInterpolator.getInterpolation(value)
            postInvalidateOnAnimation()
        }

    /**
     * Callers subclass this and override onCloseClick; the default does nothing.
     */
    abstract class TickerCloseListener {
        open fun onCloseClick() {}
    }

    abstract class TickerAnimateListener {
        open fun onAnimated() {}
    }

    /**
     * Without XML attributes, the size, margin and colours keep their zero defaults before the
     * paints are configured from them.
     */
    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TickerButton)

            mBtnHeight = typedArray.getDimension(R.styleable.TickerButton_tb_btn_height, 100f)
            mBtnMarginTop = typedArray.getDimension(R.styleable.TickerButton_tb_btn_marginTop, 100f)
            mBtnBackgroundColor = typedArray.getColor(R.styleable.TickerButton_tb_btn_background_color, Color.BLACK)
            mBtnBorderColor = typedArray.getColor(R.styleable.TickerButton_tb_btn_border_color, Color.GRAY)
            mBtnXColor = typedArray.getColor(R.styleable.TickerButton_tb_btn_x_color, Color.WHITE)

            val mTextFontId = typedArray.getResourceId(R.styleable.GenreFilterButton_gfb_text_font, 0)
            if (mTextFontId > 0 && !isInEditMode) {
                mTextFont = TypefaceUtil.getTypeface(context, mTextFontId)
            }

            typedArray.recycle()
        }

        mBtnRectPaint.color = mBtnBackgroundColor
        mBtnRectPaint.style = Paint.Style.FILL
        mBtnRectPaint.isAntiAlias = true

        mBtnRectBorderPaint.color = mBtnBorderColor
        mBtnRectBorderPaint.style = Paint.Style.FILL
        mBtnRectBorderPaint.isAntiAlias = true
        mBtnRectBorderPaint.strokeWidth = convertDpToPixel(1f, context)

        mClosePaint.color = mBtnXColor
        mClosePaint.style = Paint.Style.STROKE
        mClosePaint.isAntiAlias = true
        mClosePaint.strokeWidth = convertDpToPixel(1.5f, context)

        mBtnRadius = convertDpToPixel(25f, context)
        mBtnButtonWidth = (this.mBtnBitmap?.width ?: 0) + mBtnRadius * 2 + 16.dpToPx() * 2

        setWillNotDraw(false)

        backgroundPaint = Paint()
        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = Color.parseColor("#B3000000")

        mBtnBitmapPaint.isAntiAlias = true
        mBtnBitmapPaint.isFilterBitmap = true
        mBtnBitmapPaint.isDither = true
    }

    /**
     * Scales by densityDpi over 160; at 320 dpi, 25dp becomes 50px.
     */
    private fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        return dp * (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Recomputes the width from the new bitmap; the change shows on the next draw.
     */
    fun setButtonImage(bitmap: Bitmap) {
        mBtnBitmap = bitmap
        mBtnButtonWidth = bitmap.width + mBtnRadius * 2 + 16.dpToPx() * 2
    }

    /**
     * Tests against the last drawn rectangle shifted by mBtnTransXPos, and vertically between the
     * top margin and the margin plus the height.
     */
    private fun isButtonInTouch(xPos: Int, yPos: Int): Boolean {
        val mBtnTransYPosStart = mBtnMarginTop
        val mBtnTransYPosEnd = mBtnTransYPosStart + mBtnHeight

        if (xPos >= mBtnTransXPos + mBtnRoundRect.left && xPos <= mBtnTransXPos + mBtnRoundRect.right
                && yPos >= mBtnTransYPosStart && yPos <= mBtnTransYPosEnd) {
            return true
        }
        return false
    }

    /**
     * Only the rightmost 60dp of the drawn rectangle counts; y is not checked here.
     */
    private fun isCloseInTouch(xPos: Int): Boolean {
        if (xPos >= mBtnTransXPos + mBtnRoundRect.right - 60.dpToPxFloat() && xPos <= mBtnTransXPos + mBtnRoundRect.right) {
            return true
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val xPos = (event.x + 0.5f).toInt()
        val yPos = (event.y + 0.5f).toInt()

        when (action) {
            // Returning false for a DOWN outside the button means this view gets no further events
            // of that gesture.
            MotionEvent.ACTION_DOWN -> return isButtonInTouch(xPos, yPos)
            MotionEvent.ACTION_UP -> {
                // The close area is checked first, so while the button is opened a tap on its
                // right 60dp goes to the close listener instead of performClick.
                if (isCloseInTouch(xPos) && isEnabled && isOpened) {
                    closeListener?.onCloseClick()
                    return true
                }
                if (isButtonInTouch(xPos, yPos) && isEnabled) {
                    performClick()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setCloseEventListener(tickerCloseListener: TickerCloseListener) {
        this.closeListener = tickerCloseListener
    }

    @Keep
    fun setProgress(input: Float) {
        this.mOffset = input
    }

    /**
     * Grows from the circle to full width with the X hidden throughout, and leaves isOpened
     * unchanged.
     */
    fun showAnimate(duration: Int) {
        if (isBtnAnimating) {
            return
        }

        isBtnAnimating = true
        animator = ObjectAnimator.ofFloat(this, "progress", 0f, 1f)
        animator?.duration = duration.toLong()
        animator?.interpolator = decelerateInterpolator
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                isNotDrawXAnimation = true
            }
            override fun onAnimationEnd(animation: Animator) {
                isBtnAnimating = false
                isNotDrawXAnimation = false
            }
        })
        animator?.start()
    }

    /**
     * Collapses full width to the circle; at the end isOpened becomes true and the listener is
     * called. A call made while any animation runs is ignored, and its listener is never called.
     */
    fun openAnimate(duration: Int, listener: TickerAnimateListener? = null) {
        if (isBtnAnimating) {
            return
        }

        isBtnAnimating = true
        animator = ObjectAnimator.ofFloat(this, "progress", 1f, 0f)
        animator?.duration = duration.toLong()
        animator?.interpolator = decelerateInterpolator
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isBtnAnimating = false
                isOpened = true
                listener?.onAnimated()
            }
        })
        animator?.start()
    }

    /**
     * Reverse of openAnimate: expands to full width and clears isOpened when it ends.
     */
    fun closeAnimate(duration: Int, listener: TickerAnimateListener? = null) {
        if (isBtnAnimating) {
            return
        }

        isBtnAnimating = true
        animator = ObjectAnimator.ofFloat(this, "progress", 0f, 1f)
        animator?.duration = duration.toLong()
        animator?.interpolator = decelerateInterpolator
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isBtnAnimating = false
                isOpened = false
                listener?.onAnimated()
            }
        })
        animator?.start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mBtnMidYPos = mBtnHeight / 2f
        canvas.save()

        // Centres the button horizontally and keeps the offset for the touch tests.
        mBtnTransXPos = ((measuredWidth / 2) - (mBtnButtonWidth / 2))
        canvas.translate(mBtnTransXPos, mBtnMarginTop)

        val alpha = 255f * (1 - this.mAlphaOffset) // 거꾸로 바꿔줌
        val alphaTextAndIconCircleBtn = (255f * this.mAlphaOffset).toInt()
        this.mClosePaint.alpha = alpha.toInt()
        this.mBtnBitmapPaint.alpha = alphaTextAndIconCircleBtn

        // The inset from each side grows as mOffset falls and is capped so a shape 2 radii wide
        // remains. With a width of 264px and a radius of 50px, offset 0.5 gives 66 (no cap), while
        // offset 0 gives 132, capped to 82, leaving a 100px circle less the 1dp insets.
        mBtnAnimStartXPos = (mBtnButtonWidth / 2) * (1 - this.mOffset)
        if (mBtnAnimStartXPos > 0 && mBtnAnimStartXPos > (mBtnButtonWidth / 2) - mBtnRadius) {
            mBtnAnimStartXPos = ((mBtnButtonWidth / 2) - mBtnRadius)
        }

        this.mBtnRoundRect.set(mBtnAnimStartXPos + 1.dpToPx(), 0f, mBtnButtonWidth - mBtnAnimStartXPos - 1.dpToPx(), mBtnHeight)
        // The border paint fills the whole rectangle; the clip below is inset by 1dp, so the
        // background fill leaves a 1dp ring of border colour.
        canvas.drawRoundRect(this.mBtnRoundRect, mBtnRadius, mBtnRadius, this.mBtnRectBorderPaint)

        val left: Float = this.mBtnRoundRect.left + convertDpToPixel(1f, context)
        val top: Float = this.mBtnRoundRect.top + convertDpToPixel(1f, context)
        val right: Float = this.mBtnRoundRect.right - convertDpToPixel(1f, context)
        val bottom: Float = this.mBtnRoundRect.bottom - convertDpToPixel(1f, context)
        this.clipRect.set(left, top, right, bottom)
        this.clipPath.reset()
        this.clipPath.addRoundRect(this.clipRect, mBtnRadius, mBtnRadius, Path.Direction.CW)
        this.clipPath.close()
        canvas.clipPath(this.clipPath)
        canvas.drawRoundRect(this.mBtnRoundRect, mBtnRadius, mBtnRadius, this.mBtnRectPaint)

        this.mBtnBitmap?.let {
            // The bitmap is centred in the full width rather than the shrinking rectangle, so the
            // clip hides its sides as the button narrows; it sits 1dp above the vertical centre.
            canvas.drawBitmap(it, (mBtnButtonWidth - it.width) / 2f, mBtnMidYPos - (it.height / 2) - 1.dpToPx(), this.mBtnBitmapPaint)
        }

        // The X is centred and 11dp across, with its alpha the inverse of the bitmap's.
        if (!isNotDrawXAnimation) {
            val crossLineHalfLength = convertDpToPixel(5.5f, context)
            canvas.drawLine(mBtnButtonWidth / 2 - crossLineHalfLength, mBtnHeight / 2 - crossLineHalfLength, mBtnButtonWidth / 2 + crossLineHalfLength, mBtnHeight / 2 + crossLineHalfLength, this.mClosePaint)
            canvas.drawLine(mBtnButtonWidth / 2 + crossLineHalfLength, mBtnHeight / 2 - crossLineHalfLength, mBtnButtonWidth / 2 - crossLineHalfLength, mBtnHeight / 2 + crossLineHalfLength, this.mClosePaint)
        }
        canvas.restore()
    }
}
