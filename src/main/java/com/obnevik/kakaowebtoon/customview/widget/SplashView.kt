/*
 * Draws a full-screen splash in two phases: a logo made of four filled quadrilaterals morphs into
 * a single bar, and then a rounded rectangle grows out of it while the background and the
 * rectangle fade out. The two phases are driven separately. setIconOffset picks a pair of path
 * keyframes and an eased fraction between them. setTransitionOffset pins the icon at its end and
 * drives the rectangle and the two alpha fades. onSizeChanged must run before drawing, because it
 * builds the logo matrix and the start and target rectangles that onDraw interpolates between.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator

import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.core.graphics.PathParser

import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.customview.drawable.PathDataEvaluator

import kotlin.jvm.JvmOverloads

class SplashView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Three curves read the same transition fraction. They set the rectangle's position and size,
     * the fade of the icon colour and the fade of the background colour.
     */
    private val transitionInterpolator = AccelerateDecelerateInterpolator()
    private val iconAlphaInterpolator = DecelerateInterpolator(1f)
    private val bgAlphaInterpolator = AccelerateInterpolator(2f)

    var isAnimated = false
        private set

    private val mLogoPath = Path()
    private val renderPath = Path()
    private val targetRect = RectF()
    private val startRect = RectF()
    private val viewRect = RectF()
    private val renderRect = RectF()
    private val logoMatrix = Matrix()
    /**
     * Keyframes: 0 is the full logo, 1 the intermediate shape and 2 the single bar. All three
     * strings use the same command sequence (four subpaths of M, three L and z), so their node
     * arrays pair up node for node.
     */
    private val mPathDatas: Array<Array<PathParser.PathDataNode>?> = arrayOfNulls(3)
    private var mCurrentPathData: Array<PathParser.PathDataNode>? = null
    private val mPathEvaluator = PathDataEvaluator()
    private val splashInterpolator = SplashInterpolator()
    private var iconOffset = 0f
    private var transitionOffset = 0f
    private var iconAlphaOffset = 0f
    private var bgAlphaOffset = 0f
    /**
     * Every path coordinate is in this 142 by 53 unit space, and onSizeChanged scales it to
     * pixels.
     */
    private val viewportWidth = 142f
    private val viewportHeight = 53f
    private val kakaowebtoonSplashLogo = "M 0 53 L 26 53 L 26 0 L 0 0 z\n" +
            "M 26 53 L 52 53 L 71 0 L 45 0 z\n" +
            "M 90 53 L 116 53 L 97 0 L 71 0 z\n" +
            "M 116 53 L 142 53 L 142 0 L 116 0 z"

    private val kakaowebtoonSplashLogoFrame1 = "M 26 53 L 52 53 L 71 0 L 45 0 z\n" +
            "M 26 53 L 52 53 L 71 0 L 45 0 z\n" +
            "M 90 53 L 116 53 L 97 0 L 71 0 z\n" +
            "M 90 53 L 116 53 L 97 0 L 71 0 z"

    private val kakaowebtoonSplashLogoFrame2 = "M 58 53 L 84 53 L 84 0 L 58 0 z\n" +
            "M 58 53 L 84 53 L 84 0 L 58 0 z\n" +
            "M 58 53 L 84 53 L 84 0 L 58 0 z\n" +
            "M 58 53 L 84 53 L 84 0 L 58 0 z"


    /**
     * This is the keyframe pair the current morph runs between. It is swapped by setIconOffset at
     * the 0.6 split.
     */
    private var mStartPathData: Array<PathParser.PathDataNode>? = null
    private var mEndPathData: Array<PathParser.PathDataNode>? = null

    private val bgColor: Int
    private val iconColor: Int
    private val iconWidth: Float
    private val iconHeight: Float
    private val transitionMaxWidth: Float
    private val radius: Float
    private val rectRatio: Float
    private val transitionViewHorizontalMargin: Float
    private val transitionViewTopMargin: Float
    private val renderPaint: Paint

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SplashView)
        bgColor = ta.getColor(R.styleable.SplashView_sv_bg_color, 0xff000000.toInt())
        iconColor = ta.getColor(R.styleable.SplashView_sv_splash_color, 0xffffffff.toInt())
        iconWidth = ta.getDimension(R.styleable.SplashView_sv_content_width, 120f)
        iconHeight = ta.getDimension(R.styleable.SplashView_sv_content_height, 30f)
        transitionMaxWidth = ta.getDimension(R.styleable.SplashView_sv_transition_max_width, 1000f)
        radius = ta.getDimension(R.styleable.SplashView_sv_transition_radius, 0f)
        rectRatio = ta.getFloat(R.styleable.SplashView_sv_transition_ratio, 1.0f)
        transitionViewHorizontalMargin = ta.getDimension(R.styleable.SplashView_sv_transition_view_horizontal_margin, 0f)
        transitionViewTopMargin = ta.getDimension(R.styleable.SplashView_sv_transition_view_top_margin, 0f)
        // testOffset is read only to preview a frame in the layout editor.
        val testOffset = ta.getFloat(R.styleable.SplashView_sv_test_offset, 0.0f)
        ta.recycle()

        renderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        renderPaint.color = iconColor
        renderPaint.style = Paint.Style.FILL

        mPathDatas[0] = PathParser.createNodesFromPathData(kakaowebtoonSplashLogo)
        mPathDatas[1] = PathParser.createNodesFromPathData(kakaowebtoonSplashLogoFrame1)
        mPathDatas[2] = PathParser.createNodesFromPathData(kakaowebtoonSplashLogoFrame2)

        mStartPathData = mPathDatas[0]
        mEndPathData = mPathDatas[1]


        // Values up to 1 preview the icon morph, and larger values preview the transition. For
        // example, 1.5 shows the icon at its end and the transition at 0.5.
        if (isInEditMode) {
            if (testOffset <= 1.0f) {
                iconOffset = testOffset
                setIconOffset(iconOffset)
            } else {
                setIconOffset(1.0f)
                setTransitionOffset(testOffset - 1.0f)
            }
        }
    }

    /**
     * The start colour's alpha fades linearly to zero, and RGB is kept. For example, offset 0.25
     * on alpha 255 gives 191.25, which is truncated to 191.
     */
    @ColorInt
    private fun evaluateColorAlpha(offset: Float, @ColorInt startColor: Int): Int {
        val startA = Color.alpha(startColor).toFloat()
        val endA = 0f
        return Color.argb((startA + (endA - startA) * offset).toInt(),
                Color.red(startColor), Color.green(startColor), Color.blue(startColor))
    }

    /**
     * The eased iconOffset is passed as the fraction between the current start and end keyframes.
     * The path is rebuilt from scratch on every draw.
     */
    private fun evaluatePath(resultPath: Path) {
        resultPath.reset()
        mCurrentPathData = mPathEvaluator.evaluate(iconOffset, mStartPathData, mEndPathData)
        PathParser.PathDataNode.nodesToPath(mCurrentPathData, resultPath)
    }

    /**
     * Each edge is interpolated linearly: 0 gives startRect (the bar's box) and 1 gives
     * targetRect.
     */
    private fun evaluateRect(resultRect: RectF) {
        resultRect.left = startRect.left + (targetRect.left - startRect.left) * transitionOffset
        resultRect.top = startRect.top + (targetRect.top - startRect.top) * transitionOffset
        resultRect.right = startRect.right + (targetRect.right - startRect.right) * transitionOffset
        resultRect.bottom = startRect.bottom + (targetRect.bottom - startRect.bottom) * transitionOffset
    }

    override fun onDraw(canvas: Canvas) {
        evaluatePath(mLogoPath)

        // This is true once setTransitionOffset has run, or when the icon curve reaches exactly 1.
        val isFinal = iconOffset == 1f

        canvas.save()

        if (isFinal) {
            val currentRadius = radius * transitionOffset
            evaluateRect(renderRect)

            // Under EVEN_ODD the rounded rect and the view rect overlap only inside renderRect.
            // That leaves a hole, so the background fills only the area around the growing
            // rectangle.
            renderPath.fillType = Path.FillType.EVEN_ODD
            renderPath.reset()
            renderPath.addRoundRect(renderRect, currentRadius, currentRadius, Path.Direction.CW)
            renderPath.addRect(viewRect, Path.Direction.CW)

            renderPaint.color = evaluateColorAlpha(bgAlphaOffset, bgColor)
            canvas.drawPath(renderPath, renderPaint)

            renderPaint.color = evaluateColorAlpha(iconAlphaOffset, iconColor)
            canvas.drawRoundRect(renderRect, currentRadius, currentRadius, renderPaint)
        } else {
            renderPaint.color = bgColor
            canvas.drawRect(viewRect, renderPaint)

            // The logo is copied before transforming, so mLogoPath stays in viewport units for the
            // next evaluatePath.
            renderPath.fillType = Path.FillType.WINDING
            renderPath.reset()
            renderPath.addPath(mLogoPath)
            renderPath.transform(logoMatrix)

            renderPaint.color = iconColor
            canvas.drawPath(renderPath,renderPaint)
        }

        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewRect.set(0f, 0f, w.toFloat(), h.toFloat())

        // Horizontal margins set the width unless that exceeds transitionMaxWidth, which then
        // centres the rectangle. For example, w 1080 with no margin and a max of 1000 gives
        // 40..1040. The height is that width times rectRatio.
        var left = transitionViewHorizontalMargin
        var right = w - transitionViewHorizontalMargin
        var currentWidth = right - left
        if (currentWidth > transitionMaxWidth) {
            left = (w - transitionMaxWidth) / 2
            right = left + transitionMaxWidth
            currentWidth = right - left
        }
        val top = transitionViewTopMargin
        val bottom = top + currentWidth * rectRatio

        targetRect.set(left, top, right, bottom)

        // The scale is uniform and set by width alone (iconWidth / 142). The icon is centred using
        // iconWidth and iconHeight.
        val scale = iconWidth / viewportWidth
        val translateY = (h - iconHeight) / 2
        val translateX = (w - iconWidth) / 2

        logoMatrix.reset()
        logoMatrix.setScale(scale, scale)
        logoMatrix.postTranslate(translateX, translateY)


        // The box comes from the bar keyframe's first subpath: node 0 is M 58 53 and node 2 is L
        // 84 0. That gives 26 by 53 units, which is about 22 by 44.8 px at the default scale of
        // 120/142. The box is centred in the view.
        mPathDatas[2]?.apply {
            val firstStartData = mPathDatas[2]!![0]
            val firstEndData = mPathDatas[2]!![2]

            val endX = firstEndData.mParams[0]
            val firstX = firstStartData.mParams[0]


            val endY = firstStartData.mParams[1]
            val firstY = firstEndData.mParams[1]

            val scaleWidth = (endX - firstX) * scale
            val scaleHeight = (endY - firstY) * scale

            startRect.left = (w - scaleWidth) / 2
            startRect.top = (h - scaleHeight) / 2
            startRect.right = startRect.left + scaleWidth
            startRect.bottom = startRect.top + scaleHeight
        }
    }

    @Keep
    fun setIconOffset(offset: Float) {
        // Below 0.6 the morph goes from logo to intermediate, and above it from intermediate to
        // bar. This split matches the one in SplashInterpolator, so iconOffset restarts from 0 for
        // each pair.
        iconOffset = splashInterpolator.getInterpolation(offset)
        if (offset < 0.6f) {
            mStartPathData = mPathDatas[0]
            mEndPathData = mPathDatas[1]
        } else {
            mStartPathData = mPathDatas[1]
            mEndPathData = mPathDatas[2]
        }

        postInvalidateOnAnimation()
    }


    @Keep
    fun setTransitionOffset(offset: Float) {
        // iconOffset is forced to 1 so onDraw takes the transition branch. The background fade
        // waits for the second half. For example, offset 0.75 remaps to 0.5, and
        // AccelerateInterpolator(2) gives 0.5^4 = 0.0625.
        iconOffset = 1f
        transitionOffset = transitionInterpolator.getInterpolation(offset)
        iconAlphaOffset = iconAlphaInterpolator.getInterpolation(offset)
        bgAlphaOffset = if (offset < 0.5f) 0.0f else bgAlphaInterpolator.getInterpolation((offset - 0.5f) * 2)
        postInvalidateOnAnimation()
    }

    /**
     * The 0..1 input is split into two eased segments that each restart at 0. For example, 0.3
     * feeds 0.5 into the first curve, and 0.8 feeds (0.8-0.6)/0.4 = 0.5 into the second.
     */
    class SplashInterpolator : LinearInterpolator()  {
        var FIRST_INTERPOLATOR: Interpolator = PathInterpolator(1f, 0f, 0.925f, 0.220f)
        var SECOND_INTERPOLATOR: Interpolator = PathInterpolator(1f, 0f, 1.000f, 0.150f)
        override fun getInterpolation(input: Float): Float {
            var animatedValue = input
            val interpolator: TimeInterpolator
            var duration = 0.6f
            if (input < duration) {
                interpolator = FIRST_INTERPOLATOR
            } else {
                interpolator = SECOND_INTERPOLATOR
                animatedValue -= duration
                duration = 0.4f
            }
            return interpolator.getInterpolation(animatedValue / duration)
        }
    }

}
