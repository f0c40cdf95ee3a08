/*
 * Binds one advertisement entry at the end of a viewer episode: it fills the data-binding
 * variable, background colour, title and subtitle, and makes the whole row open the ad's URL. A
 * tap reports the banner to the click holder first and then launches a view intent from the
 * application context. Rows whose URL is null ignore taps.
 */
package com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ScrollHelperRecyclerView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndAdSpecialViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.toUri

class ViewerPageEndAdSpecialViewHolder(parent: ViewGroup,
                                       val recyclerView: ScrollHelperRecyclerView,
                                       val clickHolder: ViewerPageEndClickHolder)
    : BaseDataBindingViewHolder<ViewerPageEndAdSpecialViewHolderBinding, ViewerWebtoonViewData.EpisodeAdvertisement>(parent, R.layout.viewer_page_end_ad_special_view_holder) {
    override fun onBind(adapter: BaseAdapter, data: ViewerWebtoonViewData.EpisodeAdvertisement, position: Int) {
        with(binding) {
            setData(data)
            // Ads without their own colour fall back to black.
            adLayout.setBackgroundColor(data.backgroundColor ?: Color.BLACK)
            backgroundImageView.resetScroll(recyclerView, position, 0.5f, 1)
            titleTextView.text = data.title
            descriptionTextView.text = data.subtitle
            root.setOnClickListener(View.OnClickListener { v ->
                val url = data.url
                if (url != null) {
                    Intent(
                        Intent.ACTION_VIEW, url.replace("#", "%23").toUri()
                    ).run {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        // The intent is started from the application context rather than an
                        // activity, so a new task is required.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        clickHolder.bannerClick(data.id, "event_banner")
                        ActivityUtils.startActivitySafe(AppContextHolder.getContext(), this)
                    }
                }
            })
        }
    }
}
