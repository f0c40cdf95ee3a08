/*
 * Image view that measures an AT_MOST height as EXACTLY with the same size, so it always fills the
 * height its parent allows; width and other height modes pass through unchanged.
 */
package com.kakao.adfit.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * AT_MOST 일때도 정확하게 EXACTLY 모드로 일할 수 있도록 조정.
 */
internal class ExactHeightImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ImageView(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                // For example, AT_MOST 300px becomes EXACTLY 300px.
                MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(heightMeasureSpec),
                    MeasureSpec.EXACTLY
                )
            } else {
                heightMeasureSpec
            }
        )
    }
}
