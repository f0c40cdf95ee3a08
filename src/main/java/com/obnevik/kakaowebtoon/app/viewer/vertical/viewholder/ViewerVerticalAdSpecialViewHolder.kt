/*
 * Shows the special advertisement card. onBind hands the data to the layout binding, applies
 * region-specific text layout, colors the card and adjusts the background image for the holder's
 * position in the recycler view. It then reports the impression and sets the same URL-opening
 * click as the event card. Both tracking calls use the same 'event_banner' label as the event
 * card.
 */
package com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder

import android.content.Intent
import android.view.ViewGroup

import androidx.recyclerview.widget.ScrollHelperRecyclerView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalAdSpecialViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.margin
import com.obnevik.kakaowebtoon.util.toUri

import java.lang.ref.WeakReference

class ViewerVerticalAdSpecialViewHolder(
    parent: ViewGroup,
    val recyclerViewRef: WeakReference<ScrollHelperRecyclerView>,
    holder : ViewerVerticalClickHolder?
) : BaseDataBindingViewHolder<ViewerVerticalAdSpecialViewHolderBinding, ViewerWebtoonViewData.EpisodeAdvertisement>(parent, R.layout.viewer_vertical_ad_special_view_holder) {
    private val clickHolderRef = WeakReference(holder)

    override fun onBind(adapter: BaseAdapter, data: ViewerWebtoonViewData.EpisodeAdvertisement, position: Int) {
        binding.data = data

        // Korea only caps the title at 3 lines. Elsewhere the title gets 4 lines, a 50dp top
        // margin and no extra line spacing, and the description gets a 16dp top margin.
        if (KWRegion.isKorea()) {
            binding.titleTextView.maxLines = 3
        } else {
            binding.titleTextView.apply {
                maxLines = 4
                margin(0, 50.dpToPx(), 0, 0)
                setLineSpacing(0f, 1f)
            }
            binding.descriptionTextView.apply {
                margin(0, 16.dpToPx(), 0, 0)
            }
        }

        binding.adLayout.setBackgroundColor(data.backgroundColor)

        binding.backgroundImageView.apply {
            // This may be null once the recycler view is collected, and it is passed on as is
            // together with the bound position.
            val recyclerView = recyclerViewRef.get()
            resetScroll(recyclerView, position, 0.5f, 1)
        }

        binding.titleTextView.text = data.title
        binding.descriptionTextView.text = data.subtitle

        clickHolderRef.get()?.bannerImpression(data.cardGroupId, "event_banner")
        binding.root.setOnClickListener {
            // Clicks with a null URL are ignored. Otherwise '#' is escaped to %23 before parsing,
            // and the activity is launched from the application context with NEW_TASK.
            data.url?.let {
                val intent = Intent(
                    Intent.ACTION_VIEW, it
                        .replace("#", "%23").toUri()
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK)
                    clickHolderRef.get()?.bannerClick(data.cardGroupId, "event_banner")
                }
                ActivityUtils.startActivitySafe(AppContextHolder.context, intent)
            }
        }
    }
}
