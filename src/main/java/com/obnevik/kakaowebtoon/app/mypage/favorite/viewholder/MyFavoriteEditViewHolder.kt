/*
 * Binds one favorite content to an edit-mode row. The data and click holder go into the
 * data-binding layout, and the image loader fills the two image views. A full bind loads images,
 * while a payload bind only refreshes the data.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite.viewholder

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyFavoriteEditViewholderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.favorite.MyFavoriteContentClickHolder
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteContentViewData

class MyFavoriteEditViewHolder(parent: ViewGroup, private val clickHolder: MyFavoriteContentClickHolder) : BaseDataBindingViewHolder<MyFavoriteEditViewholderBinding, MyFavoriteContentViewData>(parent, R.layout.my_favorite_edit_viewholder) {

    /**
     * Both the drawable and the loader's state are cleared for each view, so a reused row starts
     * with no picture from its previous item.
     */
    override fun onRecycled() {
        binding.contentTitleImageView.setImageResource(0)
        binding.contentImageView.setImageResource(0)
        ImageManager.getInstance().clear(binding.contentTitleImageView)
        ImageManager.getInstance().clear(binding.contentImageView)
    }

    override fun onBind(adapter: BaseAdapter, data: MyFavoriteContentViewData, position: Int) {
        binding.data = data
        binding.clickHolder = clickHolder
        // The character image is requested only when the title image fails, and it goes into
        // contentImageView, not the title view.
        ImageManager.getInstance().loadImageIntoImageView(data.titleImageUrl, binding.contentTitleImageView, ImageManager.Type.WEBP, onLoadFailed = {
            ImageManager.getInstance().loadImageIntoImageView(data.characterImageUrl, binding.contentImageView, ImageManager.Type.WEBP)
        })
    }

    /**
     * A payload update rebinds only the data, so the images and click holder stay as the last full
     * bind left them.
     */
    override fun onBind(data: MyFavoriteContentViewData, position: Int, payloads: MutableList<Any>) {
        binding.data = data
    }
}
