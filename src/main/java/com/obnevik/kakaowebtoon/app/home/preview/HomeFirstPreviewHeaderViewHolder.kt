/*
 * Binds the header row of the preview list from a HeaderInfo. The synopsis is clipped to three
 * lines unless the data's show flag is set, and the video icon shows only when the data holds a
 * video id. A tap on the synopsis, a tap on the icon and the row leaving the window are each
 * passed to the HomeFirstPreviewClickHolder.
 */
package com.obnevik.kakaowebtoon.app.home.preview

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewHeaderViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeFirstPreviewClickHolder
import com.obnevik.kakaowebtoon.framework.repository.home.preview.HomeFirstPreviewViewData

/**
 * The head of the first-episode preview: the synopsis, which opens in full on a tap, and the
 * title's promotion video when it has one.
 */
class HomeFirstPreviewHeaderViewHolder(
    parent: ViewGroup,
    private val clickHolder: HomeFirstPreviewClickHolder
) : BaseDataBindingViewHolder<HomeFirstPreviewHeaderViewHolderBinding, HomeFirstPreviewViewData.HeaderInfo>(
    parent, R.layout.home_first_preview_header_view_holder
) {
    override fun onBind(adapter: BaseAdapter, data: HomeFirstPreviewViewData.HeaderInfo, position: Int) {
        binding.synopsisTextView.text = data.synopsis ?: ""
        // The limit changes only when new data with the flag is bound, not on the tap itself.
        binding.synopsisTextView.maxLines = if (data.synopsisShowFlag) Int.MAX_VALUE else 3
        binding.synopsisTextView.setOnClickListener { clickHolder.onHeaderSynopsisClick() }

        // The vertical video is preferred; with neither, the icon is hidden and its click does
        // nothing.
        val video = data.verticalVideo ?: data.horizontalVideo
        binding.videoImageView.visibility = if (video.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.videoImageView.setOnClickListener { video?.let { clickHolder.onHeaderVideoClick(it) } }
    }

    override fun onViewDetachedFromWindow() {
        // The host treats a detached header like one that has scrolled away.
        clickHolder.onHeaderDetached()
    }
}
