/*
 * An image view whose height follows from its width and the riv_ratio attribute whenever the
 * parent does not fix the height exactly; when the height is fixed, normal measuring applies.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obnevik.kakaowebtoon.customview.R
import kotlin.math.ceil

class RatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val ratio: Float

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView)
        // Height divided by width; it defaults to 1, which gives a square view.
        ratio = typedArray.getFloat(R.styleable.RatioImageView_riv_ratio, 1f)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the width spec's size is used, whatever its mode, and the height is rounded up. For
        // example, width 300 with ratio 1.5 gives a height of 450.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(width, ceil(width * ratio).toInt())
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
