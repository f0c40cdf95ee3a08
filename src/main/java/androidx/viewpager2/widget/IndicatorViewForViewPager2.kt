/*
 * Draws one outlined circle centred in the view, with a 1dp stroke in a translucent white colour
 * resource, used as a ring of the page indicator.
 */
package androidx.viewpager2.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.obnevik.kakaowebtoon.env.R

class IndicatorViewForViewPager2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
        mPaint.color = ResourcesCompat.getColor(resources, R.color.white_alpha_60, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is shortened by half the stroke width because the stroke straddles the
        // circle's path, which keeps the outline inside the view's width.
        canvas.drawCircle(width.toFloat() / 2,
            height.toFloat() / 2,
            width.toFloat()/2 - mPaint.strokeWidth / 2,
            mPaint)
    }
}
