/*
 * Measures an image view whose height follows an aspect ratio. The width comes from the width
 * spec's size, and the height is that width scaled by the size given to setImageInfo, or by the
 * drawable's intrinsic size if that size is unset. Both dimensions pass through
 * resolveAdjustedSize. If neither source exists, the default ImageView measurement is used.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil
import kotlin.math.min

/**
 * Description : 이미지 비율에 맞춰 높이를 계산하도록 재정의된 이미지뷰입니다.
 */
class ViewerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var imageWidth = 0
    private var imageHeight = 0

    /**
     * When adjustViewBounds is off, the desired size is returned as is, ignoring the spec and the
     * max. Otherwise, UNSPECIFIED caps it by the max, AT_MOST caps it by both the spec and the
     * max, and EXACTLY takes the spec size.
     */
    private fun resolveAdjustedSize(desiredSize: Int, maxSize: Int, measureSpec: Int): Int {
        var result = desiredSize
        if (!adjustViewBounds) {
            return result
        }

        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        when (specMode) {
            MeasureSpec.UNSPECIFIED -> result = min(desiredSize, maxSize)
            MeasureSpec.AT_MOST -> {
                result = min(min(desiredSize, specSize), maxSize)
            }
            MeasureSpec.EXACTLY -> {
                result = specSize
            }
        }
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val pw: Int = MeasureSpec.getSize(widthMeasureSpec)
        val w: Int = resolveAdjustedSize(pw, maxWidth, widthMeasureSpec)
        var h = 0;

        if (imageWidth != 0 && imageHeight != 0) {
            if (imageWidth > 0) {
                // Integer math that multiplies before dividing. For example, an 800x1200 image at
                // w 1080 gives 1200*1080/800 = 1620.
                h = imageHeight.times(w).div(imageWidth)
            } else {
                // A negative imageWidth yields a square.
                h = w
            }
            h = resolveAdjustedSize(h, maxHeight, heightMeasureSpec)
        } else {
            val d = drawable
            if (d == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
            // Rounds up. For example, intrinsic 100x150 at w 1080 gives 1620.
            h = ceil((w.toFloat() * d.getIntrinsicHeight() / d.getIntrinsicWidth())).toInt()
            h = resolveAdjustedSize(h, maxHeight, heightMeasureSpec)
        }

        setMeasuredDimension(w, h)
    }

    /**
     * Requests no layout, so the values take effect on the next measure. A zero in either
     * dimension falls back to the drawable's ratio.
     */
    fun setImageInfo(width: Int, height: Int) {
        imageWidth = width
        imageHeight = height
    }
}
