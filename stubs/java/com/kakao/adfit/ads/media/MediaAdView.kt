// Stand-in for the ad SDK's media view (com.kakao.adfit.ads.media.MediaAdView), written from the data
// binding classes, AdfitManager, WebtoonAdManager and NativeAdTemplateLayout. It is the container that
// an ad's image or video would fill; the stand-in shows no ad, so its video state stays IDLE.
// The real SDK comes from the app's maker and is not fetched.
package com.kakao.adfit.ads.media

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.kakao.adfit.c.VideoPanelView
import com.kakao.adfit.nativead.VideoPlayer

class MediaAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var stateListener: ((VideoPlayer.PlayerState) -> Unit)? = null
    private var progressListener: ((Int) -> Unit)? = null

    val videoPanelView: VideoPanelView = VideoPanelView(context)

    var videoViewState: VideoPlayer.PlayerState = VideoPlayer.PlayerState.IDLE
        private set

    fun setOnVideoAdStateChangedListener(listener: ((VideoPlayer.PlayerState) -> Unit)?) {
        stateListener = listener
    }

    fun setOnVideoAdProgressChangedListener(listener: ((Int) -> Unit)?) {
        progressListener = listener
    }
}
