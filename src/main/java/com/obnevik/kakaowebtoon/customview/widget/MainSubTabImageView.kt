/*
 * Paints its drawable only while selected, and starts or stops the drawable's animation on each
 * selection change when the drawable is Animatable.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import kotlin.jvm.JvmOverloads

class MainSubTabImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FitHeightImageView(context, attributeSet, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        if (isSelected) {
            super.onDraw(canvas)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        (drawable as? Animatable)?.let {
            if (selected) {
                it.start()
            } else {
                it.stop()
            }
        }
    }


}
