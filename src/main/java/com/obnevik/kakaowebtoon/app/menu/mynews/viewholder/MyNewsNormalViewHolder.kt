/*
 * Binds one news item into a list row: it sets the data-binding variables, shows or hides the
 * expiry label and new-item dot, picks one of two thumbnail views and loads its image. A full bind
 * sets everything, a payload bind refreshes only the dot, and recycling cancels image loads on
 * both thumbnails.
 */
package com.obnevik.kakaowebtoon.app.menu.mynews.viewholder

import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyNewsNormalViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.ext.loadImageWebp
import com.obnevik.kakaowebtoon.app.menu.mynews.MyNewsClickHolder
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsViewData

class MyNewsNormalViewHolder(parent: ViewGroup, private val myNewsClickHolder: MyNewsClickHolder) :
    BaseDataBindingViewHolder<MyNewsNormalViewHolderBinding, MyNewsViewData>(
        parent,
        R.layout.my_news_normal_view_holder
    ) {

    override fun onBind(adapter: BaseAdapter, data: MyNewsViewData, position: Int) {
        binding.data = data
        binding.position = position
        // The expiry label is shown for any non-null expireDateTime and removed from the layout
        // when it is null.
        binding.expireDateTextView.visibility = data.expireDateTime?.let { View.VISIBLE } ?: View.GONE
        binding.redDotView.visibility = if (data.isNew) View.VISIBLE else View.INVISIBLE
        binding.clickHolder = myNewsClickHolder
        // Exactly one thumbnail is visible: the big one only turns invisible and keeps its space,
        // while the small one is removed from the layout.
        binding.bigThumbnailImageView.visibility = if (!data.isCircle) View.VISIBLE else View.INVISIBLE
        binding.smallThumbnailImageView.visibility = if (data.isCircle) View.VISIBLE else View.GONE

        // PNG thumbnails go through ImageManager, everything else is loaded as WebP
        if(data.isCircle && data.thumbnailUrl?.endsWith(".png") != true) {
            // Reached for circle items whose URL does not end in .png; a null URL also lands here,
            // since the safe call yields null and null != true.
            binding.smallThumbnailImageView.loadImageWebp(data.thumbnailUrl)
        }
        else if(!data.isCircle && data.thumbnailUrl?.endsWith(".png") != true) {
            binding.bigThumbnailImageView.loadImageWebp(data.thumbnailUrl)
        }
        else {
            // Only .png URLs reach this branch, and the target view follows the same isCircle
            // choice as above.
            val imageView = if(data.isCircle) binding.smallThumbnailImageView else binding.bigThumbnailImageView
            ImageManager.getInstance().loadImageIntoImageView(data.thumbnailUrl, imageView, ImageManager.Type.NONE)
        }
    }

    override fun onRecycled() {
        super.onRecycled()
        ImageManager.getInstance().clear(binding.smallThumbnailImageView)
        ImageManager.getInstance().clear(binding.bigThumbnailImageView)
    }

    /**
     * Payload rebind: only the new-item dot changes, and text and images from the last full bind
     * stay as they were.
     */
    override fun onBind(data: MyNewsViewData, position: Int, payloads: MutableList<Any>) {
        binding.redDotView.visibility = if (data.isNew) View.VISIBLE else View.INVISIBLE
    }
}
