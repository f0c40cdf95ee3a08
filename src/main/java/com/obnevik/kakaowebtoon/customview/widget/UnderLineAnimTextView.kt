/*
 * Shows an underline whose length and the text's opacity animate whenever the selected state
 * changes. Each selection dispatch starts a 300 ms decelerating animator. The animator's listener
 * writes the underline length and a black text color with varying alpha, then requests a redraw.
 * `onDraw` reads that length. Only the underline length is saved in instance state.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.obnevik.kakaowebtoon.customview.R

class UnderLineAnimTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val mLinePaint: Paint

    private var startX: Float = 0f

    private var textAlpha: Int = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.UnderLineTextViewAttr)

        // Stroke color and thickness come from attributes. The thickness defaults to 0.5 px.
        mLinePaint = Paint()
        val color = a.getColor(R.styleable.UnderLineTextViewAttr_ultv_line_color, Color.BLACK)
        mLinePaint.color = color
        mLinePaint.style = Paint.Style.STROKE
        val strokeWidth = a.getDimension(R.styleable.UnderLineTextViewAttr_ultv_line_height, 0.5f)
        mLinePaint.strokeWidth = strokeWidth

        a.recycle()
    }

    override fun dispatchSetSelected(selected: Boolean) {
        super.dispatchSetSelected(selected)
        // A new animator is started on every dispatch, including repeated dispatches of the same
        // state.
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            // Full text width, measured once when the listener is created. It is the underline's
            // length when fully selected.
            internal var startingX: Float = paint.measureText(text.toString())
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue
                val floatVal = value as Float

                // Selecting grows the line from 0 to the full width and raises alpha from 102 to
                // 255. Deselecting reverses both. At 0.5, selecting gives alpha 102 + 76.5 = 178.
                if (selected) {
                    startX = startingX * floatVal
                    textAlpha = (102f + 153f * floatVal).toInt()
                } else {
                    startX = startingX * (1f - floatVal)
                    textAlpha = (102f + 153f * (1f-floatVal)).toInt()
                }
                // Forces black text, replacing any color set elsewhere.
                setTextColor(Color.argb(textAlpha, 0, 0, 0))
                postInvalidateOnAnimation()
            }
        })
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.duration = 300
        valueAnimator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()
        if (text.isNotEmpty()) {
            val startX = paddingLeft.toFloat()
            // Half the stroke is added so the line's top edge sits on the bottom padding boundary.
            val startY = (measuredHeight - paddingBottom).toFloat() + mLinePaint.strokeWidth / 2
            canvas.drawLine(startX, startY, startX + this.startX, startY, mLinePaint)
        }
        canvas.restore()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.getSuperState())

        this.startX = ss.startX
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState)
        ss.startX = this.startX

        return ss
    }

    class SavedState : View.BaseSavedState {
        var startX: Float = 0.toFloat()

        constructor(source: Parcel) : super(source) {
            startX = source.readFloat()
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            out.writeFloat(startX)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {

                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
