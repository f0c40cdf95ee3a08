/*
 * Pages through video items, one web view per page: YouTube items load a bundled player page and
 * cue the video through a JavaScript bridge, while other items load their URL directly. The
 * lifecycle is held weakly, and the web view is only set up while it is still alive. Impression
 * and click callbacks go to the shared click holder.
 */
package com.obnevik.kakaowebtoon.app.home.info

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoVideoItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.event.YouTubePlayerBridge
import com.obnevik.kakaowebtoon.app.event.YoutubeBridgeListener
import com.obnevik.kakaowebtoon.app.event.readHTMLFromUTF8File
import com.obnevik.kakaowebtoon.app.home.HomeInfoVideoClickHolder
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeVideoInfoViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.VideoInfoViewData
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewInfo

import java.io.InputStream
import java.lang.ref.WeakReference

class HomeInfoPagerAdapter(private val lifecycleRef: WeakReference<Lifecycle>, private val homeInfoVideoClickHolder: HomeInfoVideoClickHolder) : BaseAdapter() {

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Every viewType maps to the same holder, so the adapter has a single row type.
        return HomeInfoVideoItemViewHolder(parent, lifecycleRef, homeInfoVideoClickHolder)
    }

    class HomeInfoVideoItemViewHolder(parent: ViewGroup, private val lifecycleRef: WeakReference<Lifecycle>, private val homeInfoVideoClickHolder: HomeInfoVideoClickHolder) : BaseDataBindingViewHolder<HomeInfoVideoItemViewHolderBinding, HomeVideoInfoViewData>(parent, R.layout.home_info_video_item_view_holder) {
        override fun onBind(adapter: BaseAdapter, data: HomeVideoInfoViewData, position: Int) {
            binding.videoView.run {
                val lifecycle = lifecycleRef.get()
                // If the lifecycle has been collected, the web view is left unconfigured, but the
                // impression and click wiring below still runs.
                lifecycle?.let {
                    initializeWebView(AppWebViewInfo(), it)
                    expandWebViewSetting()
                    if(data.videoType == EventViewData.VideoType.UTUBE) {
                        addJavascriptInterface(YouTubePlayerBridge(object : YoutubeBridgeListener {
                            override fun loadVideo() {
                                // escape the id so it cannot break out of the JS string literal
                                val videoId = data.videoUrl?.replace("\\", "\\\\")?.replace("'", "\\'")
                                val javascript = "javascript:cueVideo('$videoId')"
                                loadUrl(javascript)
                            }
                        }), "YouTubePlayerBridge")

                        val stream: InputStream = resources.openRawResource(R.raw.youtube_player)
                        val htmlString = readHTMLFromUTF8File(stream)
                        // The bundled HTML is loaded with a YouTube base URL rather than fetched,
                        // and the cue call waits until the bridge's loadVideo is invoked.
                        loadDataWithBaseURL("https://www.youtube.com", htmlString, "text/html", "utf-8", null)
                    } else {
                        // A null URL falls back to an empty string.
                        loadUrl(data.videoUrl ?: "")
                    }
                }
            }
            // The impression is reported on every bind, so rebinding the same item reports it
            // again.
            homeInfoVideoClickHolder.onVideoViewImp(data)
            binding.screenView.setOnClickListener {
                homeInfoVideoClickHolder.onVideoClick(data)
            }
        }
    }
}
