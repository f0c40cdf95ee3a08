/*
 * Renders an end-of-episode advertisement banner from an EpisodeAdvertisement, choosing a compact
 * or regular layout from the item width. In the compact case it rewires ConstraintSet anchors for
 * the title and thumbnail; in both cases it sets text and thumbnail sizes. A click opens the ad
 * URL with ACTION_VIEW after reporting the click to clickHolder.
 */
package com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end

import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndAdEventViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.EpisodeAdvertisement
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.pxToDp
import com.obnevik.kakaowebtoon.util.toUri

/**
 * itemWidth is in pixels and is converted to dp for the layout choice. Because it is a val, each
 * holder always takes the same branch on every rebind.
 */
class ViewerPageEndAdEventViewHolder(parent: ViewGroup, val itemWidth: Int, val clickHolder: ViewerPageEndClickHolder) : BaseDataBindingViewHolder<ViewerPageEndAdEventViewHolderBinding, EpisodeAdvertisement>(parent, R.layout.viewer_page_end_ad_event_view_holder) {
    override fun onBind(adapter: BaseAdapter, data: EpisodeAdvertisement, position: Int) {
        binding.data = data

        // A null backgroundColor or titleTextColor falls back to black.
        binding.adLayout.setBackgroundColor(data.backgroundColor ?: Color.BLACK)
        binding.titleTextView.text = data.title
        binding.titleTextView.setTextColor(data.titleTextColor ?: Color.BLACK)
        binding.descriptionTextView.text = data.subtitle
        binding.descriptionTextView.setTextColor(data.titleTextColor ?: Color.BLACK)

        // Narrow items get a compact layout: title pinned top-start, thumbnail top-end, smaller sizes
        if(pxToDp(itemWidth) < 375){
            // clone copies the container's current constraints, so only the anchors cleared or
            // connected below change. For example, a 360 dp item takes this branch, while 375 dp
            // or more goes to the else.
            val constSet = ConstraintSet()
            constSet.clone(binding.adContentLayout)
            constSet.clear(binding.titleTextView.id, ConstraintSet.END)
            constSet.connect(binding.titleTextView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            constSet.connect(binding.titleTextView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 20.dpToPx())
            constSet.connect(binding.titleTextView.id, ConstraintSet.BOTTOM, binding.descriptionTextView.id, ConstraintSet.TOP, 0)
            constSet.applyTo(binding.adContentLayout)

            binding.titleTextView.updateLayoutParams { width = 129.dpToPx() }
            binding.titleTextView.setLineSpacing(0.dpToPxFloat(), 1f)
            binding.titleTextView.setTextSize(20f)
            binding.descriptionTextView.setTextSize(13f)

            // This set is cloned after the title set has been applied, so applying it keeps the
            // title's new anchors.
            val constImageSet = ConstraintSet()
            constImageSet.clone(binding.adContentLayout)
            constImageSet.clear(binding.thumbnailImageView.id, ConstraintSet.END)
            constImageSet.clear(binding.thumbnailImageView.id, ConstraintSet.START)
            constImageSet.connect(binding.thumbnailImageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            constImageSet.connect(binding.thumbnailImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 20.dpToPx())
            constImageSet.applyTo(binding.adContentLayout)

            binding.thumbnailImageView.updateLayoutParams {
                height = 160.dpToPx()
                width = 137.dpToPx()
            }
        } else {
            // No constraints are reset here, since a holder never rebinds through the compact
            // branch.
            binding.titleTextView.updateLayoutParams { width = 160.dpToPx() }
            binding.titleTextView.textSize = 24f
            // Negative extra spacing tightens the lines of the larger 24sp title.
            binding.titleTextView.setLineSpacing((-5).dpToPxFloat(), 1f)
            binding.descriptionTextView.setTextSize(15f)

            binding.thumbnailImageView.updateLayoutParams {
                height = 188.dpToPx()
                width = 160.dpToPx()
            }
        }

        // The listener is replaced on each bind and captures that bind's data. A null url makes
        // the click do nothing, and nothing is reported.
        binding.root.setOnClickListener {
            data.url?.let {
                // '#' would otherwise be taken as the fragment separator
                val replaceUrl  = it.replace("#".toRegex(),"%23")
                val intent = Intent(Intent.ACTION_VIEW, replaceUrl.toUri())
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // NEW_TASK is required when an activity is started from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                // The click is reported under "event_banner" before the activity starts, so it is
                // sent whatever startActivitySafe then does.
                clickHolder.bannerClick(data.id, "event_banner")
                ActivityUtils.startActivitySafe(AppContextHolder.context, intent)
            }
        }
    }
}
