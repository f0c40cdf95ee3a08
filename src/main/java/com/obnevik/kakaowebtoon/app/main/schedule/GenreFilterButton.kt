/*
 * Draws a FrameLayout whose whole area gets a vertical gradient. Centred horizontally near its top
 * sits a pill-shaped button holding three stacked lines, a text label and a V-shaped arrow. One
 * progress value drives onDraw; the ObjectAnimator in startOpenAnimate and startCloseAnimate sets
 * it through setProgress. At progress 1 the pill is full width with lines and text showing, and
 * toward 0 it narrows to a circle while the arrow fades in. Sizes and colours come from the
 * GenreFilterButton attributes read in init, and onDraw stores the button's offset and bounds,
 * which isButtonInTouch uses so taps follow the animated shape.
 */
package com.obnevik.kakaowebtoon.app.main.schedule

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.annotation.Keep

import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.util.getDpToPx

class GenreFilterButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val decelerateInterpolator = DecelerateInterpolator()
    /**
     * Raises progress to the eighth power (factor 4, doubled), so lines and text stay almost
     * invisible until the pill is nearly full width: progress 0.5 gives about 0.004, 0.9 gives
     * about 0.43.
     */
    private val alphaInterpolator = AccelerateInterpolator(4f)
    private var animator: ObjectAnimator? = null
    /**
     * Pill progress: 1 is fully expanded, 0 is collapsed to a circle. It starts expanded, matching
     * isOpened being false.
     */
    private var mOffset = 1f
    /**
     * mOffset passed through alphaInterpolator; it scales the alpha of lines and text, while the
     * arrow uses one minus this value.
     */
    private var mAlphaOffset = 1f
    /**
     * Blocks a second animation from starting before the current one ends; it is cleared only in
     * the animators' end callbacks.
     */
    private var isBtnAnimating = false
    /**
     * Left edge of the button in view coordinates, written by each onDraw and read by
     * isButtonInTouch.
     */
    private var mBtnTransXPos = 0f

    private var mBtnRectPaint = Paint()
    private var mBtnRectBorderPaint = Paint()
    private var mBtnLinePaint = Paint()
    private var mBtnTextPaint = Paint()
    private var mArrowPaint = Paint()

    /**
     * Pill bounds in the translated canvas, rewritten on every draw; they also give the horizontal
     * hit area.
     */
    private var mBtnRoundRect = RectF()
    private val mArrowPath = Path()

    private var gradientPaint = Paint()
    private var backgroundPaint = Paint()
    private var shader: Shader? = null
    private val clipRect = RectF()
    private val clipPath = Path()

    private var mBtnHeight = 0f
    private var mBtnMarginTop = 0f
    private var mBtnBackgroundColor = 0
    private var mBtnBorderColor = 0
    private var mBtnText: String? = null
    private var mBtnTextColor = 0
    private var mBtnTextSize = 0f
    private var mTextFont: Typeface? = null

    private var mBtnAnimStartXPos = 0f
    private var mBtnRadius = 0f
    private var mBtnIconLine1EndXPos = 0f

    private var mBtnIconLine1StartYPos = 0f
    private var mBtnIconLine2EndXPos = 0f
    private var mBtnIconLine2StartYPos = 0f
    private var mBtnIconLine3EndXPos = 0f
    private var mBtnIconLine3StartYPos = 0f
    private var mBtnButtonWidth = 0f
    private var mBtnTextXPos = 0f
    /**
     * Set to true by the end callback of startOpenAnimate (collapsed circle with arrow) and to
     * false by that of startCloseAnimate.
     */
    var isOpened = false

    init {
        if (attrs != null) {
            val displayMetrics = resources.displayMetrics
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.GenreFilterButton)
            // Without the attribute, height and top margin fall back to 100 raw pixels, not dp;
            // when attrs is null every size and colour stays 0.
            mBtnHeight = typedArray.getDimension(
                R.styleable.GenreFilterButton_gfb_btn_height, 100f
            )
            mBtnMarginTop = typedArray.getDimension(
                R.styleable.GenreFilterButton_gfb_btn_marginTop, 100f
            )
            mBtnBackgroundColor =
                typedArray.getColor(
                    R.styleable.GenreFilterButton_gfb_btn_background_color,
                    Color.BLACK
                )
            mBtnBorderColor =
                typedArray.getColor(
                    R.styleable.GenreFilterButton_gfb_btn_border_color,
                    Color.GRAY
                )
            mBtnText =
                typedArray.getString(R.styleable.GenreFilterButton_gfb_btn_text)
            mBtnTextColor =
                typedArray.getColor(
                    R.styleable.GenreFilterButton_gfb_btn_text_color,
                    Color.WHITE
                )
            mBtnTextSize =
                typedArray.getDimension(
                    R.styleable.GenreFilterButton_gfb_btn_text_size,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP, 14f, displayMetrics
                    )
                )
            // The font loads only for a real resource id and is skipped in the layout editor
            // preview, where the text paint keeps its default typeface.
            val textFontId =
                typedArray.getResourceId(R.styleable.GenreFilterButton_gfb_text_font, 0)
            if (textFontId > 0 && !this.isInEditMode) {
                mTextFont = TypefaceUtil.getTypeface(context, textFontId)
            }
            // All attribute reads must come before this recycle.
            typedArray.recycle()
        }
        mBtnRectPaint.color = mBtnBackgroundColor
        mBtnRectPaint.style = Paint.Style.FILL
        mBtnRectPaint.isAntiAlias = true
        // The border paint fills rather than strokes; the 1dp outline appears because onDraw fills
        // a clipped, smaller shape with the background colour on top.
        mBtnRectBorderPaint.color = mBtnBorderColor
        mBtnRectBorderPaint.style = Paint.Style.FILL
        mBtnRectBorderPaint.isAntiAlias = true
        mBtnRectBorderPaint.strokeWidth = convertDpToPixel(1f, context)
        mBtnLinePaint.color = mBtnTextColor
        mBtnLinePaint.style = Paint.Style.STROKE
        mBtnLinePaint.isAntiAlias = true
        mBtnLinePaint.strokeWidth = convertDpToPixel(1.5f, context)
        mBtnTextPaint.color = mBtnTextColor
        mBtnTextPaint.textSize = mBtnTextSize
        mTextFont?.let {
            mBtnTextPaint.typeface = it
        }
        mBtnTextPaint.isAntiAlias = true
        mArrowPaint.color = mBtnTextColor
        mArrowPaint.style = Paint.Style.STROKE
        mArrowPaint.isAntiAlias = true
        mArrowPaint.strokeJoin = Paint.Join.MITER
        mArrowPaint.strokeCap = Paint.Cap.SQUARE
        mArrowPaint.strokeWidth = convertDpToPixel(1.5f, context)
        // Icon geometry: each line starts at x = radius and each next one ends 5dp sooner, giving
        // lines of 14, 9 and 4 dp. Their y positions are 20.5, 24.75 and 29 dp from the pill top
        // (17 + 2 + 1.5, then plus 2.75 + 1.5 each).
        val mBtnIconLinePadding = convertDpToPixel(14f, context)
        val mBtnIconRectHeight = convertDpToPixel(2f, context)
        val mBtnIconLineStrokeWidth = convertDpToPixel(1.5f, context)
        val mBtnIconLineSpread = convertDpToPixel(2.75f, context)
        val mBtnIconLineShift = convertDpToPixel(5f, context)
        val mBtnPadding = convertDpToPixel(17f, context)
        mBtnRadius = convertDpToPixel(25f, context)
        mBtnIconLine1EndXPos =
            mBtnRadius + convertDpToPixel(14f, context)
        mBtnIconLine1StartYPos =
            mBtnPadding + mBtnIconRectHeight + mBtnIconLineStrokeWidth
        mBtnIconLine2EndXPos =
            mBtnIconLine1EndXPos - mBtnIconLineShift
        mBtnIconLine2StartYPos =
            mBtnIconLine1StartYPos + mBtnIconLineSpread + mBtnIconLineStrokeWidth
        mBtnIconLine3EndXPos =
            mBtnIconLine2EndXPos - mBtnIconLineShift
        mBtnIconLine3StartYPos =
            mBtnIconLine2StartYPos + mBtnIconLineSpread + mBtnIconLineStrokeWidth
        // Full pill width is two radii plus 14dp and 8dp of spacing plus the measured text. At
        // density 3 with 120 px of text this is 150 + 42 + 24 + 120 = 336 px. setButtonText
        // repeats this formula, so both must change together.
        mBtnButtonWidth =
            mBtnRadius * 2f + mBtnIconLinePadding + convertDpToPixel(
                8f, context
            ) + mBtnTextPaint.measureText(mBtnText ?: "")
        // Text starts a fixed 46dp from the pill's left edge, whatever its width.
        mBtnTextXPos = convertDpToPixel(46f, context)
        // A ViewGroup skips onDraw by default; without this call nothing below would be drawn.
        setWillNotDraw(false)
        gradientPaint.isAntiAlias = true
        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = Color.parseColor("#B3000000")
    }

    /**
     * Scales a dp value to pixels by densityDpi / 160, so 25dp becomes 75 px at 480 dpi; the
     * parameter is that dp value, whatever its name.
     */
    private fun convertDpToPixel(
        mBtnIconLinePadding: Float,
        context: Context
    ): Float {
        val resources = context.resources
        val matrics = resources.displayMetrics
        val density = matrics.densityDpi.toFloat() / 160
        return mBtnIconLinePadding * density
    }

    /**
     * The vertical range is the top margin plus the pill height. The horizontal range is the
     * pill's last drawn bounds shifted by mBtnTransXPos, so the hit area shrinks with the collapse
     * and depends on the latest onDraw.
     */
    private fun isButtonInTouch(x: Int, y: Int): Boolean {
        val rectTop = mBtnMarginTop
        val rectBottom = mBtnHeight + rectTop
        return x >= mBtnTransXPos + mBtnRoundRect.left && x <= mBtnTransXPos + mBtnRoundRect.right && y >= rectTop && y <= rectBottom
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The shader built in onSizeChanged paints the whole view behind the button.
        gradientPaint.shader = shader
        canvas.drawRect(
            0f,
            0f,
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            gradientPaint
        )
        val half = mBtnHeight / 2f
        canvas.save()
        // Centres the button: measuredWidth / 2 is integer division, then half the button width is
        // subtracted. Until restore, all drawing uses pill-local coordinates.
        mBtnTransXPos = measuredWidth / 2 - mBtnButtonWidth / 2f
        canvas.translate(mBtnTransXPos, mBtnMarginTop)
        // Lines and text fade with mAlphaOffset while the arrow does the reverse, so at progress 1
        // the arrow is invisible and at 0 the lines and text are.
        mBtnLinePaint.alpha = (255 * mAlphaOffset).toInt()
        mBtnTextPaint.alpha = (255 * mAlphaOffset).toInt()
        mArrowPaint.alpha = (255 * (1 - mAlphaOffset)).toInt()
        // Inset of each side from full width: zero at progress 1, growing as progress falls,
        // clamped so the pill never gets narrower than two radii. With width 336 and radius 75,
        // progress 0.5 gives 84, and progress 0.4 gives 100.8, which is clamped to 93. The circle
        // is therefore reached before progress hits 0.
        mBtnAnimStartXPos = mBtnButtonWidth / 2f * (1 - mOffset)
        if (mBtnAnimStartXPos > 0) {
            val endXPos = mBtnButtonWidth / 2f - mBtnRadius
            if (mBtnAnimStartXPos > endXPos) {
                mBtnAnimStartXPos = endXPos
            }
        }
        // Besides the inset, both sides are pulled in by 1f.getDpToPx().
        mBtnRoundRect.set(mBtnAnimStartXPos + 1f.getDpToPx(), 0f, mBtnButtonWidth - mBtnAnimStartXPos - 1f.getDpToPx(), mBtnHeight)
        canvas.drawRoundRect(mBtnRoundRect, mBtnRadius, mBtnRadius, mBtnRectBorderPaint)

        // The clip is the pill shrunk by 1dp on every side. Filling the pill with the background
        // colour inside it leaves a 1dp ring of border colour, and the clip hides lines and text
        // outside the narrowed pill.
        clipRect.set(
            mBtnRoundRect.left + convertDpToPixel(1f, context),
            mBtnRoundRect.top + convertDpToPixel(1f, context),
            mBtnRoundRect.right - convertDpToPixel(1f, context),
            mBtnRoundRect.bottom - convertDpToPixel(1f, context)
        )

        clipPath.reset()
        clipPath.addRoundRect(clipRect, mBtnRadius, mBtnRadius, Path.Direction.CW)
        clipPath.close()
        canvas.clipPath(clipPath)
        canvas.drawRoundRect(mBtnRoundRect, mBtnRadius, mBtnRadius, mBtnRectPaint)
        canvas.drawLine(
            mBtnRadius,
            mBtnIconLine1StartYPos,
            mBtnIconLine1EndXPos,
            mBtnIconLine1StartYPos,
            mBtnLinePaint
        )
        canvas.drawLine(
            mBtnRadius,
            mBtnIconLine2StartYPos,
            mBtnIconLine2EndXPos,
            mBtnIconLine2StartYPos,
            mBtnLinePaint
        )
        canvas.drawLine(
            mBtnRadius,
            mBtnIconLine3StartYPos,
            mBtnIconLine3EndXPos,
            mBtnIconLine3StartYPos,
            mBtnLinePaint
        )
        mBtnText?.let {
            // Ascent is negative, so subtracting the mean of descent and ascent centres the glyphs
            // on half the button height.
            val textStartYPos =
                half - (mBtnTextPaint.descent() + mBtnTextPaint.ascent()) / 2f
            canvas.drawText(it, mBtnTextXPos, textStartYPos, mBtnTextPaint)
        }
        mArrowPath.reset()
        // Both strokes start at one point on the pill's horizontal centre and run 5.5dp to either
        // side, forming a V. It is drawn every frame but shows only as the arrow alpha rises.
        mArrowPath.moveTo(mBtnButtonWidth / 2f, half + 4f.getDpToPx())
        mArrowPath.lineTo(
            mBtnButtonWidth / 2f - convertDpToPixel(5.5f, context),
            half + 1f.getDpToPx() - convertDpToPixel(2.5f, context)
        )
        mArrowPath.moveTo(mBtnButtonWidth / 2f, half + 4f.getDpToPx())
        mArrowPath.lineTo(
            mBtnButtonWidth / 2f + convertDpToPixel(5.5f, context),
            half + 1f.getDpToPx() - convertDpToPixel(2.5f, context)
        )
        canvas.drawPath(mArrowPath, mArrowPaint)
        // Undoes the translate and clip, so child views drawn after onDraw are not shifted or
        // confined to the pill.
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Vertical gradient from colour 0 (fully transparent) at the top to the parsed colour at
        // the bottom; both x values match, so it does not vary sideways. It is rebuilt on each
        // size change because it depends on the measured height.
        shader = LinearGradient(
            measuredWidth.toFloat(),
            0f,
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            0,
            Color.parseColor("#B3000000"),
            Shader.TileMode.MIRROR
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        // Coordinates are rounded to the nearest pixel before hit testing.
        val x = (event.x + 0.5f).toInt()
        val y = (event.y + 0.5f).toInt()
        return when (action) {
            // Returning false for a down outside the pill declines the gesture, so later move and
            // up events are not delivered to this view.
            MotionEvent.ACTION_DOWN -> {
                isButtonInTouch(x, y)
            }
            MotionEvent.ACTION_UP -> {
                // A click fires only when the finger lifts inside the pill as currently drawn and
                // the view is enabled; everything else goes to FrameLayout's default handling.
                if (isButtonInTouch(x, y) && isEnabled) {
                    performClick()
                    true
                } else {
                    super.onTouchEvent(event)
                }
            }
            else -> {
                super.onTouchEvent(event)
            }
        }
    }

    fun setButtonText(text: String) {
        mBtnText = text
        // Same width formula as init, with 14dp as the icon padding. The view's own size is
        // unchanged; only the pill is redrawn at the new width.
        mBtnButtonWidth =
            mBtnRadius * 2 + convertDpToPixel(14f, context) + convertDpToPixel(
                8f,
                context
            ) + mBtnTextPaint.measureText(mBtnText)
        postInvalidateOnAnimation()
    }

    /**
     * ObjectAnimator finds this setter by the property name progress at run time, so the
     * annotation keeps code shrinking from removing or renaming it.
     */
    @Keep
    fun setProgress(offset: Float) {
        mOffset = offset
        mAlphaOffset = alphaInterpolator.getInterpolation(mOffset)
        postInvalidateOnAnimation()
    }

    /**
     * Expands the pill from circle to full width (progress 0 to 1). A call made while any
     * animation runs is dropped along with its listener, and isOpened turns false only when the
     * animation ends.
     */
    fun startCloseAnimate(duration: Int, listener: GenreFilterAnimateListener? = null) {
        if (isBtnAnimating) return
        isBtnAnimating = true
        animator = ObjectAnimator.ofFloat(this, "progress", 0f, 1f).apply {
            this.duration = duration.toLong()
            interpolator = decelerateInterpolator
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    isBtnAnimating = false
                    isOpened = false
                    listener?.onAnimated()
                }
            })
        }
        animator?.start()
    }

    /**
     * Reverse of startCloseAnimate: progress runs from 1 to 0, collapsing the pill to a circle and
     * fading in the arrow, then isOpened turns true.
     */
    fun startOpenAnimate(duration: Int, listener: GenreFilterAnimateListener? = null) {
        if (isBtnAnimating) return
        isBtnAnimating = true
        animator = ObjectAnimator.ofFloat(this, "progress", 1f, 0f).apply {
            this.duration = duration.toLong()
            interpolator = decelerateInterpolator
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    isBtnAnimating = false
                    isOpened = true
                    listener?.onAnimated()
                }
            })
        }
        animator?.start()
    }

    /**
     * Callback with an empty default, so a subclass overrides onAnimated only if needed. It runs
     * after isOpened and isBtnAnimating are updated.
     */
    public abstract class GenreFilterAnimateListener {
        open fun onAnimated() {}
    }
}
