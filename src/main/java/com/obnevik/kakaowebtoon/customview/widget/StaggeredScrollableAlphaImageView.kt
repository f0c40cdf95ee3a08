package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log

import androidx.recyclerview.widget.ScrollHelperStaggeredRecyclerView

import kotlin.jvm.JvmOverloads

class StaggeredScrollableAlphaImageView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FitWidthImageView(
    ctx,
    attrs,
    defStyle
), ScrollHelperStaggeredRecyclerView.ScrollListener {
    private var debug: Boolean = false

    var guideLineTop = 0f
    var imageHeight = 0

    init {
        // The dp value is scaled by densityDpi/160. For example, at 320 dpi the guide line is 272
        // px.
        guideLineTop = convertDpToPixel(136, ctx)
    }

    private fun convertDpToPixel(dp: Int, context: Context): Float {
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This stores the bottom edge in parent coordinates, not the measured height.
        imageHeight = bottom

    }

    override fun onScrolled(dy: Int, top: Int, bottom: Int, isScrollUp: Boolean) {
        if(debug) {
            Log.e("onScrolled", "dy : $dy, top : $top, bottom : $bottom, isScrollUp : $isScrollUp guideLineTop : $guideLineTop imageHegiht : $imageHeight")
        }
        // Alpha changes only at or above the guide line and is not clamped. For example, top 100,
        // bottom 500 and imageHeight 1200 give 0.5.
        if(top <= guideLineTop) {
            val ratio: Float = (top + bottom).toFloat()/imageHeight
            Log.e("onScrolled","alpha : $ratio")
            alpha = ratio
        }

    }
}
