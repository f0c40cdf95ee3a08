/*
 * Shows one episode video inside a web view for the webtoon viewer. newInstance packs the video
 * URL and type into the fragment arguments, and onCreate reads them back. onViewCreated then sets
 * up the web view. For the YouTube type it loads a bundled HTML player and adds a JavaScript
 * bridge whose callback cues the video. For other types it loads the URL directly. Fullscreen
 * events from the EventBus and taps on the root view are passed on to other screens.
 */
package com.obnevik.kakaowebtoon.app.viewer.page.viewholder

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerPageVideoFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewFragment
import com.obnevik.kakaowebtoon.app.event.YoutubeBridgeListener
import com.obnevik.kakaowebtoon.app.event.YouTubePlayerBridge
import com.obnevik.kakaowebtoon.app.event.readHTMLFromUTF8File
import com.obnevik.kakaowebtoon.app.viewer.page.ViewerPageFragment
import com.obnevik.kakaowebtoon.app.viewer.video.ViewerVideoActivity
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewInfo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.InputStream

class ViewerPageVideoFragment: BaseViewFragment<ViewerPageVideoFragmentBinding>() {
    companion object {

        const val TAG = "ViewerPageVideoFragment"

        private const val ARGS_VIDEO_URL_KEY = "args.video.url"
        private const val ARGS_VIDEO_TYPE_KEY = "args.video.type"
        /**
         * The URL and type go into the arguments bundle so they survive fragment recreation, and
         * onCreate reads them back with the same two keys.
         */
        fun newInstance(episodeVideo: ViewerWebtoonViewData.EpisodeVideo): Fragment = ViewerPageVideoFragment().apply {
            arguments = Bundle().apply {
                putString(ARGS_VIDEO_URL_KEY, episodeVideo.videoPath)
                putSerializable(ARGS_VIDEO_TYPE_KEY, episodeVideo.getVideoType())
            }
        }
    }

    var videoUrl: String? = null
    /**
     * Stays UTUBE when there are no arguments or the stored type cannot be read back.
     */
    var videoType: EventViewData.VideoType = EventViewData.VideoType.UTUBE
    private var viewerPageFragment: ViewerPageFragment? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewerPageVideoFragmentBinding {
        return ViewerPageVideoFragmentBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            videoUrl = it.getString(ARGS_VIDEO_URL_KEY)
            // The typed getSerializable overload only exists from API 33. Older versions use the
            // untyped getter with a safe cast, so a value of the wrong type becomes null and falls
            // back to UTUBE.
            videoType = (if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARGS_VIDEO_TYPE_KEY) as? EventViewData.VideoType
            } else {
                it.getSerializable(ARGS_VIDEO_TYPE_KEY, EventViewData.VideoType::class.java)
            }) ?: EventViewData.VideoType.UTUBE
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected in the view's lifecycleScope, so it stops when the view is destroyed. Going
        // fullscreen opens ViewerVideoActivity with the same URL and type, and leaving it releases
        // the web view's custom view.
        EventBus.events.onEach {
            if(it is KWEvent.ViewerVideoFullScreenEvent) {
                if(it.isFullScreen) {
                    ViewerVideoActivity.startActivity(activity, videoUrl, videoType)
                } else {
                    binding?.videoView?.removeCustomViewCallback()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)


        // The cast allows a missing parent, which gives null. A parent of any other type makes the
        // cast throw.
        viewerPageFragment = (parentFragment as ViewerPageFragment?)

        binding?.apply {
            videoView.initializeWebView(AppWebViewInfo(), lifecycle, true)
            videoView.expandWebViewSetting()

            if(videoType == EventViewData.VideoType.UTUBE) {
                // The listener is handed to the bridge object, and the page's script reaches that
                // object through the name registered below.
                val youtubePlayerBridge = YouTubePlayerBridge(object : YoutubeBridgeListener {
                    override fun loadVideo() {
                        // Escape the id so it stays inside the JS string literal
                        val escapedUrl = videoUrl?.replace("\\", "\\\\")?.replace("'", "\\'")
                        videoView.loadUrl("javascript:cueVideo('$escapedUrl')")
                    }
                })
                videoView.addJavascriptInterface(youtubePlayerBridge, "YouTubePlayerBridge")
                val inputStream: InputStream =
                    videoView.resources.openRawResource(R.raw.youtube_player)
                // The YouTube base URL gives the inline player HTML that origin for relative URLs
                // and same-origin checks.
                videoView.loadDataWithBaseURL(
                    "https://www.youtube.com",
                    readHTMLFromUTF8File(inputStream),
                    "text/html",
                    "utf-8",
                    null
                )
            } else {
                // A missing URL loads an empty string.
                videoView.loadUrl(videoUrl ?: "")
            }

            // A tap anywhere on the page toggles the parent's viewer menu, and does nothing when
            // there is no parent.
            root.setOnClickListener {
                viewerPageFragment?.let {
                    it.toggleViewerMenu()
                }
            }
        }
    }
}
