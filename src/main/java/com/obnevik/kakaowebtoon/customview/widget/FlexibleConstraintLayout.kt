/*
 * Clips its own drawing to a height that moves between the measured height and minimumHeight as
 * the FlexibleLinearLayoutManager reports a flex offset, minus a bottom clip read from the
 * fcl_bottom_clip attribute. onFlex stores that height and schedules a redraw, and onDraw applies
 * the clip. Until onFlex first runs, flexHeight is 0, so the clip height is zero or negative.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.FlexibleLinearLayoutManager.OnFlexibleListener
import com.obnevik.kakaowebtoon.customview.R
import kotlin.math.roundToInt

/**
 *
 * FlexibleLinearLayoutManagerのスクロールに応じる柔軟なlayout
 *
 */
class FlexibleConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnFlexibleListener {

    private var flexHeight: Float = 0F
    private var flexOffset = 0.0F
    private val bottomClip: Float

    init {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.FlexibleConstraintLayout
        )

        bottomClip = array.getDimension(R.styleable.FlexibleConstraintLayout_fcl_bottom_clip, 0f)

        array.recycle()
    }

    val visibleHeight: Float
        get() = flexHeight - bottomClip

    override fun onDraw(canvas: Canvas) {
        val sc = canvas.save()
        // The clip is restored before children are drawn, so it limits only what super.onDraw
        // paints.
        canvas.clipRect(0, 0, measuredWidth, (flexHeight - bottomClip).roundToInt())
        super.onDraw(canvas)
        canvas.restoreToCount(sc)
    }

    override fun onFlex(flexOffset: Float) {
        this.flexOffset = flexOffset

        val measuredHeight = measuredHeight
        val minimumHeight = minimumHeight
        // Offset 0 gives the full measured height and 1 gives minimumHeight; with measured 300,
        // minimum 100 and offset 0.25 the result is 100 + 200 × 0.75 = 250.
        flexHeight = minimumHeight + (measuredHeight - minimumHeight) * (1F - flexOffset)

        postInvalidateOnAnimation()
    }
}
