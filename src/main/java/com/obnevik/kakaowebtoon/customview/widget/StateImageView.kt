/*
 * Shows an image that can be greyed out as disabled and can carry a round check badge near its
 * top-right corner. The init block reads the state flags and badge size from XML attributes, then
 * scales the two 36-unit vector paths once to that size. onDraw sets the drawable's alpha and
 * colour filter from the disabled flag and, when checked, paints the badge after the image. State
 * changes later only through setState, which redraws the view.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.PathParser
import com.obnevik.kakaowebtoon.customview.R
import kotlin.math.min

class StateImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * These flags start from the siv_is_disable and siv_is_checked attributes and afterwards
     * change only through setState.
     */
    private var isDisable: Boolean = false
    private var isChecked: Boolean = false
    /**
     * These are the badge size in pixels; the 36-unit path data is scaled to fit the smaller of
     * the two ratios, and the width is also used to place the badge.
     */
    private var mDisableDrawableHeight: Int = 0
    private var mDisableDrawableWidth: Int = 0

    private val mCheckPath =
        "M26.951,13.91L15.604,25.255l-5.333,-5.349 1.654,-1.654 3.682,3.693 9.69,-9.69 1.654,1.655z"
    private val mCirclePath =
        "M18,0c9.941,0 18,8.059 18,18s-8.059,18.001 -18,18.001c-9.942,0 -18,-8.06 -18,-18.001S8.058,0 18,0z"

    private val checkPath = Path()
    private val circlePath = Path()
    private val pathMatrix = Matrix()
    private var scaleC = 1.0f

    private val checkPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.BLACK
    }
    private val colorMatrix = ColorMatrix()

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StateImageView)
            isDisable = typedArray.getBoolean(R.styleable.StateImageView_siv_is_disable, false)
            isChecked = typedArray.getBoolean(R.styleable.StateImageView_siv_is_checked, false)
            mDisableDrawableHeight =
                typedArray.getDimension(R.styleable.StateImageView_siv_disable_drawable_height, 0f)
                    .toInt()
            mDisableDrawableWidth =
                typedArray.getDimension(R.styleable.StateImageView_siv_disable_drawable_width, 0f)
                    .toInt()
            typedArray.recycle()
        }

        // Path data is defined on a 36x36 viewport
        scaleC =
            min(mDisableDrawableWidth / 36f, mDisableDrawableHeight / 36f)

        // For example, a width of 72px and a height of 54px give min(2, 1.5) = 1.5, so the badge
        // circle becomes 54px across. With no attrs both sizes stay 0, so scaleC is 0 and both
        // paths shrink to a point.
        pathMatrix.reset()
        pathMatrix.postScale(scaleC, scaleC)
        checkPath.reset()
        checkPath.set(PathParser.createPathFromPathData(mCheckPath))
        checkPath.transform(pathMatrix)
        circlePath.reset()
        circlePath.set(PathParser.createPathFromPathData(mCirclePath))
        circlePath.transform(pathMatrix)
    }

    private fun setChecked(checked: Boolean) {
        isChecked = checked
        postInvalidate()
    }

    private fun setDisable(disable: Boolean) {
        isDisable = disable
        postInvalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        if (isDisable) {
            val drawable = drawable
            if (drawable != null) {
                drawable.alpha = 51 // 20 %
                // Saturation 0 turns the matrix into grayscale. The alpha and filter are set on
                // the drawable itself, so they stay on it until the enabled branch resets them.
                colorMatrix.setSaturation(0F)
                drawable.colorFilter = ColorMatrixColorFilter(colorMatrix)
            }
        } else {
            val drawable = drawable
            if (drawable != null) {
                drawable.alpha = 255
                if (drawable.colorFilter != null) {
                    drawable.colorFilter = null
                }
            }
        }

        if (isChecked) {
            // This puts the badge box's left edge the badge width plus 6dp in from the right edge.
            // For example, width 200px, badge width 72px and density 2 give 200 - 72 - 12 = 116px,
            // and offsetH is 16px.
            val offsetW = width - mDisableDrawableWidth -
                    (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        6f,
                        resources.displayMetrics
                    ))
            val offsetH = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                resources.displayMetrics
            )
            // save and restore keep the translation from reaching later drawing. The circle is
            // drawn first so the white check lands on top of it.
            canvas.save()
            canvas.translate(offsetW, offsetH)
            canvas.drawPath(circlePath, circlePaint)
            canvas.drawPath(checkPath, checkPaint)
            canvas.restore()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Layout previews always show the disabled look.
        if (isInEditMode) {
            isDisable = true
        }
    }

    /**
     * A checked view is always drawn disabled as well, whatever disable says, so the disable flag
     * only matters for unchecked views.
     */
    fun setState(disable: Boolean, checked: Boolean) {
        setChecked(checked)
        setDisable(if (checked) true else disable)
    }
}
