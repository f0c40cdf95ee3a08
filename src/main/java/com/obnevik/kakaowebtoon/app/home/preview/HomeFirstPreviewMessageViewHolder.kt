/*
 * Shows one message row of the first preview with its text. A confirm button, when shown, passes
 * the episode id and message type to the shared click holder.
 */
package com.obnevik.kakaowebtoon.app.home.preview

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewMessageViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeFirstPreviewClickHolder
import com.obnevik.kakaowebtoon.framework.repository.home.preview.HomeFirstPreviewViewData

class HomeFirstPreviewMessageViewHolder(
    parent: ViewGroup,
    private val homeFirstPreviewClickHolder: HomeFirstPreviewClickHolder
) :
    BaseDataBindingViewHolder<HomeFirstPreviewMessageViewHolderBinding, HomeFirstPreviewViewData.EpisodeMessage>(
        parent,
        R.layout.home_first_preview_message_view_holder
    ) {
    override fun onBind(adapter: BaseAdapter, data: HomeFirstPreviewViewData.EpisodeMessage, position: Int) {
        binding.previewMessageTextView.text = data.message

        // The button shows only for the NotScrollView and NotFree types. Any other type hides it,
        // which also clears visibility left on a recycled holder.
        binding.confirmButton.visibility = if (
            data.messageType == HomeFirstPreviewViewData.EpisodeMessageType.NotScrollView ||
                    data.messageType == HomeFirstPreviewViewData.EpisodeMessageType.NotFree
        ) View.VISIBLE else View.GONE
        // Set again on every bind, so a recycled holder reports the episode and type of the data
        // it holds now.
        binding.confirmButton.setOnClickListener {
            homeFirstPreviewClickHolder.onMessageConfirmButtonClick(data.episodeId, data.messageType)
        }

    }

}
