/*
 * Shows an event advertisement card in the vertical viewer. onBind sets the colors, thumbnail and
 * texts from the advertisement data, reports an impression and wires a click that opens the ad
 * URL. The click holder is held weakly, so both tracking calls are skipped once it is gone.
 */
package com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder

import android.content.Intent
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalAdEventViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.ext.loadImageWebp
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.getDpToPx
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.margin
import com.obnevik.kakaowebtoon.util.toUri

import java.lang.ref.WeakReference

class ViewerVerticalAdEventViewHolder(
    parent: ViewGroup,
    holder: ViewerVerticalClickHolder?
) : BaseDataBindingViewHolder<ViewerVerticalAdEventViewHolderBinding, ViewerWebtoonViewData.EpisodeAdvertisement>(parent, R.layout.viewer_vertical_ad_event_view_holder) {
    private val clickHolderRef = WeakReference(holder)

    /**
     * Runs on every bind, including rebinds of a recycled holder. The impression is therefore
     * reported again each time, and the click listener is replaced to use the current data.
     */
    override fun onBind(adapter: BaseAdapter, data: ViewerWebtoonViewData.EpisodeAdvertisement, position: Int) {
        binding.adContentLayout.setBackgroundColor(data.backgroundColor)

        binding.thumbnailImageView.apply {
            loadImageWebp(data.thumbnailImage)
        }

        binding.titleTextView.apply {
            text = data.title
            setTextColor(data.titleTextColor)
            if (KWRegion.isKorea()) {
                setLineSpacing((-4f).getDpToPx(), 1f)
            } else {
                setLineSpacing(0f, 1f)
            }
        }

        binding.descriptionTextView.apply {
            text = data.subtitle
            // The subtitle reuses the title color, dimmed to 0.8 alpha, with a top gap of 5dp in
            // Korea or 11dp elsewhere.
            setTextColor(data.titleTextColor)
            margin(0, if (KWRegion.isKorea()) 5.dpToPx() else 11.dpToPx(), 0, 0)
            alpha = 0.8f
        }

        clickHolderRef.get()?.bannerImpression(data.cardGroupId, "event_banner")
        binding.root.setOnClickListener {
            // A null URL makes the click do nothing.
            data.url?.let {
                val intent = Intent(
                    Intent.ACTION_VIEW, it
                        .replace("#", "%23").toUri()
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // NEW_TASK is needed because the activity is started from the application
                    // context rather than from an activity.
                    addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK)
                    clickHolderRef.get()?.bannerClick(data.cardGroupId, "event_banner")
                }
                ActivityUtils.startActivitySafe(AppContextHolder.context, intent)
            }
        }
    }
}
