/*
 * Plays a single video in a web view. Callers go through the companion's startActivity, which
 * packs a URL and a video type into the intent, and onCreate reads both back. For the UTUBE type,
 * onCreate loads a bundled HTML page under a YouTube base URL and cues the video once a JavaScript
 * bridge calls back. For any other type it loads the URL directly.
 */
package com.obnevik.kakaowebtoon.app.home.info

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoVideoActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.app.event.YouTubePlayerBridge
import com.obnevik.kakaowebtoon.app.event.YoutubeBridgeListener
import com.obnevik.kakaowebtoon.app.event.readHTMLFromUTF8File
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewInfo
import com.obnevik.kakaowebtoon.util.ActivityUtils

class HomeInfoVideoActivity : BaseViewActivity<HomeInfoVideoActivityBinding>() {

    companion object {
        private const val EXTRA_VIDEO_URL = "extra.video.url"
        private const val EXTRA_VIDEO_TYPE = "extra.video.type"

        /**
         * A null activity makes this a no-op. A null videoUrl is still stored in the intent, and
         * it ends up as an empty load or as the text null inside the cue script.
         */
        fun startActivity(activity: FragmentActivity?, videoUrl: String?, type: EventViewData.VideoType) {
            activity ?: return

            val intent = Intent(activity, HomeInfoVideoActivity::class.java)
            intent.putExtra(EXTRA_VIDEO_URL, videoUrl)
            intent.putExtra(EXTRA_VIDEO_TYPE, type)
            ActivityUtils.startActivityTransition(activity, intent)
        }
    }

    /**
     * Starts as UTUBE, and onCreate falls back to UTUBE again when the extra is missing or is not
     * a VideoType.
     */
    private var videoType: EventViewData.VideoType = EventViewData.VideoType.UTUBE
    private var videoUrl: String? = null

    override fun inflateBinding(): HomeInfoVideoActivityBinding {
        return HomeInfoVideoActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL)

        // The typed getSerializableExtra overload exists only from API 33 (TIRAMISU). Older
        // versions use the deprecated untyped call with a safe cast, so a value of the wrong type
        // becomes null instead of throwing.
        videoType = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_VIDEO_TYPE) as? EventViewData.VideoType
        } else {
            intent.getSerializableExtra(EXTRA_VIDEO_TYPE, EventViewData.VideoType::class.java)
        } ?: EventViewData.VideoType.UTUBE

        // If binding is null, no web view setup happens at all.
        binding?.videoView?.apply {
            // The web view is initialized with this activity's lifecycle and its extra settings
            // are applied before any interface is added or page is loaded.
            initializeWebView(AppWebViewInfo(), lifecycle)
            expandWebViewSetting()

            if (videoType == EventViewData.VideoType.UTUBE) {
                // loadVideo passes the URL to the page's cueVideo function inside single quotes.
                // Kotlin renders a null videoUrl as the text null, so the page then receives
                // 'null'.
                val webAppInterface = YouTubePlayerBridge(object : YoutubeBridgeListener {
                    override fun loadVideo() {
                        loadUrl("javascript:cueVideo('$videoUrl')")
                    }
                })

                // YouTubePlayerBridge is the name under which the loaded page reaches this object
                // from JavaScript.
                addJavascriptInterface(webAppInterface, "YouTubePlayerBridge")

                // The raw HTML is read as UTF-8 text and loaded with a YouTube base URL, so the
                // page runs with that host as its origin instead of a blank one.
                val inputStream = resources.openRawResource(R.raw.youtube_player)
                loadDataWithBaseURL("https://www.youtube.com",
                    readHTMLFromUTF8File(inputStream),
                    "text/html",
                    "utf-8",
                    null
                )
            } else {
                // A missing URL loads an empty string.
                loadUrl(videoUrl ?: "")
            }
        }
    }
}
