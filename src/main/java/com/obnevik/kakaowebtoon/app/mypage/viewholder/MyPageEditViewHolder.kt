/*
 * Binds a MyPageContentViewData item into an edit-mode list row. The full onBind hands the data,
 * selection flag, position and click holder to the data-binding layout and loads two WEBP images
 * through ImageManager. The content image request is issued only from the title image's progress
 * listener or failure callback, so the two loads run one after the other. The payload onBind
 * refreshes only the data, selection and position, leaving the images and click holder as they
 * were bound. onRecycled clears both image views so that a reused row shows no stale image.
 */
package com.obnevik.kakaowebtoon.app.mypage.viewholder

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MypageEditViewholderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageContentClickHolder
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.image.ImageManager.Type
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData

class MyPageEditViewHolder(
    parent: ViewGroup,
    private val clickHolder: MyPageContentClickHolder
) : BaseDataBindingViewHolder<MypageEditViewholderBinding, MyPageContentViewData>(parent, R.layout.mypage_edit_viewholder) {
    override fun onRecycled() {
        // Resource id 0 empties each view's drawable before ImageManager clears anything it still
        // holds for that view.
        binding.contentTitleImageView.setImageResource(0)
        binding.contentImageView.setImageResource(0)
        ImageManager.getInstance().clear(binding.contentTitleImageView)
        ImageManager.getInstance().clear(binding.contentImageView)
    }

    override fun onBind(
        adapter: BaseAdapter,
        data: MyPageContentViewData,
        i: Int
    ) {
        binding.data = data
        binding.isSelected = data.isSelected
        binding.position = i
        binding.clickHolder = clickHolder
        // The content image is loaded once the title image has finished, whether it succeeded or failed
        ImageManager.getInstance().loadImageIntoImageView(data.titleImageUrl,
            binding.contentTitleImageView,
            Type.WEBP,
            progressListener = {
                ImageManager.getInstance().loadImageIntoImageView(data.contentImageUrl,
                    binding.contentImageView,
                    Type.WEBP)
            },
            failure = {
                ImageManager.getInstance().loadImageIntoImageView(data.contentImageUrl,
                    binding.contentImageView,
                    Type.WEBP)
            })
    }

    /**
     * This partial rebind starts no image loads, so changing selection does not reload either
     * picture.
     */
    override fun onBind(data: MyPageContentViewData, i: Int, payloads: MutableList<Any>) {
        binding.data = data
        binding.isSelected = data.isSelected
        binding.position = i
    }
}
