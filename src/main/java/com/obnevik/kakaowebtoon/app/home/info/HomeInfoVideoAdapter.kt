/*
 * Supplies the pages of a video pager, one holder per video item. Each bind sets up the item's web
 * view the same way HomeInfoVideoActivity does, choosing the bridge page or a direct URL by the
 * item's videoType. It then reports an impression and routes taps on the screen overlay to the
 * click holder. Every holder the adapter creates shares one weakly held lifecycle.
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
import com.obnevik.kakaowebtoon.app.home.HomeInfoClickHolder
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeVideoInfoViewData
import com.obnevik.kakaowebtoon.framework.webview.webkit.AppWebViewInfo
import java.lang.ref.WeakReference

/**
 * viewType is ignored, so every item gets the same holder type.
 */
class HomeInfoVideoAdapter(private val lifecycleRef: WeakReference<Lifecycle>, private val homeInfoClickHolder: HomeInfoClickHolder) : BaseAdapter() {
	override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
		return HomeInfoVideoItemViewHolder(parent, lifecycleRef, homeInfoClickHolder)
	}

	class HomeInfoVideoItemViewHolder(parent: ViewGroup, private val lifecycleRef: WeakReference<Lifecycle>, private val homeInfoClickHolder: HomeInfoClickHolder) :
		BaseDataBindingViewHolder<HomeInfoVideoItemViewHolderBinding, HomeVideoInfoViewData>(parent, R.layout.home_info_video_item_view_holder) {

		override fun onBind(adapter: BaseAdapter, data: HomeVideoInfoViewData, position: Int) {
			binding.videoView.apply {

				// The video is only set up while the lifecycle is still alive
				lifecycleRef.get()?.let {
					initializeWebView(AppWebViewInfo(), it)
					expandWebViewSetting()

					// cueVideo receives data.videoUrl quoted in the script, and a null URL arrives
					// as the text null.
					if (data.videoType == EventViewData.VideoType.UTUBE) {
						val webAppInterface = YouTubePlayerBridge(object : YoutubeBridgeListener {
							override fun loadVideo() {
								loadUrl("javascript:cueVideo('${data.videoUrl}')")
							}
						})

						addJavascriptInterface(webAppInterface, "YouTubePlayerBridge")

						val inputStream = resources.openRawResource(R.raw.youtube_player)
						loadDataWithBaseURL("https://www.youtube.com",
							readHTMLFromUTF8File(inputStream),
							"text/html",
							"utf-8",
							null
						)
					} else {
						// A null URL loads an empty string.
						loadUrl(data.videoUrl ?: "")
					}
				}
			}

			// This runs on every bind, including rebinds of the same item and binds where the
			// lifecycle has already gone.
			homeInfoClickHolder.onVideoViewImp(data)

			// The listener sits on screenView rather than the web view, and each bind replaces it
			// so the click carries the current item's data.
			binding.screenView.setOnClickListener {
				homeInfoClickHolder.onVideoClick(data)
			}
		}

	}
}
