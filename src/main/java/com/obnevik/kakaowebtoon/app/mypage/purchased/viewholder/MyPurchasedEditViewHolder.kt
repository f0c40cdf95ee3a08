/*
 * Binds one purchased content to an edit-mode row. The data and click holder are set on the
 * data-binding layout and applied at once, and then the image loader fills the two image views. A
 * payload bind only refreshes the data.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased.viewholder

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyPurchasedEditViewholderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedContentClickHolder
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedContentViewData

class MyPurchasedEditViewHolder(parent: ViewGroup, private val clickHolder: MyPurchasedContentClickHolder) : BaseDataBindingViewHolder<MyPurchasedEditViewholderBinding, MyPurchasedContentViewData>(parent, R.layout.my_purchased_edit_viewholder) {

    /**
     * Both the drawable and the loader's state are cleared for each view, so a reused row never
     * starts with its previous item's pictures.
     */
    override fun onRecycled() {
        binding.contentTitleImageView.setImageResource(0)
        binding.contentImageView.setImageResource(0)
        ImageManager.getInstance().clear(binding.contentTitleImageView)
        ImageManager.getInstance().clear(binding.contentImageView)
    }

    override fun onBind(adapter: BaseAdapter, data: MyPurchasedContentViewData, position: Int) {
        binding.data = data
        binding.clickHolder = clickHolder
        // Applies the new data and click holder to the views now, before the image requests start,
        // rather than on the next frame.
        binding.executePendingBindings()
        // If the title image fails, the character image is loaded into contentImageView instead.
        // Otherwise only the title view gets an image.
        ImageManager.getInstance().loadImageIntoImageView(data.titleImageUrl, binding.contentTitleImageView, ImageManager.Type.WEBP, onLoadFailed = {
            ImageManager.getInstance().loadImageIntoImageView(data.characterImageUrl, binding.contentImageView, ImageManager.Type.WEBP)
        })
    }

    /**
     * A payload update changes only the bound data, with no image reload and no new click holder.
     */
    override fun onBind(data: MyPurchasedContentViewData, position: Int, payloads: MutableList<Any>) {
        binding.data = data
    }
}
