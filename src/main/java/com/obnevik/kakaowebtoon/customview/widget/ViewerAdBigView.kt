/*
 * Large ad variant that inflates viewer_advertisement_big_view into itself, so the base setters
 * can find its views.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.util.AttributeSet
import com.obnevik.kakaowebtoon.customview.R

class ViewerAdBigView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): ViewerAdBaseView(context, attrs, defStyle) {
    init {
        inflate(context, R.layout.viewer_advertisement_big_view, this)
    }
}
