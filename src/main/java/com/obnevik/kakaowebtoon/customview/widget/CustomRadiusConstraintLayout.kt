/*
 * A ConstraintLayout reads top and bottom radii plus a background color from XML and hands them
 * once, during construction, to setMaterialDrawable.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.customview.setMaterialDrawable

/**
 * 각 라디어스 값(top, bottom)을 조절가능한 ConstraintLayout
 */
class CustomRadiusConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    private val topRadius: Int
    private val bottomRadius: Int
    private val backgroundColor: Int

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CustomRadiusConstraintLayout).apply {
            // Radii are read with getInt, so they are raw integers rather than dimension values;
            // missing attributes give 0.
            topRadius = getInt(R.styleable.CustomRadiusConstraintLayout_top_radius, 0)
            bottomRadius = getInt(R.styleable.CustomRadiusConstraintLayout_bottom_radius, 0)
            // A missing color attribute falls back to white.
            backgroundColor = getColor(R.styleable.CustomRadiusConstraintLayout_backgroundColor,
                Color.WHITE)
            recycle()
        }
        setMaterialDrawable(topRadius, bottomRadius, backgroundColor)
    }
}
