/*
 * Binds one episode row. The data, position and click holder go to the data-binding layout, and
 * the rest of onBind sets the thumbnail dimming, badges, reading progress and read mask from the
 * episode's flags and use type. Every view's visibility is set in both branches, so a recycled row
 * never keeps a badge from the episode it showed before.
 */
package com.obnevik.kakaowebtoon.app.viewer.episodelist.viewholder

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerEpisodeListNormalViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.viewer.episodelist.ViewerEpisodeListItemClickHolder
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist.ViewerEpisodeListViewData

class ViewerEpisodeListNormalViewHolder(
    parent: ViewGroup,
    val clickHolder: ViewerEpisodeListItemClickHolder?
): BaseDataBindingViewHolder<ViewerEpisodeListNormalViewHolderBinding, ViewerEpisodeListViewData>(parent, R.layout.viewer_episode_list_normal_view_holder) {

    /**
     * Viewer preferences come from Koin and are resolved lazily on first use. Only the
     * seen-position switch is read here.
     */
    private val pref: ViewerPref by KoinHelper.inject(ViewerPref::class.java)

    override fun onBind(
        adapter: BaseAdapter,
        data: ViewerEpisodeListViewData,
        position: Int
    ) {
        binding.run {
            this.data = data
            this.position = position
            this.clickHolder = this@ViewerEpisodeListNormalViewHolder.clickHolder
            // Dim the thumbnail of episodes that have already been read
            thumbnailImageView.alpha = if (data.read) 0.3f else 1.0f
            tagLayout.visibility = if (data.useType != EpisodeUseType.NONE) View.VISIBLE else View.GONE
            tagFreeView.visibility = if (data.useType == EpisodeUseType.FREE) View.VISIBLE else View.GONE
            // While a gidamoo wait is running, this tag is hidden and the waiting tag shows
            // instead.
            tagGidamuView.visibility = if (data.useType == EpisodeUseType.GIDAMOO && !data.isWaitingGidamoo) View.VISIBLE else View.GONE
            tagWaitingGidamuView.visibility = if (data.isWaitingGidamoo) View.VISIBLE else View.GONE
            // One red badge serves two use types. RENTAL shows the rent label, POSSESSION shows
            // the possess label, and any other type hides the badge.
            when (data.useType == EpisodeUseType.RENTAL) {
                true -> {
                    tagRedView.visibility = View.VISIBLE
                    tagRedView.setText(R.string.badge_rent)
                }
                false -> when (data.useType) {
                    EpisodeUseType.POSSESSION -> {
                        tagRedView.visibility = View.VISIBLE
                        tagRedView.setText(R.string.badge_possess)
                    }
                    else -> tagRedView.visibility = View.GONE
                }
            }
            tagDownloadedView.visibility = if (data.isDownloaded) View.VISIBLE else View.GONE
            // The bar needs the preference on, a read episode and unfinished progress. A progress
            // of 0.4 shows a bar offset by 0.4, and 1.0 hides the bar.
            if (pref.isSeenPositionEnabled && data.read && data.readProgress < 1.0f) {
                progressView.visibility = View.VISIBLE
                progressView.setProgressOffset(data.readProgress)
            } else {
                progressView.visibility = View.GONE
            }
            readMaskView.visibility = if (data.read) View.VISIBLE else View.GONE
        }
    }

}
