/*
 * Binds one downloaded-content item in the My Downloaded list. A full bind sets the layout's
 * data-binding variables and reads the edit flag from the adapter. It then loads the thumbnail and
 * the background image through ImageManager, and hides the adult badge while editing. A payload
 * bind only swaps the data variable. onRecycled clears both image views so a reused holder starts
 * empty.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded.viewholder

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyDownloadedItemContentViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedAdapter
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedClickHolder
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData

class MyDownloadedContentViewHolder(
    parent: ViewGroup,
    private val clickHolder: MyDownloadedClickHolder?
) : BaseDataBindingViewHolder<MyDownloadedItemContentViewBinding, MyDownloadedContentViewData>(parent, R.layout.my_downloaded_item_content_view), ItemAnimatorHelper.NoRemoveAnimationViewHolder {
    override fun onBind(adapter : BaseAdapter, data: MyDownloadedContentViewData, position: Int) {
        // This is a hard cast, so the holder must be bound by a MyDownloadedAdapter. Any other
        // adapter throws here.
        val downloadedAdapter = adapter as MyDownloadedAdapter
        binding.data = data
        binding.position = position
        binding.clickHolder = clickHolder
        binding.isEditMode = downloadedAdapter.editMode
        // Forces the binding variables to apply now instead of on the next frame, so the views are
        // up to date before the image loads start.
        binding.executePendingBindings()


        ImageManager.instance.loadImageIntoImageView(
            data.contentImageUrl,
            binding.thumbnailImageView,
            ImageManager.Type.NONE
        )

        // The colour is set as the view's background, so it shows until the WEBP image draws, or
        // if the image never loads.
        binding.backgroundImageView.setBackgroundColor(data.bgColor)

        ImageManager.instance.loadImageIntoImageView(
            data.bgImageUrl,
            binding.backgroundImageView,
            ImageManager.Type.WEBP
        )

        // The badge shows only when the data asks for it and edit mode is off, so edit mode always
        // hides it.
        binding.adultBadgeView.visibility =
            if (data.isAdultBadgeVisible && !downloadedAdapter.editMode) View.VISIBLE else View.GONE
    }

    /**
     * A partial update rebinds only the data. Images, the edit flag and the badge keep their last
     * full-bind state.
     */
    override fun onBind(data: MyDownloadedContentViewData, position: Int, payloads: MutableList<Any>) {
        binding.data = data
    }

    override fun onRecycled() {
        // Dropping the drawables first means a recycled view shows nothing while ImageManager
        // cancels or clears its requests.
        binding.thumbnailImageView.setImageResource(0)
        binding.backgroundImageView.setImageResource(0)

        ImageManager.instance.clear(binding.thumbnailImageView)
        ImageManager.instance.clear(binding.backgroundImageView)
    }
}
