/*
 * Draws a filled vector graphic from path-data strings and morphs it between shapes as a single
 * 0–1 offset changes. setAnimateOffset splits that offset into an expand phase and a collapse
 * phase. onDraw morphs the four-bar icon while only the expand phase is active, and once collapse
 * starts it draws the combined path inside a widening clip plus a separate morphing pair of bars.
 * onSizeChanged must run before drawing is meaningful, since it builds the scale matrices from
 * kWidth and the measured height. Both draw branches share one PathDataEvaluator, whose reusable
 * node buffer holds each frame's interpolated shape.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.graphics.PathParser
import com.obnevik.kakaowebtoon.customview.R
import kotlin.math.abs
import kotlin.ranges.coerceAtMost

/**
 * PathParser's node-level methods (createNodesFromPathData, canMorph, deepCopyNodes,
 * interpolatePathDataNode) are marked restricted in androidx, so the lint suppression is needed.
 */
@SuppressLint("RestrictedApi")
class KakaoWebtoonPathView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * These SVG path strings are shared by all instances, and every view parses them again in
     * init. Each morph pair must share the same command sequence and parameter counts, or
     * PathDataEvaluator throws.
     */
    companion object {

        private val pathIcoStr =
            "M1,14.731 L7.553,14.731 7.553,1.269 1,1.269z\n" +
                    "M7.553,14.731 L14.106,14.731 19.007,1.269 12.454,1.269z\n" +
                    "M23.908,14.731 L30.461,14.731 25.56,1.269 19.007,1.269z\n" +
                    "M30.461,14.731 L37.014,14.731 37.014,1.269 30.461,1.269z"

        private val pathIcoStartStr =
            "M12.454,14.731 L19.007,14.731 19.007,1.269 12.454,1.269z\n" +
                    "M12.454,14.731 L19.007,14.731 19.007,1.269 12.454,1.269z\n" +
                    "M19.007,14.731 L25.56,14.731 25.56,1.269 19.007,1.269z\n" +
                    "M19.007,14.731 L25.56,14.731 25.56,1.269 19.007,1.269z"

        private val pathStartLineStr =
            "M0.491,15.212 L4.49,15.212 4.49,0.788 0.491,0.788z\n" +
                    "M182.981,15.211 L187.001,15.211 187.001,0.788 183.128,0.788z\n" +
                    "M0.491,15.212 L4.49,15.212 4.49,0.788 0.491,0.788z\n" +
                    "M182.981,15.211 L187.001,15.211 187.001,0.788 183.128,0.788z"

        private val pathEndLineStr =
            "M86.947,14.731 L93.5,14.731 93.5,1.269 86.947,1.269z\n" +
                    "M93.5,14.731 L100.053,14.731 100.053,1.269 93.5,1.269z\n" +
                    "M86.947,14.731 L93.5,14.731 93.5,1.269 86.947,1.269z\n" +
                    "M93.5,14.731 L100.053,14.731 100.053,1.269 93.5,1.269z"

        private val pathKStr =
            "M0.491,15.212L4.49,15.212 4.49,0.788 0.491,0.788z\n" +
                    "M13.707,0.788 L9.444,0.788 4.875,8 9.069,8z\n" +
                    "M9.069,8 L4.875,8 9.678,15.212 14.132,15.212z"

        private val pathAstr =
            "M20.524,9.7l1.671,-4.44 1.672,4.44h-3.343z\n" +
                    "M20.228,0.789l-5.713,14.424h3.934l0.923,-2.452h5.647l0.923,2.452h3.934L24.163,0.788h-3.935z"

        private val pathKstr1 =
            "M30.988,15.212L34.987,15.212 34.987,0.788 30.988,0.788z\n" +
                    "M44.205,0.788L39.941,0.788 35.372,8.002 40.175,15.212 44.629,15.212 39.566,8.002z"

        private val pathAstr1 =
            "M50.884,9.7l1.671,-4.44 1.672,4.44h-3.343z\n" +
                    "M50.588,0.789l-5.713,14.424h3.934l0.923,-2.452h5.647l0.923,2.452h3.934L54.523,0.788h-3.935z"

        private val pathOstr =
            "M 7.864, 7.864\n" +
                    "m 52.42,0\n" +
                    "a 5.35,5.15 0 1,0 15.57,0\n" +
                    "a 5.35,5.05 0 1,0 -15.57,0\n" +
                    "M 5.964, 7.864\n" +
                    "m 58.27,0\n" +
                    "a 3.05,2.90 0 1,0 7.8,0\n" +
                    "a 3.05,2.90 0 1,0 -7.8,0z"

        private val pathWstr =
            "M95.198,8.893L93.155,0.788 91.483,0.788 89.811,0.788 87.768,8.893 85.694,0.788 81.546,0.788 85.718,15.211 89.385,15.211 91.483,7.13 93.581,15.211 97.248,15.211 101.42,0.788 97.273,0.788z"

        private val pathEstr =
            "M106.882,9.649L112.531,9.649 112.531,6.269 106.882,6.269 106.882,4.057 113.039,4.057 113.039,0.788 102.904,0.788 102.904,15.212 113.081,15.212 113.081,11.931 106.882,11.931z"

        private val pathBstr =
            "M122.221,11.79c-0.333,0.24 -0.771,0.361 -1.315,0.361h-2.234L118.672,9.205h2.234c0.544,0 0.982,0.121 1.315,0.363 0.334,0.242 0.501,0.612 0.501,1.11 0,0.5 -0.167,0.87 -0.5,1.111z\n" +
                    "M118.709,3.823h1.745c0.42,0 0.773,0.106 1.06,0.318 0.287,0.211 0.43,0.536 0.43,0.974 0,0.438 -0.143,0.764 -0.43,0.975 -0.287,0.212 -0.64,0.317 -1.06,0.317h-1.745L118.709,3.823z\n" +
                    "M123.977,7.485c0.493,-0.275 0.895,-0.65 1.206,-1.123 0.31,-0.474 0.465,-1.02 0.465,-1.638 0,-0.619 -0.12,-1.171 -0.36,-1.659 -0.24,-0.487 -0.57,-0.9 -0.994,-1.236 -0.423,-0.337 -0.924,-0.594 -1.502,-0.773 -0.579,-0.178 -1.207,-0.268 -1.884,-0.268h-5.903v14.424h6.136c0.847,0 1.605,-0.1 2.275,-0.3 0.67,-0.198 1.238,-0.483 1.703,-0.854 0.466,-0.371 0.822,-0.821 1.069,-1.35 0.246,-0.528 0.37,-1.123 0.37,-1.782 0,-0.824 -0.219,-1.532 -0.656,-2.122 -0.437,-0.591 -1.079,-1.03 -1.925,-1.32z"

        private val pathTstr =
            "M127.11,4.415L130.771,4.415 130.771,15.212 134.749,15.212 134.749,4.415 138.409,4.415 138.409,0.788 127.11,0.788z"

        private val pathOstr1 =
            "M 7.864, 7.864\n" +
                    "m 131.25,0\n" +
                    "a 5.35,5.15 0 1,0 15.57,0\n" +
                    "a 5.35,5.05 0 1,0 -15.57,0\n" +
                    "M 5.964, 7.864\n" +
                    "m 137.00,0\n" +
                    "a 3.05,2.90 0 1,0 7.8,0\n" +
                    "a 3.05,2.90 0 1,0 -7.8,0z"

        private val pathOstr2 =
            "M 7.864, 7.864\n" +
                    "m 148.12,0\n" +
                    "a 5.35,5.15 0 1,0 15.57,0\n" +
                    "a 5.35,5.05 0 1,0 -15.57,0\n" +
                    "M 5.964, 7.864\n" +
                    "m 153.90,0\n" +
                    "a 3.05,2.90 0 1,0 7.8,0\n" +
                    "a 3.05,2.90 0 1,0 -7.8,0z"

        private val pathNstr =
            "M183.128,0.788 L183.128,9.051 177.437,0.788 173.374,0.788 173.374,15.211 177.246,15.211 177.246,7.031 182.981,15.211 187.001,15.211 187.001,0.788z"
    }

    /**
     * Built once in init and never transformed itself. Each frame copies it into drawPath before
     * transforming, so the scale is not applied again and again.
     */
    private val pathKakaoWebtoon = Path()
    private val drawPath = Path()

    /**
     * One evaluator per view, so its node buffer is shared between the icon morph and the collapse
     * morph.
     */
    private val pathEvaluator = PathDataEvaluator()

    private val pathKPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pathPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * pathKMatrix only scales and pads, while pathMatrix also shifts x by half the kWidth/orgWidth
     * difference. Both stay identity until onSizeChanged runs.
     */
    private val pathKMatrix = Matrix()
    private val pathMatrix = Matrix()

    /**
     * The icon coordinates lie within this box, from about 1 to 37 on x and 1.269 to 14.731 on y,
     * so scaling it to fit kWidth and the height fits the icon.
     */
    private val viewportWidth = 38f
    private val viewportHeight = 16f

    private var scale = 1.0f

    /**
     * Each value runs from 0 to 1. With collapseOffset above zero onDraw takes the collapse
     * branch, and otherwise expandOffset drives the icon morph.
     */
    private var animateOffset = 0f
    private var collapseOffset = 0f
    private var expandOffset = 0f

    private val defaultColor = Color.WHITE
    /**
     * The negative attribute in the second entry matches the not-selected state. getColorForState
     * falls back to white when the list has no entry for a state.
     */
    private val colorState =
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected))

    /**
     * getDimension returns pixels. If the attributes are missing, orgWidth is 0 and kWidth falls
     * back to a raw 16 px.
     */
    private val orgWidth: Float
    private val kWidth: Float
    private val colorStateList: ColorStateList

    /**
     * Parsed from the pairs above. Each pair is passed to the evaluator together as start and end.
     */
    private var pathNodeStart: Array<PathParser.PathDataNode>
    private var pathNodeEnd: Array<PathParser.PathDataNode>
    private var pathNodeIcoWStart: Array<PathParser.PathDataNode>
    private var pathNodeIcoW: Array<PathParser.PathDataNode>

    private val startLineWidth: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        4f,
        resources.displayMetrics
    )

    init {
        // The view reads only its own styleable, and the recycle below must come after every read.
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.KakaoWebtoonPathView
        )

        orgWidth = typedArray.getDimension(R.styleable.KakaoWebtoonPathView_kwpv_org_width, 0f)
        kWidth = typedArray.getDimension(R.styleable.KakaoWebtoonPathView_kwpv_k_width, 16f)
        // If the color attribute is missing, getColorStateList returns null, so a single-color
        // white list is used.
        colorStateList = typedArray.getColorStateList(R.styleable.KakaoWebtoonPathView_kwpv_k_color)
            ?: ColorStateList.valueOf(Color.WHITE)
        val progress =
            typedArray.getFloat(R.styleable.KakaoWebtoonPathView_kwpv_progress_offset_for_debug, 0f)

        typedArray.recycle()

        // Applies the debug progress before the paths are parsed. This is harmless, because it
        // only stores offsets and schedules a redraw.
        setAnimateOffset(progress)

        pathPaint.style = Paint.Style.FILL
        pathPaint.color = Color.WHITE

        pathKPaint.style = Paint.Style.FILL
        pathKPaint.color = Color.WHITE

        pathNodeStart = PathParser.createNodesFromPathData(pathStartLineStr)
        pathNodeEnd = PathParser.createNodesFromPathData(pathEndLineStr)
        pathNodeIcoWStart = PathParser.createNodesFromPathData(pathIcoStartStr)
        pathNodeIcoW = PathParser.createNodesFromPathData(pathIcoStr)

        // With even-odd fill, inner contours nested in an outer one, like the second oval in the O
        // strings, render as holes. set() copies this fill type into pathKakaoWebtoon, and addPath
        // leaves it unchanged.
        val path0 = PathParser.createPathFromPathData(pathKStr).also {
            it.fillType = Path.FillType.EVEN_ODD
        }
        pathKakaoWebtoon.set(path0)

        val pathA = PathParser.createPathFromPathData(pathAstr).also {
            it.fillType = Path.FillType.EVEN_ODD
        }
        pathKakaoWebtoon.addPath(pathA)

        val pathK = PathParser.createPathFromPathData(pathKstr1).also {
            it.fillType = Path.FillType.EVEN_ODD
        }
        pathKakaoWebtoon.addPath(pathK)

        val pathA1 = PathParser.createPathFromPathData(pathAstr1).also {
            it.fillType = Path.FillType.EVEN_ODD
        }
        pathKakaoWebtoon.addPath(pathA1)

        val pathO = PathParser.createPathFromPathData(pathOstr).also {
            it.fillType = Path.FillType.EVEN_ODD
        }
        pathKakaoWebtoon.addPath(pathO)

        val pathW = PathParser.createPathFromPathData(pathWstr).also {
            it.fillType = Path.FillType.EVEN_ODD
        }
        pathKakaoWebtoon.addPath(pathW)

        val pathE = PathParser.createPathFromPathData(pathEstr).also {
            it.fillType = Path.FillType.EVEN_ODD
        }
        pathKakaoWebtoon.addPath(pathE)

        val pathB = PathParser.createPathFromPathData(pathBstr).also {
            it.fillType = Path.FillType.EVEN_ODD
        }
        pathKakaoWebtoon.addPath(pathB)

        val pathT = PathParser.createPathFromPathData(pathTstr).also {
            it.fillType = Path.FillType.EVEN_ODD
        }
        pathKakaoWebtoon.addPath(pathT)

        val pathO1 = PathParser.createPathFromPathData(pathOstr1).also {
            it.fillType = Path.FillType.EVEN_ODD
        }
        pathKakaoWebtoon.addPath(pathO1)

        val pathO2 = PathParser.createPathFromPathData(pathOstr2).also {
            it.fillType = Path.FillType.EVEN_ODD
        }
        pathKakaoWebtoon.addPath(pathO2)

        val pathN = PathParser.createPathFromPathData(pathNstr).also {
            it.fillType = Path.FillType.EVEN_ODD
        }
        pathKakaoWebtoon.addPath(pathN)
    }

    override fun onDraw(canvas: Canvas) {
        // The collapse branch replaces the icon entirely, because it returns before the icon
        // morph. At exactly 0 only the icon is drawn.
        if (collapseOffset > 0f) {
            val centerW = measuredWidth / 2f
            // The same half-difference that pathMatrix uses for its x shift, so the clip stays
            // centered on the shifted graphic.
            val diffWidth = (kWidth - orgWidth) / 2f

            canvas.save()

            // Reveal the wordmark outward from the center as the collapse progresses
            val clipOffset = (centerW + abs(diffWidth) - paddingStart) * collapseOffset
            canvas.clipRect(centerW - clipOffset, 0f, centerW + clipOffset, measuredHeight.toFloat())

            drawPath.reset()
            drawPath.set(pathKakaoWebtoon)
            drawPath.transform(pathMatrix)
            canvas.drawPath(drawPath, pathPaint)

            // Restoring here limits the clip to the combined path. The morphing bars drawn next
            // are not clipped.
            canvas.restore()

            drawPath.reset()
            // The arguments are reversed relative to the field names. A collapseOffset of 0 gives
            // pathEndLineStr's rectangles and 1 gives pathStartLineStr's.
            val nodeArray = pathEvaluator.evaluate(
                collapseOffset,
                pathNodeEnd,
                pathNodeStart
            )
            // reset() above removes the previous contours from the reused path, so nodesToPath
            // starts from an empty path.
            PathParser.PathDataNode.nodesToPath(nodeArray, drawPath)
            drawPath.transform(pathMatrix)
            // drawPath kept the even-odd fill copied from pathKakaoWebtoon, because reset() clears
            // contours but not fill type, so nonzero fill is set back here.
            drawPath.fillType = Path.FillType.WINDING
            canvas.drawPath(drawPath, pathPaint)

            return
        }

        drawPath.reset()
        // An expandOffset of 0 yields pathIcoStr and 1 yields pathIcoStartStr. This branch never
        // sets the fill type, so it uses whatever drawPath last held.
        val nodeIcoW = pathEvaluator.evaluate(
            expandOffset,
            pathNodeIcoW,
            pathNodeIcoWStart
        )
        PathParser.PathDataNode.nodesToPath(nodeIcoW, drawPath)
        drawPath.transform(pathKMatrix)
        canvas.drawPath(drawPath, pathKPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The smaller ratio keeps the 38×16 box inside both limits. For example, kWidth 76 and
        // height 48 give min(2, 3) = 2.
        scale = (kWidth / viewportWidth).coerceAtMost(measuredHeight / viewportHeight)

        val diffWidth = (kWidth - orgWidth) / 2f

        pathMatrix.reset()
        pathMatrix.postScale(scale, scale)
        // Scale is applied before the translation, so padding and the shift stay in pixels and are
        // not scaled. A negative diffWidth, when orgWidth exceeds kWidth, moves the graphic left.
        pathMatrix.postTranslate(paddingStart + diffWidth, paddingTop.toFloat())

        pathKMatrix.reset()
        pathKMatrix.postScale(scale, scale)
        pathKMatrix.postTranslate(paddingStart.toFloat(), paddingTop.toFloat())
    }

    // First half of the range expands the icon, second half collapses into the wordmark
    fun setAnimateOffset(offset: Float) {
        animateOffset = offset
        if (offset > 0.5f) {
            collapseOffset = (offset - 0.5f) * 2f
            expandOffset = 1f
        } else {
            collapseOffset = 0f
            expandOffset = offset * 2f
        }

        postInvalidateOnAnimation()
    }

    /**
     * Sets the collapse phase directly and leaves animateOffset unchanged. Expand is pinned at 1,
     * so the icon morph is complete.
     */
    fun setCollapseOffset(offset: Float) {
        collapseOffset = offset
        expandOffset = 1f

        postInvalidateOnAnimation()
    }

    /**
     * Forces the icon branch by zeroing collapse, so onDraw skips the clip and the combined path.
     */
    fun setExpandOffset(offset: Float) {
        collapseOffset = 0f
        expandOffset = offset

        postInvalidateOnAnimation()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Only the paint colors change here. The new color appears on the next draw that the view
        // schedules.
        val alterColor = if (selected) {
            colorStateList.getColorForState(colorState[0], defaultColor)
        } else {
            colorStateList.getColorForState(colorState[1], defaultColor)
        }
        pathKPaint.color = alterColor
        pathPaint.color = alterColor
    }


    fun startCollapseAnimation() {
        // Runs the offset from 1 down to 0 over 400 ms, slowing near the end. Through
        // setAnimateOffset it passes through the collapse half first (1 to 0.5) and then the
        // expand half (0.5 to 0).
        val animator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                this@KakaoWebtoonPathView.setAnimateOffset(it.animatedValue as Float)
                this@KakaoWebtoonPathView.postInvalidateOnAnimation()
            }
            duration = 400
            interpolator = DecelerateInterpolator()
        }
        animator.start()
    }

    /**
     * Interpolates two compatible node arrays into one buffer that it reuses, so no new nodes are
     * created per frame once the buffer fits.
     */
    private class PathDataEvaluator {

        /**
         * Because each call returns this same instance, callers must turn the result into a Path
         * before calling evaluate again.
         */
        private var nodeArray: Array<PathParser.PathDataNode>? = null

        fun evaluate(
            fraction: Float,
            startPathData: Array<PathParser.PathDataNode>,
            endPathData: Array<PathParser.PathDataNode>
        ): Array<PathParser.PathDataNode>? {
            // canMorph requires matching node counts, command types and parameter counts. A
            // mismatch is a programming error and is thrown, not drawn.
            if (!PathParser.canMorph(startPathData, endPathData)) {
                Log.e("PathDataEvaluator", "startPathData : $startPathData, endPathData : $endPathData")
                throw IllegalArgumentException("Can't interpolate between two incompatible pathData")
            }

            // The buffer is deep-copied only on first use or when it no longer matches the shape
            // being evaluated. Switching between compatible pairs keeps the same buffer.
            if (nodeArray == null || !PathParser.canMorph(nodeArray, startPathData)) {
                nodeArray = PathParser.deepCopyNodes(startPathData)
            }

            if (nodeArray == null) {
                return null
            }

            for (i in startPathData.indices) {
                // Each node's parameters become start + (end − start) × fraction. For example, a
                // coordinate going from 7.553 to 19.007 at 0.5 becomes 13.28.
                nodeArray!![i].interpolatePathDataNode(
                    startPathData[i],
                    endPathData[i],
                    fraction
                )
            }

            return nodeArray
        }
    }
}
