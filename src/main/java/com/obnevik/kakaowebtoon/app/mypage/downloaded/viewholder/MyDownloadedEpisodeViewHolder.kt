/*
 * Binds a single downloaded episode in the detail list. The episode's use type and expiry drive
 * the thumbnail dimming, the rent/possess license badge, the free tag and the edit-mode overlay
 * colour. The full bind gets the edit mode from its adapter argument. The payload bind gets it
 * from bindingAdapter and refreshes only the data, edit and selection variables.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded.viewholder

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyDownloadedEpisodeViewholderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedDetailAdapter
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedEpisodeClickHolder
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedEpisodeViewData
import com.obnevik.kakaowebtoon.util.getColorFromId

class MyDownloadedEpisodeViewHolder(
    parent: ViewGroup,
    private val clickHolder: MyDownloadedEpisodeClickHolder
) : BaseDataBindingViewHolder<MyDownloadedEpisodeViewholderBinding, MyDownloadedEpisodeViewData>(parent, R.layout.my_downloaded_episode_viewholder) {

    override fun onBind(adapter : BaseAdapter, data: MyDownloadedEpisodeViewData, position: Int) {
        val downloadedAdapter = adapter as? MyDownloadedDetailAdapter
        // False when the adapter is not a MyDownloadedDetailAdapter.
        val isEditMode = downloadedAdapter?.isEditMode == true

        binding.data = data
        binding.isSelected = data.isSelected
        binding.isEditMode = isEditMode
        binding.clickHolder = clickHolder

        // Owned (POSSESSION) and FREE episodes stay readable after expiry, so they are never
        // dimmed below.
        val isUnLockedEpisode = data.useType == EpisodeUseType.POSSESSION || data.useType == EpisodeUseType.FREE
        // For example, an expired RENTAL gets 0.15, while an expired POSSESSION or FREE episode
        // keeps 1.0.
        binding.contentImageView.alpha = if (data.isExpired && !isUnLockedEpisode) 0.15f else 1.0f

        binding.tagLicenseBadgeView.apply {
            // RENTAL and GIDAMOO show the badge until they expire. POSSESSION always shows it, and
            // every other type hides it.
            visibility = when (data.useType) {
                EpisodeUseType.RENTAL,
                EpisodeUseType.GIDAMOO -> if (data.isExpired) View.GONE else View.VISIBLE
                EpisodeUseType.POSSESSION -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }
            // The text follows the same grouping as the visibility. It is empty for the other
            // types, which are hidden anyway.
            text = when (data.useType) {
                EpisodeUseType.RENTAL,
                EpisodeUseType.GIDAMOO -> {
                    resources.getString(com.obnevik.kakaowebtoon.env.R.string.badge_rent)
                }
                EpisodeUseType.POSSESSION ->
                    resources.getString(com.obnevik.kakaowebtoon.env.R.string.badge_possess)
                else -> ""
            }
        }

        binding.tagFreeView.visibility = if (data.useType == EpisodeUseType.FREE) View.VISIBLE else View.GONE

        // The overlay background is assigned only in edit mode. Outside edit mode it is left
        // untouched.
        if (isEditMode) {
            with(binding.selectView) {
                // Locked expired episodes get a light 15% black overlay. All others get 70%,
                // matching the thumbnail dimming above.
                background = if (data.isExpired && !isUnLockedEpisode) {
                    resources.getColorFromId(com.obnevik.kakaowebtoon.env.R.color.black_alpha_15).let {
                        ColorDrawable(it)
                    }
                } else {
                    resources.getColorFromId(com.obnevik.kakaowebtoon.env.R.color.black_alpha_70).let {
                        ColorDrawable(it)
                    }
                }
            }
        }
    }

    override fun onBind(data: MyDownloadedEpisodeViewData, position: Int, payloads: MutableList<Any>) {
        // No adapter is passed to this overload, so bindingAdapter is used. If it is null or of
        // another type, edit mode is treated as off.
        val downloadedAdapter = bindingAdapter as? MyDownloadedDetailAdapter
        val isEditMode = downloadedAdapter?.isEditMode == true

        // The alpha, the badges, the free tag and the overlay colour are not recomputed on a
        // partial update.
        binding.data = data
        binding.isEditMode = isEditMode
        binding.isSelected = data.isSelected
    }
}
