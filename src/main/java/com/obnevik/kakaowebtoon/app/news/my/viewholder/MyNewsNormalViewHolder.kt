/*
 * Binds one my-news entry. Data, position and click holder go into the data-binding layout, while
 * the row height, expiry label, unread dot and thumbnail are set in code. The full bind picks the
 * small or the big thumbnail view from isCircle, loads the URL into it and hides the other. The
 * payload bind only refreshes the unread dot.
 */
package com.obnevik.kakaowebtoon.app.news.my.viewholder

import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyNewsNormalViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.ext.loadImageWebp
import com.obnevik.kakaowebtoon.app.news.MyNewsClickHolder
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.news.my.MyNewsListNormalViewData

class MyNewsNormalViewHolder(
    parent: ViewGroup,
    private val myNewsClickHolder: MyNewsClickHolder,
    private val itemHeight: Float
) : BaseDataBindingViewHolder<MyNewsNormalViewHolderBinding, MyNewsListNormalViewData>(parent, R.layout.my_news_normal_view_holder) {
    override fun onBind(adapter: BaseAdapter, data: MyNewsListNormalViewData, position: Int) {
       binding.data = data
       binding.position = position

        binding.multiResDummyView.layoutParams.height = itemHeight.toInt()

        // A null expireDateTime removes the label entirely; any non-null value shows it.
        binding.expireDateTextView.visibility = data.expireDateTime?.let { View.VISIBLE } ?: View.GONE

       // INVISIBLE rather than GONE keeps the dot's space, so the layout does not shift when the
       // dot clears.
       binding.redDotView.visibility = if (data.isNew) View.VISIBLE else View.INVISIBLE

        binding.clickHolder = myNewsClickHolder

        if(data.isCircle) {
            binding.smallThumbnailImageView.let {
                // URLs ending in .png go through ImageManager with Type.NONE; anything else,
                // including a null URL, takes the WebP loader.
                if (data.thumbnailUrl?.endsWith(".png") == true) {
                    ImageManager
                        .getInstance()
                        .loadImageIntoImageView(data.thumbnailUrl, it, ImageManager.Type.NONE)
                } else {
                    it.loadImageWebp(data.thumbnailUrl)
                }
                it.visibility = View.VISIBLE
            }
            binding.bigThumbnailImageView.visibility = View.INVISIBLE
        } else {
            binding.bigThumbnailImageView.let {
                if (data.thumbnailUrl?.endsWith(".png") == true) {
                    ImageManager
                        .getInstance()
                        .loadImageIntoImageView(data.thumbnailUrl, it, ImageManager.Type.NONE)
                } else {
                    it.loadImageWebp(data.thumbnailUrl)
                }
                it.visibility = View.VISIBLE
            }
            binding.smallThumbnailImageView.visibility = View.INVISIBLE
        }
    }

    /**
     * Partial update path: only the unread dot is refreshed, and the thumbnails and text stay as
     * the last full bind set them.
     */
    override fun onBind(data: MyNewsListNormalViewData, position: Int, payloads: MutableList<Any>) {
        binding.redDotView.visibility = if (data.isNew) View.VISIBLE else View.INVISIBLE
    }
}
