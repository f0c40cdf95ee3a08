/*
 * Shows a video full screen in a web view, using a URL and type passed as intent extras by
 * startActivity. For YouTube, a bundled HTML player page is loaded under a youtube.com base URL,
 * and a bridge listener's loadVideo cues the URL in that page. Other types load the URL directly.
 * Finishing posts an event with false so listeners can drop full-screen state.
 */
package com.obnevik.kakaowebtoon.app.viewer.video

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerVideoActivityBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewActivity
import com.obnevik.kakaowebtoon.app.event.YoutubeBridgeListener
import com.obnevik.kakaowebtoon.app.event.YouTubePlayerBridge
import com.obnevik.kakaowebtoon.app.event.readHTMLFromUTF8File
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewInfo
import com.obnevik.kakaowebtoon.util.ActivityUtils

class ViewerVideoActivity : BaseViewActivity<ViewerVideoActivityBinding>() {
    private  var videoUrl: String? = null
    private var videoType: EventViewData.VideoType = EventViewData.VideoType.UTUBE

    override fun inflateBinding(): ViewerVideoActivityBinding {
        return ViewerVideoActivityBinding.inflate(layoutInflater)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoUrl = intent.getStringExtra("extra.video.url")
        // API 33 added the typed getSerializableExtra, and older versions use the deprecated
        // untyped call with a safe cast. A missing or mismatched extra falls back to UTUBE.
        videoType = (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("extra.video.type") as? EventViewData.VideoType
        } else {
            intent.getSerializableExtra("extra.video.type", EventViewData.VideoType::class.java)
        }) ?: EventViewData.VideoType.UTUBE
        binding?.videoView?.apply {
            initializeWebView(AppWebViewInfo(), lifecycle)
            expandWebViewSetting()

            if (videoType == EventViewData.VideoType.UTUBE) {
                addJavascriptInterface(YouTubePlayerBridge(object : YoutubeBridgeListener {
                    override fun loadVideo() {
                        // escaped for a single-quoted JS string inside a percent-decoded javascript: URL
                        val escapedVideoUrl = videoUrl?.replace("\\", "\\\\")?.replace("'", "\\'")?.replace("%", "%25")
                        // Backslashes are doubled first so the backslashes added for quotes are
                        // not doubled again. For example, it's becomes it\'s, which cannot end the
                        // JS string. A null URL interpolates as the literal text null.
                        loadUrl("javascript:cueVideo('$escapedVideoUrl')")
                    }
                }), "YouTubePlayerBridge")
                // The HTML comes from a raw resource read as UTF-8, and the youtube.com base URL
                // gives that page the youtube.com origin.
                loadDataWithBaseURL(
                    "https://www.youtube.com", readHTMLFromUTF8File(resources.openRawResource(R.raw.youtube_player)), "text/html", "utf-8", null
                )
            } else {
                // A null URL loads an empty string.
                loadUrl(videoUrl?:"")
            }
        }
    }

    @Suppress("SameParameterValue")
    companion object {
        fun startActivity(activity: FragmentActivity?, videoUrl: String?, videoType: EventViewData.VideoType) {
            // A null activity makes the call a no-op.
            if(activity == null)return
            val intent = Intent(activity, ViewerVideoActivity::class.java)
            intent.putExtra("extra.video.url", videoUrl)
            // VideoType is stored as a Serializable, matching how onCreate reads it back.
            intent.putExtra("extra.video.type", videoType)
            ActivityUtils.startActivityTransition(activity, intent)
        }
    }

    override fun finish() {
        super.finish()
        // Posted after super.finish, with false meaning full screen is off.
        EventBus.post(KWEvent.ViewerVideoFullScreenEvent(false))
    }

}
