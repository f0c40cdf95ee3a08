/*
 * Shows one episode video inside a web view. YouTube videos go through a bundled player page with
 * a JavaScript bridge; other types load their path directly. Each bind stores the path and type. A
 * full-screen listener, started once per holder, reads them and either forwards them to the click
 * holder or clears the custom-view callback. Collection runs on the lifecycle's coroutine scope
 * until that scope is cancelled.
 */
package com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalVideoViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.event.YouTubePlayerBridge
import com.obnevik.kakaowebtoon.app.event.YoutubeBridgeListener
import com.obnevik.kakaowebtoon.app.event.readHTMLFromUTF8File
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewInfo
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ViewerVerticalVideoViewHolder(
    parent: ViewGroup,
    val lifecycle: WeakReference<Lifecycle>,
    holder: ViewerVerticalClickHolder? = null,
) : BaseDataBindingViewHolder<ViewerVerticalVideoViewHolderBinding, ViewerWebtoonViewData.EpisodeVideo>(
    parent, R.layout.viewer_vertical_video_view_holder
) {

    private val clickHolderRef = WeakReference(holder)

    /**
     * These keep their empty and YouTube defaults until the first bind, so a full-screen event
     * before then forwards an empty path.
     */
    private var videoPath: String = ""
    private var videoType: EventViewData.VideoType = EventViewData.VideoType.UTUBE

    init {
        lifecycle.get()?.coroutineScope?.let { coroutineScope ->
            EventBus.events
                .filterIsInstance<KWEvent.ViewerVideoFullScreenEvent>()
                .onEach { event ->
                    if (event.isFullScreen) {
                        clickHolderRef.get()?.onVideoFullScreenClick(videoPath, videoType)
                    } else {
                        binding.videoView.removeCustomViewCallback()
                    }
                }
                .launchIn(coroutineScope)
        }
    }

    override fun onBind(adapter: BaseAdapter, data: ViewerWebtoonViewData.EpisodeVideo, position: Int) {
        super.onBind(adapter, data, position)

        val videoView = binding.videoView

        // Returning false leaves the touch unconsumed, so the web view still receives it after the
        // click holder is notified.
        videoView.setOnTouchListener { _, _ ->
            clickHolderRef.get()?.onVideoClick()
            false
        }

        videoPath = data.videoPath ?: ""
        videoType = data.getVideoType()

        // If the lifecycle has already been collected, nothing is set up or loaded for this bind.
        lifecycle.get()?.let {
            videoView.initializeWebView(AppWebViewInfo(), it, true)
            videoView.expandWebViewSetting()

            if (data.getVideoType() == EventViewData.VideoType.UTUBE) {
                val youtubePlayerBridge = YouTubePlayerBridge(object : YoutubeBridgeListener {
                    // The page cues the video only when the bridge calls back, so the path is
                    // captured from this bind's data.
                    override fun loadVideo() {
                        // Escape the path so it stays inside the JavaScript string literal
                        val escapedPath = data.videoPath?.replace("\\", "\\\\")?.replace("'", "\\'")
                        videoView.loadUrl("javascript:cueVideo('$escapedPath')")
                    }
                })
                // The interface is registered before the page loads, so page scripts can reach it
                // under this name.
                videoView.addJavascriptInterface(youtubePlayerBridge, "YouTubePlayerBridge")
                // The page comes from a raw resource but is given an https YouTube base URL as its
                // origin.
                videoView.loadDataWithBaseURL(
                    "https://www.youtube.com", readHTMLFromUTF8File(videoView.resources.openRawResource(R.raw.youtube_player)), "text/html", "utf-8", null
                )
            } else {
                // Non-YouTube types treat the path itself as the URL; a null path loads an empty
                // string.
                videoView.loadUrl(data.videoPath ?: "")
            }

        }
    }

}
