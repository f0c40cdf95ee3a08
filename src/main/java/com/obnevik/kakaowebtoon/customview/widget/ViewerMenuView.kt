/*
 * Draws and animates a floating viewer menu: a gradient-bordered pill that holds prev, next, run,
 * comment and list buttons inflated from a binding. onDraw reads only a set of offset fields
 * (scale, expand, per-button alpha, translations, ring expansion, progress), and each
 * ValueAnimator rewrites those fields every frame and then invalidates. Public entry points pick
 * an animation from the flags isShownMenuView, isActiveRunMode and isActiveList. showMenu and the
 * click handlers ignore calls while isAnimating is set, and hideMenu returns early only when the
 * menu is not shown. In run mode the pill collapses to a circle with a progress ring, and the
 * comment and list buttons slide out as separate circles. Geometry is known only after
 * onSizeChanged, so state restored before layout waits in sizeChangedReservedAction.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.ArgbEvaluator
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
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.customview.databinding.ViewerMenuViewBinding
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import kotlin.math.max

/**
 * This view is for viewer menu.
 */
class ViewerMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Callback hooks with empty default bodies, so callers override only the events they need.
     * onUpdateMenuAnimate always receives 1 for fully shown and 0 for fully hidden. The normal
     * animators pass their own offset. The run-mode animators convert theirs with abs(offset - 1)
     * or 1 - offset.
     */
    abstract class ViewerMenuAnimateListener {
        open fun onUpdateMenuAnimate(offset : Float) {}
        open fun onShowMenuAnimated() {}
        open fun onHideMenuAnimated() {}
        open fun onCommentAnimated() {}
        open fun onRunModeAnimated() {}
    }



    companion object {
        const val DEFAULT_ANIMATION_DURATION = 400L

        /**
         * Both distances live in the companion, so every ViewerMenuView instance shares them. A
         * value below 1 means not yet measured. The getters fill them from the first layout they
         * see and then keep that value.
         */
        private var runModeCenterDistance = 0f
        private var runModeTargetDistance = 0f
    }

    /**
     * Reused every frame to avoid allocating in onDraw. Holds the bounds of the outer gradient
     * shape, then is reset before the shape is drawn.
     */
    private val outSideRect = RectF()
    private val innerSideRect = RectF()

    /**
     * Extra half-width added on each side of the pill at expandOffset 1. It is set in
     * onSizeChanged so the pill plus its blurred shadow stays inside the view. Example: width
     * 360px at 3x density gives 180 - 78 - 24 = 78px.
     */
    private var maxWidth : Float = 0f

    /**
     * True while the episode list state is active; it is toggled only at the end of the list
     * animations or by setVisibilityDirectly.
     */
    private var isActiveList = false
    private var isActiveRunMode = false
    /**
     * Set at the start of each sequence and cleared at its end; showMenu, runButtonClicked,
     * commentButtonClicked and episodeListButtonClicked return early while it is true.
     */
    private var isAnimating = false
    private var isShownMenuView = false

    /**
     * Fraction of a full turn, from 0 to 1, written by the gradient animator; onDraw multiplies it
     * by 360 to rotate the shader.
     */
    private var rotateOffset = 0f
    /**
     * 0 draws a circle of the outer radius, and 1 draws the pill widened by maxWidth on each side.
     */
    private var expandOffset = 0f

    private var prevNextAlphaOffset = 0f
    private var runButtonAlphaOffset = 0f
    private var commentButtonAlphaOffset = 0f
    private var listButtonAlphaOffset = 0f
    /**
     * Used only while isZeroScale is true; it scales the whole circle and its alpha from nothing
     * (0) to full size (1).
     */
    private var scaleOffset = 0f
    /**
     * Any nonzero value switches the expanded branch of onDraw to the run-mode circle with a
     * progress ring, and the value also sets how far the ring has grown.
     */
    private var circleExpandOffset = 0f

    private val gradientSrcRect = RectF()
    /**
     * progressOffset is the requested progress; currentProgressOffset is the fraction of the ring
     * actually drawn, so the two differ while the progress animates.
     */
    private var progressOffset = 0f
    private var currentProgressOffset = 0f

    /**
     * Pixels by which the inner fill is inset from the outer shape on every side, which thickens
     * the visible gradient border during the pull-to-next gesture.
     */
    private var circleStrokeExpandWidth = 0f

    private val clipPath = Path()

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outSidePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outSideCommentPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val innerSidePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val innerSideBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gradientMatrix = Matrix()

    private val defaultInterpolator = LinearInterpolator()
    private val decelInterpolator = DecelerateInterpolator(2f)
    private val accelInterpolator = AccelerateInterpolator(2f)
    /**
     * Picks the onDraw branch: true draws a scaled circle with no shadow, and false draws the pill
     * or run-mode circle at full opacity.
     */
    private var isZeroScale = true

    /**
     * Overshoot makes the run-mode ring swell past its final radius before settling.
     */
    private val circleExpandOvershootInterpolator = OvershootInterpolator(2f)

    private val commentButtonColorEvaluator = ArgbEvaluator()

    /**
     * 0 keeps the inner fill at innerSideColor, and 1 turns it fully into
     * commentButtonTargetColor; values in between are blended through the ArgbEvaluator.
     */
    private var commentButtonColorOffset = 0f
    private val commentButtonTargetColor = Color.parseColor("#FF1C1C1C")
    private val commentButtonBorderTargetColor = Color.parseColor("#FF333333")

    /**
     * -1 means onDraw leaves the button's translationX as it is; any other value is copied to the
     * button on every frame. A translation of exactly -1px therefore cannot be expressed.
     */
    private var listButtonTransitionX = -1f
    private var commentButtonTransitionX = -1f

    /**
     * A value other than -1 makes onDraw draw the run-mode side circle and move its button. Only
     * this sentinel check is read in onDraw; the circle's position comes from the Bg transition
     * fields.
     */
    private var runModeCommentButtonTransitionX = -1f
    private var runModeListButtonTransitionX = -1f

    /**
     * Distance from centerX to the centre of each run-mode side circle: comment to the left, list
     * to the right.
     */
    private var runModeCommentBgTransition = -1f
    private var runModeListBgTransition = -1f

    /**
     * Set in onSizeChanged to 26dp and 24dp; the 2dp difference is the width of the gradient
     * border left visible around the inner fill.
     */
    private var outSideRadius : Float = 0f
    private var innerSideRadius : Float = 0f
    /**
     * Read from the vmv_inner_color attribute, with Color.BLACK as the default; it is also the
     * colour the inner paint is restored to after each comment blend.
     */
    @ColorInt
    private val innerSideColor : Int
    @ColorInt
    private lateinit var gradientColors : IntArray

    /**
     * Created in onSizeChanged, so onDraw depends on a size change having happened first.
     */
    private lateinit var hueShader: SweepGradient
    private lateinit var blurMaskFilter: BlurMaskFilter
    private var shadowBlurAmount = 0f

    /**
     * Kept so that a new setProgressOffset animation can stop the previous one, and so that
     * destroy can cancel it.
     */
    private var progressAnimator: ValueAnimator? = null
    private var gradientAnimator: ValueAnimator? = null
    /**
     * State setter queued by setVisibilityDirectly and run at the end of every onSizeChanged.
     * showMenu, hideMenu and episodeListButtonClicked clear it so a queued snapshot cannot
     * override their animation.
     */
    private var sizeChangedReservedAction: (() -> Unit)? = null
    /**
     * The normal hide and show animators are kept so the opposite call can cancel them with
     * listeners removed.
     */
    private var normalHideAnimator: ValueAnimator? = null
    private var normalShowAnimator: ValueAnimator? = null
    lateinit var menuBinding : ViewerMenuViewBinding
    private var centerX: Float = 0f
    private var centerY: Float = 0f


    init {
        // attachToRoot is true, so the buttons become direct children of this FrameLayout and draw
        // over whatever onDraw paints.
        menuBinding = ViewerMenuViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Must be recycled once the three colours are read, which happens below.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewerMenuView)

        innerSideColor =
            typedArray.getColor(R.styleable.ViewerMenuView_vmv_inner_color, Color.BLACK)
        val innerSideBorderColor =
            typedArray.getColor(R.styleable.ViewerMenuView_vmv_inner_border_color, Color.TRANSPARENT)
        val progressBgColor =
            typedArray.getColor(
                R.styleable.ViewerMenuView_vmv_run_mode_progress_bg_color,
                Color.BLACK
            )

        typedArray.recycle()


        // A ViewGroup skips onDraw by default; without this line no pill, ring or shadow would be
        // painted.
        setWillNotDraw(false)


        // Nine colours spaced evenly around the sweep, with the first equal to the last so the
        // gradient wraps without a hard seam; the order is mirrored around the middle entry.
        gradientColors = IntArray(9).apply {
            this[0] = Color.parseColor("#FF0F00")
            this[1] = Color.parseColor("#A02DFF")
            this[2] = Color.parseColor("#5F28FF")
            this[3] = Color.parseColor("#1E32FF")
            this[4] = Color.parseColor("#0A96FF")
            this[5] = Color.parseColor("#1E32FF")
            this[6] = Color.parseColor("#5F28FF")
            this[7] = Color.parseColor("#A02DFF")
            this[8] = Color.parseColor("#FF0F00")
        }

        // clipPath gets EVEN_ODD filling here.
        clipPath.fillType = Path.FillType.EVEN_ODD

        innerSidePaint.apply {
            style = Paint.Style.FILL
            color = innerSideColor
        }

        // Only the colour is fixed here; onDraw and drawShadowCircle overwrite the alpha before
        // each shadow is drawn.
        shadowPaint.apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#1A000000")
        }


        // 2dp stroke; onDraw draws this ring at radius minus half the stroke so it sits entirely
        // inside the inner fill.
        innerSideBorderPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 2.dpToPxFloat()
            color = innerSideBorderColor
        }


        // Background track of the run-mode progress ring; its alpha follows circleExpandOffset in
        // onDraw.
        progressPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 3.dpToPxFloat()
            color = progressBgColor
        }

        // Shared between a filled pill overlay and a stroked ring overlay; onDraw switches style
        // and stroke width around the stroked use and restores them afterwards.
        outSideCommentPaint.apply {
            style = Paint.Style.FILL
            color = commentButtonBorderTargetColor
        }
    }

    /**
     * Recomputes every size-dependent value, then replays any queued state, because that state
     * needs the radii and centre set here.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The sweep is centred in a w-by-w square matching gradientSrcRect. onDraw later maps that
        // square onto the current shape with setRectToRect, so the gradient follows the shape's
        // size.
        hueShader = SweepGradient(
            w / 2f,
            w / 2f,
            gradientColors,
            null
        )

        // Integer division first, so an odd size rounds down: w = 361 gives centerX = 180.
        centerX = (w / 2).toFloat()
        centerY = (h / 2).toFloat()

        gradientSrcRect.set(
            0f,
            0f,
            w.toFloat(),
            w.toFloat()
        )

        // The radii are fixed dp values independent of the view size; only maxWidth depends on the
        // width.
        outSideRadius = 26.dpToPxFloat()
        innerSideRadius = 24.dpToPxFloat()
        shadowBlurAmount = 8.dpToPxFloat()

        maxWidth = centerX - outSideRadius - shadowBlurAmount

        blurMaskFilter = BlurMaskFilter(shadowBlurAmount, BlurMaskFilter.Blur.NORMAL)

        // The action is not cleared here, so it runs again on each later size change until a show,
        // hide or list call clears it.
        sizeChangedReservedAction?.invoke()
    }

    /**
     * Paints the menu shapes from the offset fields, then pushes translations and alphas onto the
     * child buttons. Button state is therefore applied on each frame, not only when an animator
     * ends.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)



        // Appear and vanish phase: a circle whose radius and alpha follow scaleOffset. Example:
        // scaleOffset 0.5 gives an outer radius of 13dp, fill alpha 127 and shadow alpha 25. No
        // shadow is drawn in this branch.
        if(isZeroScale) {
            val outerRadius = outSideRadius * scaleOffset
            val innerRadius = innerSideRadius * scaleOffset

            val alphaValue = (scaleOffset * 255).toInt()

            innerSidePaint.alpha = alphaValue
            outSidePaint.alpha = alphaValue
            // The shadow is kept at 20% of the fill alpha: 51 at full opacity.
            shadowPaint.alpha = (0.2 * alphaValue).toInt()

            gradientMatrix.reset()

            outSideRect.set(
                centerX - outerRadius,
                centerY - outerRadius,
                centerX + outerRadius,
                centerY + outerRadius
            )

            // Maps the w-by-w gradient square onto the scaled circle, so the full colour sweep is
            // visible at every scale.
            gradientMatrix.setRectToRect(gradientSrcRect, outSideRect, Matrix.ScaleToFit.FILL)

            hueShader.setLocalMatrix(gradientMatrix)
            outSidePaint.shader = hueShader

            outSideRect.set(
                centerX - outerRadius,
                centerY - outerRadius,
                centerX + outerRadius,
                centerY + outerRadius
            )

            innerSideRect.set(
                centerX - innerRadius,
                centerY - innerRadius,
                centerX + innerRadius,
                centerY + innerRadius
            )

            // Corner radius equals half the side, so both round rects draw as circles.
            canvas.drawRoundRect(outSideRect, outSideRadius * scaleOffset, outSideRadius * scaleOffset, outSidePaint)
            canvas.drawRoundRect(innerSideRect, innerSideRadius * scaleOffset, innerSideRadius * scaleOffset, innerSidePaint)
        } else {


            // Expanded phase always draws at full opacity; fades here come from the child buttons'
            // own alphas, not from the shapes.
            innerSidePaint.alpha = 255
            outSidePaint.alpha = 255
            shadowPaint.alpha = (0.2 * 255).toInt()

            // Height stays at twice the outer radius; each side grows by maxWidth * expandOffset.
            // Example: maxWidth 78px and expandOffset 0.5 give a half-width of 78 + 39 = 117px.
            outSideRect.set(
                centerX - outSideRadius - (maxWidth * expandOffset),
                centerY - outSideRadius,
                centerX + outSideRadius + (maxWidth * expandOffset),
                centerY + outSideRadius
            )

            gradientMatrix.reset()

            gradientMatrix.setRectToRect(gradientSrcRect, outSideRect, Matrix.ScaleToFit.FILL)

            hueShader.setLocalMatrix(gradientMatrix)
            outSidePaint.shader = hueShader

            // Same growth as the outer rect, inset by circleStrokeExpandWidth on every side, so a
            // larger inset leaves a thicker gradient border.
            innerSideRect.set(
                centerX - innerSideRadius + circleStrokeExpandWidth - (maxWidth * expandOffset),
                centerY - innerSideRadius + circleStrokeExpandWidth,
                centerX + innerSideRadius - circleStrokeExpandWidth + (maxWidth * expandOffset),
                centerY + innerSideRadius - circleStrokeExpandWidth
            )

            // preRotate applies the rotation before the rect mapping, so the colours turn around
            // the shape; rotateOffset 0.25 turns them 90 degrees.
            gradientMatrix.apply {
                preRotate(rotateOffset * 360f, outSideRect.width() / 2, outSideRect.width() / 2)
            }

            hueShader.setLocalMatrix(gradientMatrix)


            outSidePaint.shader = hueShader


            // Run-mode circle: shadow, ring track, optional comment ring, progress arc, then the
            // inner fill and border on top.
            if(circleExpandOffset != 0f) {

                drawShadowCircle(canvas, shadowPaint.alpha, centerX, centerY, outSideRadius)

                // Ring radius runs from 24.5dp at 0 to 31dp at 1, because 26 - 1.5 + 6.5 = 31.
                // Through the overshoot it briefly passes 31dp before settling.
                val progressRadius = outSideRadius - 1.5f.dpToPxFloat() + 6.5f.dpToPxFloat() * circleExpandOvershootInterpolator.getInterpolation(
                    circleExpandOffset
                )

                progressPaint.alpha = (circleExpandOffset * 255).toInt()

                canvas.drawCircle(
                    centerX,
                    centerY,
                    progressRadius,
                    progressPaint
                )

                // Overlays the ring with outSideCommentPaint as a stroke; the style is switched
                // back to FILL right after, because the pill branch fills with the same paint.
                if(commentButtonColorOffset > 0f) {
                    outSideCommentPaint.alpha = (commentButtonColorOffset * 255).toInt()
                    outSideCommentPaint.style = Paint.Style.STROKE
                    outSideCommentPaint.strokeWidth = 3.dpToPxFloat()
                    canvas.drawCircle(
                        centerX,
                        centerY,
                        progressRadius,
                        outSideCommentPaint
                    )

                    outSideCommentPaint.style = Paint.Style.FILL
                    outSideCommentPaint.strokeWidth = 0f
                }

                // outSidePaint carries the gradient shader, so switching it to a stroke draws the
                // progress arc in the gradient. It is set back to FILL below because the pill
                // branch fills with it.
                outSidePaint.style = Paint.Style.STROKE
                outSidePaint.strokeWidth = 3.dpToPxFloat()

                // 270 degrees is the top of the circle, and the sweep runs clockwise;
                // currentProgressOffset 0.25 draws a quarter from 12 to 3 o'clock.
                canvas.drawArc(
                    centerX - progressRadius,
                    centerY - progressRadius,
                    centerX + progressRadius,
                    centerY + progressRadius,
                    270f,
                    currentProgressOffset * 360f,
                    false,
                    outSidePaint
                )


                outSidePaint.style = Paint.Style.FILL
                outSidePaint.strokeWidth = 0f

                // Covers the middle of the ring with the inner fill, so only the arc and track
                // stay visible around it.
                canvas.drawRoundRect(
                    innerSideRect,
                    innerSideRadius,
                    innerSideRadius,
                    innerSidePaint
                )

                // Inset by half the stroke so the border lies inside the filled circle.
                canvas.drawCircle(
                    centerX,
                    centerY,
                    innerSideRadius - (innerSideBorderPaint.strokeWidth / 2),
                    innerSideBorderPaint
                )
            } else {

                // The shadow is drawn first, shifted down and blurred, so the pill covers its
                // upper part.
                drawShadowRoundRect(canvas, outSideRect, outSideRadius)

                @Suppress("DrawAllocation")
                canvas.drawRoundRect(outSideRect, outSideRadius, outSideRadius, outSidePaint)

                // Blends the inner fill toward the comment colour and lays a translucent
                // outSideCommentPaint pill over the gradient in proportion to the same offset.
                if(commentButtonColorOffset > 0f) {
                    innerSidePaint.color = commentButtonColorEvaluator.evaluate(
                        commentButtonColorOffset,
                        innerSideColor,
                        commentButtonTargetColor
                    ) as Int

                    outSideCommentPaint.alpha = (255 * commentButtonColorOffset).toInt()

                    canvas.drawRoundRect(
                        outSideRect,
                        outSideRadius,
                        outSideRadius,
                        outSideCommentPaint
                    )
                } else {
                    // The inner colour is restored, because the same paint is reused for the
                    // run-mode circles below.
                    innerSidePaint.color = innerSideColor
                }

                canvas.drawRoundRect(
                    innerSideRect,
                    innerSideRadius,
                    innerSideRadius,
                    innerSidePaint
                )
            }
        }



        // Copies stored translations to the buttons during drawing, so an animator only has to set
        // the field and invalidate.
        if(listButtonTransitionX != -1f) {
            menuBinding.viewerListButton.translationX = listButtonTransitionX

        }

        if(commentButtonTransitionX != -1f) {
            menuBinding.viewerCommentButton.translationX = commentButtonTransitionX

        }

        // Run-mode comment circle, drawn at centerX minus the background transition, which places
        // it to the left of the centre.
        if(runModeCommentButtonTransitionX != -1f) {

            val value = centerX - runModeCommentBgTransition

            // 51 is 20% of 255, matching the shadow strength of the main shape at full alpha.
            drawShadowCircle(canvas, (commentButtonAlphaOffset * 51.0).toInt(), value, centerY, innerSideRadius)

            innerSidePaint.alpha = (commentButtonAlphaOffset * 255).toInt()

            if(commentButtonColorOffset > 0) {

                innerSidePaint.color = commentButtonColorEvaluator.evaluate(
                    commentButtonColorOffset,
                    innerSideColor,
                    commentButtonTargetColor
                ) as Int

                // As the fill blends toward the comment colour, the border fades out: offset 0.25
                // leaves it at alpha 191.
                innerSideBorderPaint.alpha = ((1f - commentButtonColorOffset) * 255).toInt()
            } else {
                innerSidePaint.color = innerSideColor
                innerSidePaint.alpha = (commentButtonAlphaOffset * 255).toInt()
                innerSideBorderPaint.alpha = (commentButtonAlphaOffset * 255).toInt()
            }

            canvas.drawCircle(
                value,
                centerY,
                innerSideRadius,
                innerSidePaint
            )

            // Restores the shared fill colour before the border and list circle use the paint.
            innerSidePaint.color = innerSideColor

            canvas.drawCircle(
                value,
                centerY,
                innerSideRadius - (innerSideBorderPaint.strokeWidth / 2),
                innerSideBorderPaint
            )

            // Button centre without translation: layout x plus half the width. The translation
            // below moves that centre onto the circle. Example: layout left 100 and width 48 give
            // a centre of 124, so a circle at 300 needs translationX 176.
            val x = menuBinding.viewerCommentButton.x - menuBinding.viewerCommentButton.translationX + (menuBinding.viewerCommentButton.width / 2)

            menuBinding.viewerCommentButton.translationX = value - x
            menuBinding.viewerCommentButton.alpha = commentButtonAlphaOffset
        }

        // Run-mode list circle, drawn at centerX plus its background transition, mirroring the
        // comment circle on the right.
        if(runModeListButtonTransitionX != -1f) {

            val value = centerX + runModeListBgTransition

            drawShadowCircle(canvas, (listButtonAlphaOffset * 51.0).toInt(), value, centerY, innerSideRadius)


            innerSidePaint.alpha = (listButtonAlphaOffset * 255).toInt()

            canvas.drawCircle(
                value,
                centerY,
                innerSideRadius,
                innerSidePaint
            )


            innerSideBorderPaint.alpha = (listButtonAlphaOffset * 255).toInt()

            canvas.drawCircle(
                value,
                centerY,
                innerSideRadius - (innerSideBorderPaint.strokeWidth / 2),
                innerSideBorderPaint
            )

            // Same centring as the comment button, but the list button's alpha is left to the
            // shared alpha step below.
            val x = menuBinding.viewerListButton.x - menuBinding.viewerListButton.translationX + (menuBinding.viewerListButton.width / 2)
            menuBinding.viewerListButton.translationX = value - x
        }


        // Alphas are reapplied every frame, so a child's opacity always matches its offset field.
        // The comment alpha set above is overwritten here with the same value.
        menuBinding.viewerRunButton.alpha = runButtonAlphaOffset
        menuBinding.viewerCommentButton.alpha = commentButtonAlphaOffset
        menuBinding.viewerListButton.alpha = listButtonAlphaOffset

        menuBinding.viewerPrevButton.alpha = prevNextAlphaOffset
        menuBinding.viewerNextButton.alpha = prevNextAlphaOffset

    }

    /**
     * Blurred shadow circle drawn 6dp lower than the given centre. Below API 23 it returns without
     * drawing anything. The alpha argument is left on shadowPaint after the call.
     */
    private fun drawShadowCircle(
        canvas: Canvas,
        alpha: Int,
        targetCenterX: Float,
        targetCenterY: Float,
        radius: Float
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return
        canvas.save()
        canvas.translate(0f, 6.dpToPxFloat())
        shadowPaint.maskFilter = blurMaskFilter

        shadowPaint.alpha =
            alpha
        canvas.drawCircle(
            targetCenterX,
            targetCenterY,
            radius,
            shadowPaint
        )

        canvas.restore()
    }


    /**
     * Blurred copy of the pill 6dp lower, using whatever alpha onDraw last put on shadowPaint; it
     * returns without drawing below API 23.
     */
    private fun drawShadowRoundRect(
        canvas: Canvas,
        rect: RectF,
        radius: Float
    ) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return

        canvas.save()
        canvas.translate(0f, 6.dpToPxFloat())
        shadowPaint.maskFilter = blurMaskFilter
        canvas.drawRoundRect(rect, radius, radius, shadowPaint)
        canvas.restore()
    }


    @Keep
    fun setProgressOffset(
        progressOffset: Float,
        linearAnimate: Boolean = false
    ) {
        // A repeated value is ignored, so no animator restarts when the same progress is set
        // again.
        if(progressOffset == this.progressOffset)
            return

        this.progressOffset = progressOffset

        if(linearAnimate) {

            // Listeners are removed before cancelling, so the old animator stops moving
            // currentProgressOffset and no two animators compete.
            progressAnimator?.removeAllUpdateListeners()
            progressAnimator?.cancel()
            progressAnimator = null

            progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 400L
                interpolator = LinearInterpolator()
                addUpdateListener {
                    val value = it.animatedValue as Float
                    currentProgressOffset += (progressOffset - currentProgressOffset) * value
                    postInvalidateOnAnimation()
                }
            }

            progressAnimator?.start()

        } else {
            currentProgressOffset = progressOffset
            postInvalidateOnAnimation()
        }
    }

    /**
     * Returns the requested value, not the currently drawn fraction.
     */
    fun getProgressOffset() : Float {
        return progressOffset
    }

    /**
     * Uses the activated state instead of enabled and swaps the icon, so the button keeps
     * receiving clicks either way.
     */
    fun setEnabledPrevButton(enabled : Boolean) {
        menuBinding.viewerPrevButton.apply {
            isActivated = enabled
            setImageResource(if(enabled) R.drawable.ic_viewer_ico_prev else R.drawable.ic_viewer_ico_prev_disable)
        }
    }

    fun setEnabledNextButton(enabled : Boolean) {
        menuBinding.viewerNextButton.apply {
            isActivated = enabled
            setImageResource(if(enabled) R.drawable.ic_viewer_ico_next else R.drawable.ic_viewer_ico_next_disable)
        }
    }

    /**
     * Only the enabled state changes here; the comment circle's colour is driven separately by
     * commentButtonColorOffset.
     */
    fun setEnabledCommentButton(enabled : Boolean) {
        menuBinding.viewerCommentButton.isEnabled = enabled
    }

    /**
     * When enabled the resource is loaded as an animation, and when disabled as a static image.
     * Calling with a resource of the wrong kind for the flag would load it the wrong way.
     */
    fun setEnabledRunButton(enabled : Boolean, drawable: Int /* enabled animatable, disable image */) {
        if(enabled) {
            menuBinding.viewerRunButton.setAnimation(drawable)
        } else {
            menuBinding.viewerRunButton.setImageResource(drawable)
        }
        menuBinding.viewerRunButton.isEnabled = enabled
    }

    /**
     * Same contract as setEnabledRunButton: enabled loads an animation, and disabled loads a
     * static image.
     */
    fun setEnabledListButton(enabled : Boolean, drawable: Int) {
        if(enabled) {
            menuBinding.viewerListButton.setAnimation(drawable)
        } else {
            menuBinding.viewerListButton.setImageResource(drawable)
        }
        menuBinding.viewerListButton.isEnabled = enabled
    }

    fun reverseCommentButtonClicked() {
    }

    /**
     * Starts the show animation for the current mode. forcedShow first snaps the view to hidden:
     * it reports onHideMenuAnimated, zeroes the offsets and drops a running hide animator without
     * its end callback. Without forcedShow, the call is ignored while any sequence runs.
     */
    fun showMenu(forcedShow : Boolean = false, viewerMenuAnimateListener: ViewerMenuAnimateListener) {

        sizeChangedReservedAction = null

        if(forcedShow) {
            viewerMenuAnimateListener.onHideMenuAnimated()

            isAnimating = false

            visibility = View.GONE

            isZeroScale = true

            expandOffset = 0f


            prevNextAlphaOffset = 0f
            commentButtonAlphaOffset = 0f
            listButtonAlphaOffset = 0f
            runButtonAlphaOffset = 0f
            scaleOffset = 0f

            rotateOffset = 0f

            normalHideAnimator?.removeAllUpdateListeners()
            normalHideAnimator?.removeAllListeners()
            normalHideAnimator?.cancel()
            normalHideAnimator = null
        } else if(isAnimating) {
            return
        }

        // The forced branch above does not change isShownMenuView, so a menu already marked shown
        // returns here after being snapped to GONE.
        if(isShownMenuView)
            return

        isShownMenuView = true

        // Rotation is stopped and rotateOffset reset to 0, so the show starts from an unrotated
        // gradient; the show's end callback starts the rotation again.
        gradientAnimator?.cancel()

        cancelGradientAnimation()

        postInvalidate()

        if(isActiveRunMode) {
            runModeShowMenu(viewerMenuAnimateListener)
        } else {
            normalShowMenu(viewerMenuAnimateListener)
        }

    }

    /**
     * Starts the hide animation for the current mode unless the menu is already hidden. A normal
     * show still running is cancelled with its listeners removed, so its end callback never fires
     * onShowMenuAnimated or starts the gradient.
     */
    fun hideMenu(viewerMenuAnimateListener: ViewerMenuAnimateListener) {

        sizeChangedReservedAction = null

        if(!isShownMenuView)
            return

        isShownMenuView = false

        normalShowAnimator?.removeAllUpdateListeners()
        normalShowAnimator?.removeAllListeners()
        normalShowAnimator?.cancel()
        normalShowAnimator = null

        if(isActiveRunMode) {
            runModeHideMenu(viewerMenuAnimateListener)
        } else {
            normalHideMenu(viewerMenuAnimateListener)
        }
    }

    /**
     * 400ms show split into fifths of the offset: the circle scales up during 0 to 0.2, the run
     * button fades in during 0.4 to 0.6, the comment and list buttons during 0.6 to 0.8, and prev
     * and next during 0.8 to 1. The pill widens between 0.2 and 0.7.
     */
    private fun normalShowMenu(listener: ViewerMenuAnimateListener) {

        // Clearing the run-mode sentinels stops onDraw from drawing leftover side circles during a
        // normal show.
        runModeListButtonTransitionX = -1f
        runModeCommentButtonTransitionX = -1f

        normalShowAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DEFAULT_ANIMATION_DURATION
            interpolator = defaultInterpolator

            addUpdateListener { animator ->
                val offset = (animator.animatedValue as Float)

                when {
                    // Adjacent ranges share their end points, and when takes the first match, so
                    // offset 0.2 exactly is handled by the scaling branch with scaleOffset 1.
                    0f <= offset && offset <= 0.2f -> {
                        scaleOffset = 5 * offset
                    }
                    0.2f <= offset && offset <= 0.4f -> {

                        scaleOffset = 1f
                        isZeroScale = false
                    }
                    0.4f <= offset && offset <= 0.6f -> {

                        scaleOffset = 1f
                        isZeroScale = false

                        runButtonAlphaOffset = 5 * (offset - 0.4f)
                    }
                    0.6f <= offset && offset <= 0.8f -> {
                        scaleOffset = 1f
                        isZeroScale = false

                        runButtonAlphaOffset = 1f

                        commentButtonAlphaOffset = 5 * (offset - 0.6f)
                        listButtonAlphaOffset = 5 * (offset - 0.6f)
                    }
                    0.8f <= offset && offset <= 1.0f -> {
                        scaleOffset = 1f
                        isZeroScale = false

                        runButtonAlphaOffset = 1f
                        listButtonAlphaOffset = 1f
                        commentButtonAlphaOffset = 1f

                        prevNextAlphaOffset = 5 * (offset - 0.8f)
                    }
                }

                // The offset is remapped so widening spans 0.2 to 0.7 through a decelerating
                // curve. Example: offset 0.45 gives 0.5, which becomes 1 - 0.5^4 = 0.9375.
                expandOffset = when {
                    offset < 0.2f -> {
                        0f
                    }
                    0.2f <= offset && offset <= 0.7f -> {
                        decelInterpolator.getInterpolation(2f * (offset - 0.2f))
                    }
                    else -> {
                        1f
                    }
                }

                listener.onUpdateMenuAnimate(offset)
                postInvalidate()
            }

            // Everything is zeroed before the view becomes visible, so the first drawn frame is an
            // empty dot and not the previous state.
            doOnStart {
                isAnimating = true

                isZeroScale = true
                scaleOffset = 0f
                expandOffset = 0f
                runButtonAlphaOffset = 0f
                listButtonAlphaOffset = 0f
                commentButtonAlphaOffset = 0f
                prevNextAlphaOffset = 0f

                visibility = View.VISIBLE
            }

            // Pins every offset to its shown value, reports completion, starts the endless
            // rotation and releases the isAnimating gate last.
            doOnEnd {
                scaleOffset = 1f
                isZeroScale = false
                expandOffset = 1f
                runButtonAlphaOffset = 1f
                listButtonAlphaOffset = 1f
                commentButtonAlphaOffset = 1f
                prevNextAlphaOffset = 1f

                listener.onShowMenuAnimated()

                startGradientAnimation()

                isAnimating = false
            }

            doOnCancel {
            }
        }

        normalShowAnimator?.start()
    }

    /**
     * Run-mode show, animated from 1 to 0, so the ranges below run in reverse time. During 1 to
     * 0.75 the circle scales up, and during 0.75 to 0.5 the run button fades in. During 0.5 to 0
     * the ring grows, and during 0.25 to 0 the comment and list circles slide out and fade in.
     */
    private fun runModeShowMenu(listener: ViewerMenuAnimateListener) {

        val centerToLeft = getRunModeCenterDistance()
        val commentBgMaxWidth = getRunModeTargetDistance()

        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = DEFAULT_ANIMATION_DURATION
            interpolator = defaultInterpolator

            addUpdateListener { animator ->
                val offset = (animator.animatedValue as Float)

                when {
                    0f <= offset && offset <= 0.25f -> {
                        val value = 1 - (offset * 4f)

                        expandOffset = 0f

                        // value rises from 0 to 1 over the last quarter; the side circles move out
                        // through a decelerating curve. Example: centre distance 100 and target
                        // distance 50 put each circle 150px from the centre at the end.
                        runModeCommentButtonTransitionX = centerToLeft - ((centerToLeft + commentBgMaxWidth) * decelInterpolator.getInterpolation(value))
                        runModeListButtonTransitionX = -centerToLeft + ((centerToLeft + commentBgMaxWidth) * decelInterpolator.getInterpolation(value))

                        commentButtonAlphaOffset = value
                        listButtonAlphaOffset = value

                        runModeListBgTransition = (centerToLeft + commentBgMaxWidth) * value
                        runModeCommentBgTransition = (centerToLeft + commentBgMaxWidth) * value

                        isZeroScale = false

                        runButtonAlphaOffset = 1f

                        scaleOffset = 1f
                    }
                    0.25f <= offset && offset <= 0.5f -> {
                        expandOffset = 0f
                        runModeCommentButtonTransitionX = -1f
                        runModeListButtonTransitionX = -1f

                        isZeroScale = false
                        runButtonAlphaOffset = 1f
                        scaleOffset = 1f

                    }
                    0.5f <= offset && offset <= 0.75f -> {
                        isZeroScale = false
                        runButtonAlphaOffset = (0.75f - offset) * 4F
                        scaleOffset = 1f

                    }
                    0.75f <= offset && offset <= 1.0f -> {
                        isZeroScale = true
                        // During the first quarter of time, scaleOffset grows from 0 at offset 1
                        // to 1 at offset 0.75.
                        scaleOffset = (1f - offset) * 4f
                    }
                }

                // Ring growth covers the second half of the time: offset 0.5 gives 0, and offset 0
                // gives 1.
                circleExpandOffset = when {
                    offset < 0.5f -> 1f - (offset * 2)
                    else -> 0f
                }

                listener.onUpdateMenuAnimate(kotlin.math.abs(offset - 1))
                postInvalidate()
            }

            doOnStart {
                visibility = View.VISIBLE

                isAnimating = true

                // The run button's animation loops for as long as run mode stays shown.
                menuBinding.viewerRunButton.apply {
                    repeatCount = ValueAnimator.INFINITE
                    playAnimation()
                }
            }


            doOnEnd {
                listener.onShowMenuAnimated()

                startGradientAnimation()
                isAnimating = false
            }

        }.start()

    }

    /**
     * Stops the rotation animator without letting its listeners run again, and puts the gradient
     * back at its starting angle.
     */
    private fun cancelGradientAnimation() {
        gradientAnimator?.removeAllUpdateListeners()
        gradientAnimator?.removeAllListeners()
        gradientAnimator?.cancel()
        gradientAnimator = null

        rotateOffset = 0f
    }

    /**
     * Starts an endless rotation of one turn every 20 seconds. When
     * UiUtils.playerDeviceBlackList() returns true nothing starts and the gradient stays at
     * rotateOffset 0.
     */
    private fun startGradientAnimation() {
        if(UiUtils.playerDeviceBlackList()) {
            return
        }
        gradientAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 20000L
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART

            addUpdateListener {
                rotateOffset = it.animatedValue as Float
                postInvalidate()
            }

            start()
        }
    }

    /**
     * 400ms hide running from 1 to 0, the reverse of the normal show. Comment, list, prev and next
     * fade out in the first fifth, and the run button during 0.6 to 0.4. The pill narrows with an
     * accelerating curve until 0.2, and the circle shrinks over the last fifth.
     */
    private fun normalHideMenu(listener: ViewerMenuAnimateListener) {
        normalHideAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = DEFAULT_ANIMATION_DURATION
            interpolator = defaultInterpolator

            addUpdateListener { animator ->
                val offset = animator.animatedValue as Float

                when {
                    0f <= offset && offset <= 0.2f -> {
                        isZeroScale = true

                        prevNextAlphaOffset = 0f
                        commentButtonAlphaOffset = 0f
                        listButtonAlphaOffset = 0f
                        runButtonAlphaOffset = 0f
                        scaleOffset = 5 * offset
                    }
                    0.2f <= offset && offset <= 0.4f -> {
                        prevNextAlphaOffset = 0f
                        commentButtonAlphaOffset = 0f
                        listButtonAlphaOffset = 0f
                        runButtonAlphaOffset = 0f
                    }
                    0.4f <= offset && offset <= 0.6f -> {
                        prevNextAlphaOffset = 0f
                        commentButtonAlphaOffset = 0f
                        listButtonAlphaOffset = 0f
                        runButtonAlphaOffset = 5 * (offset - 0.4f)
                    }
                    0.6f <= offset && offset <= 0.8f -> {
                        prevNextAlphaOffset = 0f
                        commentButtonAlphaOffset = 0f
                        listButtonAlphaOffset = 0f
                    }
                    // Between 0.8 and 1 the run button is not touched and keeps the alpha 1 set in
                    // doOnStart.
                    0.8f <= offset && offset <= 1f -> {
                        val targetOffset = 5 * (offset - 0.8f)

                        commentButtonAlphaOffset = targetOffset
                        listButtonAlphaOffset = targetOffset
                        prevNextAlphaOffset = targetOffset
                    }
                }

                // 1.25 * (offset - 0.2) maps 1 to 1 and 0.2 to 0. Example: offset 0.6 gives 0.5,
                // which becomes 0.5^4 = 0.0625, so the pill is almost a circle by then.
                expandOffset = when {
                    offset < 0.2f -> {
                        0f
                    }
                    0.2f <= offset && offset <= 1.0f -> {
                        accelInterpolator.getInterpolation(1.25f * (offset - 0.2f))
                    }
                    else -> {
                        1f
                    }
                }

                listener.onUpdateMenuAnimate(offset)
                postInvalidate()
            }

            doOnStart {
                isAnimating = true

                scaleOffset = 1f
                expandOffset = 1f
                runButtonAlphaOffset = 1f
                listButtonAlphaOffset = 1f
                commentButtonAlphaOffset = 1f
                prevNextAlphaOffset = 1f
            }

            // Leaves the view GONE with every offset zeroed and the rotation stopped, the same
            // state the forced branch of showMenu sets up.
            doOnEnd {

                listener.onHideMenuAnimated()

                isAnimating = false

                visibility = View.GONE



                isZeroScale = true

                expandOffset = 0f


                prevNextAlphaOffset = 0f
                commentButtonAlphaOffset = 0f
                listButtonAlphaOffset = 0f
                runButtonAlphaOffset = 0f
                scaleOffset = 0f

                rotateOffset = 0f

                gradientAnimator?.cancel()
                gradientAnimator = null

                cancelGradientAnimation()
            }
        }

        normalHideAnimator?.start()
    }

    /**
     * Run-mode hide, running from 0 to 1. During 0 to 0.25 the side circles slide back and fade,
     * and during 0.25 to 0.5 the ring shrinks. During 0.5 to 0.75 the run button fades, and during
     * 0.75 to 1 the circle scales away. isActiveRunMode is not changed, so the next show again
     * takes the run-mode path.
     */
    private fun runModeHideMenu(listener: ViewerMenuAnimateListener) {

        val centerToLeft = getRunModeCenterDistance()
        val commentBgMaxWidth = getRunModeTargetDistance()

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DEFAULT_ANIMATION_DURATION
            interpolator = defaultInterpolator

            addUpdateListener { animator ->
                val offset = animator.animatedValue as Float

                when {
                    0f <= offset && offset <= 0.25f -> {
                        val value = 1 - (offset * 4f)

                        expandOffset = 0f

                        // Linear slide here, unlike the decelerating slide used when showing;
                        // value 1 keeps the circles fully out, and value 0 brings them to the
                        // centre.
                        runModeCommentButtonTransitionX = centerToLeft - ((centerToLeft + commentBgMaxWidth) * value)
                        runModeListButtonTransitionX = -centerToLeft + ((centerToLeft + commentBgMaxWidth) * value)

                        runModeCommentBgTransition = (centerToLeft + commentBgMaxWidth) * value
                        runModeListBgTransition = (centerToLeft + commentBgMaxWidth) * value

                        commentButtonAlphaOffset = value
                        listButtonAlphaOffset = value

                    }
                    0.25f <= offset && offset <= 0.5f -> {
                        expandOffset = 0f
                        runModeCommentButtonTransitionX = -1f
                        runModeListButtonTransitionX = -1f

                        commentButtonAlphaOffset = 0f
                        listButtonAlphaOffset = 0f

                        circleExpandOffset = (0.5f - offset) * 4f
                    }
                    0.5f <= offset && offset <= 0.75f -> {


                        circleExpandOffset = 0f
                        // Equal to (0.75 - offset) * 4: alpha 1 at 0.5 down to 0 at 0.75.
                        runButtonAlphaOffset = (1 - offset - 0.25f) * 4F
                    }
                    0.75f <= offset && offset <= 1.0f -> {
                        isZeroScale = true
                        scaleOffset = (1f - offset) * 4f
                    }
                    else -> {

                    }
                }
                listener.onUpdateMenuAnimate(1 - offset)

                postInvalidate()
            }

            doOnStart {
                isAnimating = true

                // Keeps the expanded branch in use until the last quarter switches to the scaling
                // circle.
                isZeroScale = false

                // Drops the endless repeat set when run mode was shown, without cancelling the
                // current pass; runButtonReverseAnimate instead cancels the animation and rewinds
                // it.
                menuBinding.viewerRunButton.repeatCount = 0
            }


            doOnEnd {
                listener.onHideMenuAnimated()

                isAnimating = false

                visibility = View.GONE

                rotateOffset = 0f

                gradientAnimator?.cancel()
                gradientAnimator = null

                cancelGradientAnimation()
            }

        }.start()

    }

    /**
     * Toggles the episode-list layout, choosing between four animations from isActiveList and
     * isActiveRunMode; it is ignored while another sequence runs.
     */
    fun episodeListButtonClicked() {

        sizeChangedReservedAction = null

        if(isAnimating) {
            return
        }

        if(isActiveList) {
            if(isActiveRunMode) {
                listButtonRunModeReverseAnimate()
            } else {
                listButtonReverseAnimate()
            }
        } else {
            if(isActiveRunMode) {
                listButtonRunModeAnimate()
            } else {
                listButtonAnimate()
            }
        }

    }

    /**
     * Shared frame step for opening (offset 1 to 0) and closing (offset 0 to 1) the list in normal
     * mode. targetOffset is 0 when closed and 1 when open. While the list opens the pill narrows,
     * the list button slides onto the run button's position, and the other buttons stay hidden
     * until offset passes 0.9.
     */
    private fun listButtonUpdate(offset : Float, value: Float) {
        val targetOffset = 1f - offset


        // The list icon stays at its first frame for the first half, then plays: targetOffset 0.75
        // gives progress 0.5.
        menuBinding.viewerListButton.progress = when {
            0f <= targetOffset && targetOffset <= 0.5f -> {
                0f
            }
            else -> {
                2f * (targetOffset - 0.5f)
            }
        }

        expandOffset = accelInterpolator.getInterpolation(offset)

        // value is the full slide distance, so at targetOffset 1 the list button sits exactly on
        // the run button's x.
        listButtonTransitionX = value * decelInterpolator.getInterpolation(targetOffset)

        // Only the last tenth of the offset shows the other buttons: offset 0.95 gives alpha 0.5.
        val tempOffset = max(0f, offset - 0.9f) * 10
        runButtonAlphaOffset = tempOffset
        commentButtonAlphaOffset = tempOffset
        prevNextAlphaOffset = tempOffset

        postInvalidateOnAnimation()
    }

    /**
     * Opens the episode list in normal mode by running listButtonUpdate from 1 to 0, then marks
     * isActiveList.
     */
    private fun listButtonAnimate() {
        // with returns the animator built by apply, so the start() after the block starts it.
        with(menuBinding) {
            // Gap between the run button and the list button's untranslated x, measured before the
            // animation starts so the current translation does not change it.
            val value = viewerRunButton.x - (viewerListButton.x - viewerListButton.translationX)

            ValueAnimator.ofFloat(1f, 0f).apply {
                duration = DEFAULT_ANIMATION_DURATION
                interpolator = defaultInterpolator

                addUpdateListener { animator ->
                    listButtonUpdate(animator.animatedValue as Float, value)
                }

                doOnStart {
                    isAnimating = true

                    listButtonAlphaOffset = 1f

                    viewerListButton.progress = 0f
                }

                // Pins the open state: only the list button stays visible, and its icon stays on
                // the last frame.
                doOnEnd {
                    viewerListButton.progress = 1f

                    listButtonAlphaOffset = 1f
                    commentButtonAlphaOffset = 0f
                    runButtonAlphaOffset = 0f
                    prevNextAlphaOffset = 0f

                    isActiveList = true
                    isAnimating = false

                }
            }

        }.start()
    }

    /**
     * Closes the episode list in normal mode by running listButtonUpdate from 0 to 1, bringing the
     * pill and every button back.
     */
    private fun listButtonReverseAnimate() {

        with(menuBinding) {
            val value = viewerRunButton.x - (viewerListButton.x - viewerListButton.translationX)

            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = DEFAULT_ANIMATION_DURATION
                interpolator = defaultInterpolator

                addUpdateListener { animator ->
                    listButtonUpdate(animator.animatedValue as Float, value)
                }

                doOnStart {
                    isAnimating = true

                    listButtonAlphaOffset = 1f


                    viewerListButton.progress = 1f
                }

                doOnEnd {
                    viewerListButton.progress = 0f

                    commentButtonAlphaOffset = 1f
                    runButtonAlphaOffset = 1f
                    listButtonAlphaOffset = 1f
                    prevNextAlphaOffset = 1f


                    isActiveList = false
                    isAnimating = false
                }

            }.start()
        }
    }

    /**
     * Frame step for the list toggle in run mode; offset 0 is closed and 1 is open. During the
     * first half, targetOffset falls from 1 to 0: the side circles slide back to the centre and
     * the run button, comment button and ring fade. During the second half the list icon plays.
     * Example: offset 0.25 gives targetOffset 0.5 and places each circle half its full distance
     * out.
     */
    private fun listButtonRunModeUpdate(offset: Float, centerWith: Float, commentBgMaxWidth: Float) {
        val targetOffset = if(offset in 0f..0.5f) {
            1f - (2f * offset)
        } else {
            0f
        }

        expandOffset = 0f
        // The accelerating curve keeps the buttons near their outer spot early on: targetOffset
        // 0.5 moves them only 0.5^4 = 0.0625 of the way back from fully out.
        runModeCommentButtonTransitionX = centerWith - ((centerWith + commentBgMaxWidth) * accelInterpolator.getInterpolation(targetOffset))
        runModeListButtonTransitionX = -centerWith + ((centerWith + commentBgMaxWidth) * accelInterpolator.getInterpolation(targetOffset))

        runModeListBgTransition = (centerWith + commentBgMaxWidth) * targetOffset
        runModeCommentBgTransition = (centerWith + commentBgMaxWidth) * targetOffset

        runButtonAlphaOffset = targetOffset
        commentButtonAlphaOffset = targetOffset

        // The ring follows the same fade, so at offset 0.5 and beyond the expanded branch no
        // longer draws the run-mode circle.
        circleExpandOffset = targetOffset

        menuBinding.viewerListButton.progress = when(offset) {
            in 0f..0.5f -> {
                0f
            }
            else -> {
                2f * (offset - 0.5f)
            }
        }

        postInvalidate()
    }

    /**
     * Opens the list in run mode, running the shared step from 0 to 1, and sets isActiveList when
     * done.
     */
    private fun listButtonRunModeAnimate() {
        val centerToLeft = getRunModeCenterDistance()
        val commentBgMaxWidth = getRunModeTargetDistance()

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DEFAULT_ANIMATION_DURATION
            interpolator = defaultInterpolator

            addUpdateListener { animator ->
                listButtonRunModeUpdate(animator.animatedValue as Float, centerToLeft, commentBgMaxWidth)
            }

            doOnStart {
                isAnimating = true
            }

            doOnEnd {
                isActiveList = true
                isAnimating = false
            }
        }.start()
    }

    /**
     * Closes the list in run mode by running the shared step from 1 to 0, and clears isActiveList
     * when done.
     */
    private fun listButtonRunModeReverseAnimate() {
        val centerToLeft = getRunModeCenterDistance()
        val commentBgMaxWidth = getRunModeTargetDistance()

        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = DEFAULT_ANIMATION_DURATION
            interpolator = defaultInterpolator

            addUpdateListener { animator ->
                listButtonRunModeUpdate(animator.animatedValue as Float, centerToLeft, commentBgMaxWidth)
            }

            doOnStart {
                isAnimating = true
            }

            doOnEnd {
                isActiveList = false
                isAnimating = false
            }
        }.start()
    }

    /**
     * Toggles run mode with the matching animation; ignored while another sequence runs.
     */
    fun runButtonClicked(viewerMenuAnimateListener: ViewerMenuAnimateListener) {
        if(isAnimating) {
            return
        }

        if(isActiveRunMode) {
            runButtonReverseAnimate(viewerMenuAnimateListener)
        } else {
            runButtonAnimate(viewerMenuAnimateListener)
        }
    }

    /**
     * 800ms entry into run mode, animated from 1 to 0. During 1 to 0.75 comment, list, prev and
     * next fade out, and during 0.75 to 0.5 the pill collapses to a circle. During 0.5 to 0.25 the
     * ring grows, and during 0.25 to 0 the side circles slide out and fade in. After that the
     * progress arc fills.
     */
    private fun runButtonAnimate(viewerMenuAnimateListener: ViewerMenuAnimateListener) {
        // The arc is emptied first, so the fill animation at the end starts from zero.
        currentProgressOffset = 0f
        val centerToLeft = getRunModeCenterDistance()
        val commentBgMaxWidth = getRunModeTargetDistance()

        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 800L
            interpolator = defaultInterpolator

            addUpdateListener { animator ->
                val offset = (animator.animatedValue as Float)

                when {
                    0f <= offset && offset <= 0.25f -> {
                        val value = 1 - (offset * 4f)

                        expandOffset = 0f
                        circleExpandOffset = 1f

                        // The run-mode sentinels are replaced only in the last quarter of the
                        // time, so no side circles are drawn while the pill collapses.
                        runModeCommentButtonTransitionX = centerToLeft - ((centerToLeft + commentBgMaxWidth) * value)
                        runModeListButtonTransitionX = -centerToLeft + ((centerToLeft + commentBgMaxWidth) * value)

                        commentButtonAlphaOffset = value
                        listButtonAlphaOffset = value

                        runModeCommentBgTransition = (centerToLeft + commentBgMaxWidth) * value
                        runModeListBgTransition = (centerToLeft + commentBgMaxWidth) * value
                    }
                    0.25f <= offset && offset <= 0.5f -> {
                        expandOffset = 0f
                        // offset 0.5 gives 0 and offset 0.25 gives 1, so the ring grows during the
                        // third quarter of the time.
                        circleExpandOffset = 1 - (offset - 0.25f) * 4f

                        commentButtonAlphaOffset = 0f
                        listButtonAlphaOffset = 0f
                    }
                    0.5f <= offset && offset <= 0.75f -> {
                        expandOffset = (offset - 0.5f) * 4f
                        prevNextAlphaOffset = 0f
                    }
                    0.75f <= offset && offset <= 1.0f -> {
                        commentButtonAlphaOffset = (offset - 0.75f) * 4f
                        prevNextAlphaOffset = commentButtonAlphaOffset
                        listButtonAlphaOffset = commentButtonAlphaOffset
                        runButtonAlphaOffset = 1f
                        expandOffset = 1f

                    }
                }
                postInvalidate()
            }

            doOnStart {
                isAnimating = true

                // The mode flag flips at the start, so isActiveRunMode already reports run mode
                // while the sequence plays.
                isActiveRunMode = true
            }


            doOnEnd {
                // Fills the arc from 0 to the stored progressOffset over 400ms. This animator is
                // not kept in progressAnimator.
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 400L
                    interpolator = LinearInterpolator()

                    addUpdateListener {
                        currentProgressOffset = (it.animatedValue as Float) * progressOffset
                        postInvalidateOnAnimation()
                    }
                }.start()

                menuBinding.viewerRunButton.apply {
                    repeatCount = ValueAnimator.INFINITE
                    playAnimation()
                }

                isAnimating = false

                viewerMenuAnimateListener.onRunModeAnimated()
            }
        }.start()
    }

    /**
     * Leaves run mode by playing runButtonAnimate's phases in forward order over the given
     * duration, 800ms by default. The side circles retract, the ring shrinks, the pill widens and
     * the buttons fade back in. The end callback pins the normal layout.
     */
    private fun runButtonReverseAnimate(viewerMenuAnimateListener: ViewerMenuAnimateListener, duration: Long = 800L) {
        val centerToLeft = getRunModeCenterDistance()
        val commentBgMaxWidth = getRunModeTargetDistance()

        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            this.interpolator = defaultInterpolator

            addUpdateListener { animator ->
                val offset = (animator.animatedValue as Float)

                when {
                    0f <= offset && offset <= 0.25f -> {
                        val value = 1 - (offset * 4f)

                        expandOffset = 0f

                        runModeCommentButtonTransitionX = centerToLeft - ((centerToLeft + commentBgMaxWidth) * value)
                        runModeListButtonTransitionX = -centerToLeft + ((centerToLeft + commentBgMaxWidth) * value)

                        runModeCommentBgTransition = (centerToLeft + commentBgMaxWidth) * value
                        runModeListBgTransition = (centerToLeft + commentBgMaxWidth) * value

                        commentButtonAlphaOffset = value
                        listButtonAlphaOffset = value

                    }
                    0.25f <= offset && offset <= 0.5f -> {
                        expandOffset = 0f
                        runModeCommentButtonTransitionX = -1f
                        runModeListButtonTransitionX = -1f

                        commentButtonAlphaOffset = 0f
                        listButtonAlphaOffset = 0f

                        circleExpandOffset = 1 - (offset - 0.25f) * 4f
                    }
                    0.5f <= offset && offset <= 0.75f -> {
                        // While the pill widens, both button translations are reset to 0 so the
                        // buttons return to their layout positions under the pill.
                        expandOffset = (offset - 0.5f) * 4f

                        listButtonAlphaOffset = 0f
                        listButtonTransitionX = 0f

                        commentButtonAlphaOffset = 0f
                        commentButtonTransitionX = 0f

                        prevNextAlphaOffset = 0f

                        circleExpandOffset = 0f
                    }
                    0.75f <= offset && offset <= 1.0f -> {
                        commentButtonAlphaOffset = (offset - 0.75f) * 4f
                        prevNextAlphaOffset = commentButtonAlphaOffset
                        listButtonAlphaOffset = commentButtonAlphaOffset
                        runButtonAlphaOffset = 1f
                        expandOffset = 1f

                        circleExpandOffset = 0f
                    }
                }

                postInvalidate()
            }

            doOnStart {
                isAnimating = true

                // The run button's looping animation is stopped and rewound to its first frame
                // before anything moves.
                menuBinding.viewerRunButton.apply {
                    cancelAnimation()
                    progress = 0f
                    repeatCount = 0
                }

                isActiveRunMode = false
            }

            // Zeroes the background transitions and restores the -1 sentinels, so onDraw stops
            // drawing side circles and every button is back at full alpha.
            doOnEnd {
                isAnimating = false


                runModeListBgTransition = 0f
                runModeCommentBgTransition = 0f

                runModeCommentButtonTransitionX = -1f
                commentButtonTransitionX = 0f

                runModeListButtonTransitionX = -1f
                listButtonTransitionX = 0f

                commentButtonAlphaOffset = 1f
                prevNextAlphaOffset = 1f
                listButtonAlphaOffset = 1f

                runButtonAlphaOffset = 1f

                expandOffset = 1f

                circleExpandOffset = 0f

                viewerMenuAnimateListener.onRunModeAnimated()
            }

        }.start()
    }

    /**
     * Only reports the click to the listener while no sequence runs.
     */
    fun commentButtonClicked(listener: ViewerMenuAnimateListener) {
        if(isAnimating) {
            return
        }

        listener.onCommentAnimated()

    }

    fun isActiveRunMode() : Boolean {
        return isActiveRunMode
    }

    /**
     * Only sets the flag; nothing is redrawn, but later show, hide and click calls take the
     * run-mode paths.
     */
    fun setActiveRunMode() {
        isActiveRunMode = true
    }

    /**
     * Leaves run mode at once without animating: it removes the side circles, resets the button
     * translations and list icon, and stops and rewinds the run button animation. Alphas and
     * expandOffset are left as they are.
     */
    fun inactiveRunMode() {
        if(!isActiveRunMode)
            return

        isActiveRunMode = false

        runModeListButtonTransitionX = -1f
        runModeCommentButtonTransitionX = -1f

        commentButtonTransitionX = 0f
        listButtonTransitionX = 0f

        menuBinding.viewerListButton.progress = 0f
        menuBinding.viewerRunButton.cancelAnimation()
        menuBinding.viewerRunButton.progress = 0f
        menuBinding.viewerRunButton.repeatCount = 0
    }

    /**
     * Leaves run mode while the list is shown. listButtonTransitionX takes the button's current
     * translation, so onDraw keeps the list button where it already is instead of moving it.
     */
    fun inactiveRunModeShowingEpisodeList() {
        if(!isActiveRunMode)
            return

        isActiveRunMode = false

        runModeListBgTransition = 0f
        runModeCommentBgTransition = 0f
        runModeCommentButtonTransitionX = -1f
        commentButtonTransitionX = 0f
        runModeListButtonTransitionX = -1f
        listButtonTransitionX = menuBinding.viewerListButton.translationX

        menuBinding.viewerRunButton.cancelAnimation()
        menuBinding.viewerRunButton.progress = 0f
        menuBinding.viewerRunButton.repeatCount = 0
    }

    /**
     * Sets the menu state without animation. The flags change at once, but the offsets wait in
     * sizeChangedReservedAction, which onSizeChanged runs once the geometry exists. requestLayout
     * at the end asks for a new layout, and the queued action runs only when onSizeChanged is
     * called.
     */
    fun setVisibilityDirectly(visible : Boolean, activeRunMode: Boolean, listShown : Boolean) {

        isShownMenuView = visible

        isActiveRunMode = activeRunMode
        isAnimating = false

        // Read now, before the layout the action waits for, and captured by the run-mode actions
        // below.
        val centerToLeft = getRunModeCenterDistance()
        val commentBgMaxWidth = getRunModeTargetDistance()

        if(listShown) {
            isActiveList = true

            if(activeRunMode) {
                // List open in run mode: the list circle sits at the centre with its icon on the
                // last frame, while the run and comment buttons are hidden.
                sizeChangedReservedAction = {
                    menuBinding.viewerListButton.progress = 1f

                    expandOffset = 0f

                    runModeCommentButtonTransitionX = centerToLeft
                    runModeListButtonTransitionX = -centerToLeft

                    runModeCommentBgTransition = (centerToLeft + commentBgMaxWidth)
                    runModeListBgTransition = centerToLeft + commentBgMaxWidth

                    runButtonAlphaOffset = 0f
                    commentButtonAlphaOffset = 0f

                    circleExpandOffset = 0f

                    postInvalidate()
                }
            } else {

                // List open in normal mode: the pill is collapsed and the list button is shifted
                // left by the centre distance, which is measured when the action runs.
                sizeChangedReservedAction = {

                    menuBinding.viewerListButton.progress = 0f

                    expandOffset = 0f

                    listButtonTransitionX = -getRunModeCenterDistance()

                    runButtonAlphaOffset = 0f
                    commentButtonAlphaOffset = 0f
                    prevNextAlphaOffset = 0f

                    postInvalidate()
                }
            }
        } else {

            // Made visible right away; the layout itself waits for the queued action.
            if(visible) {
                setVisibility(VISIBLE)

                if(activeRunMode) {
                    // Run mode shown with the list closed: ring fully grown and both side circles
                    // fully out. The comment button is translated by minus the target distance,
                    // and the list button by plus the target distance.
                    sizeChangedReservedAction = {
                        menuBinding.viewerListButton.progress = 0f

                        expandOffset = 0f
                        circleExpandOffset = 1f

                        runModeCommentButtonTransitionX = centerToLeft - (commentBgMaxWidth + centerToLeft)
                        runModeListButtonTransitionX = -centerToLeft + (centerToLeft + commentBgMaxWidth)

                        runModeCommentBgTransition = (centerToLeft + commentBgMaxWidth)
                        runModeListBgTransition = centerToLeft + commentBgMaxWidth

                        commentButtonAlphaOffset = 1f
                        listButtonAlphaOffset = 1f
                        isZeroScale = false

                        runButtonAlphaOffset = 1f

                        scaleOffset = 1f

                        postInvalidate()
                    }

                } else {
                    // Normal mode fully shown: widened pill with every button at full alpha.
                    sizeChangedReservedAction = {
                        menuBinding.viewerListButton.progress = 0f

                        isZeroScale = false
                        scaleOffset = 1f
                        expandOffset = 1f

                        runButtonAlphaOffset = 1f
                        listButtonAlphaOffset = 1f
                        commentButtonAlphaOffset = 1f

                        prevNextAlphaOffset = 1f

                        postInvalidate()
                    }
                }

            } else {

                // Hidden: everything zeroed and rotation stopped, and the view is set GONE only
                // when the queued action runs.
                sizeChangedReservedAction = {
                    menuBinding.viewerListButton.progress = 0f

                    commentButtonAlphaOffset = 0f
                    listButtonAlphaOffset = 0f
                    runButtonAlphaOffset = 0f
                    expandOffset = 0f

                    isZeroScale = true
                    isAnimating = false

                    scaleOffset = 0f

                    cancelGradientAnimation()

                    setVisibility(GONE)

                    if(activeRunMode) {

                        // In run mode, the -1 sentinels stop onDraw from drawing side circles and
                        // the ring is cleared.
                        runModeCommentButtonTransitionX = -1f
                        runModeListButtonTransitionX = -1f

                        runModeCommentBgTransition = -1f
                        runModeListBgTransition = -1f

                        circleExpandOffset = 0f

                    } else {

                        prevNextAlphaOffset = 0f

                    }

                    postInvalidate()
                }
            }
        }

        requestLayout()
    }

    /**
     * Follows a pull gesture. During 0 to 0.5 every button fades out: offset 0.25 gives alpha 0.5.
     * During 0.5 to 1 the pill collapses to a circle while the gradient border thickens by up to
     * 4dp: offset 0.75 gives expandOffset 0.5 and an inset of 2dp. Offsets outside 0 to 1 change
     * nothing but still redraw.
     */
    fun setPullToNextEpisodeOffset(offset : Float) {
        when {
            0f <= offset && offset <= 0.5f -> {

                val innerOffset = 1f - (2 * offset)

                prevNextAlphaOffset = innerOffset
                commentButtonAlphaOffset = innerOffset
                listButtonAlphaOffset = innerOffset

                runButtonAlphaOffset = innerOffset

                expandOffset = 1f
                circleStrokeExpandWidth = 0f
            }
            0.5f <= offset && offset <= 1.0f -> {
                prevNextAlphaOffset = 0f
                commentButtonAlphaOffset = 0f
                listButtonAlphaOffset = 0f

                runButtonAlphaOffset = 0f

                val innerOffset = (offset - 0.5f) * 2

                expandOffset = 1f - innerOffset
                circleStrokeExpandWidth = innerOffset * 4.dpToPxFloat()
            }
        }

        postInvalidate()
    }

    fun isAnimating() = isAnimating


    /**
     * Distance from the comment button's untranslated x to the run button's x. It is cached in the
     * shared companion field once it reaches 1px, so later layout changes do not update it.
     */
    private fun getRunModeCenterDistance() : Float {
        return with(menuBinding) {
            if(runModeCenterDistance < 1) { // set default
                runModeCenterDistance = viewerRunButton.x - (viewerCommentButton.x - viewerCommentButton.translationX)
            }

            runModeCenterDistance
        }
    }

    /**
     * Gap between the comment button's untranslated x and the prev button's x, less 15dp; cached
     * the same way as the centre distance.
     */
    private fun getRunModeTargetDistance(): Float {
        return with(menuBinding) {
            if(runModeTargetDistance < 1) {
                runModeTargetDistance = viewerCommentButton.x - viewerCommentButton.translationX - viewerPrevButton.x - 15.dpToPxFloat()
            }

            runModeTargetDistance
        }
    }

    /**
     * Unbinds the layout and stops the progress and gradient animators so their update listeners
     * stop invalidating this view.
     */
    fun destroy() {
        menuBinding.unbind()
        progressAnimator?.cancel()
        progressAnimator = null
        gradientAnimator?.cancel()
        gradientAnimator = null
    }
}
