package com.obnevik.kakaowebtoon.customview.widget.gl

import androidx.annotation.IntDef

/**
 * How a video fills its view: 0 stretches it to the view, 1 crops it to fill the view (center),
 * 2 fits it inside the view, 3 crops it to fill the view from its top.
 */
@IntDef(FilterType.FIT_XY, FilterType.CENTER_CROP, FilterType.FIT_CENTER, FilterType.TOP_CROP)
@Retention(AnnotationRetention.SOURCE)
annotation class FilterType {
    companion object {
        const val FIT_XY = 0
        const val CENTER_CROP = 1
        const val FIT_CENTER = 2
        const val TOP_CROP = 3
    }
}
