// Stand-in for the ad SDK's video panel (com.kakao.adfit.c.VideoPanelView), written from
// NativeAdTemplateLayout: a panel over the media that holds the video progress bar. The stand-in plays
// no video. The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.c

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

class VideoPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val progressBar: ProgressBar =
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).also {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
}
