/*
 * Creates episode holders for a grid of spanCount columns. Every holder's image gets the same
 * fixed height, derived from the parent's width when the first holder is created.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.databinding.MyPurchasedEpisodeViewholderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.mypage.purchased.viewholder.MyPurchasedEpisodeViewHolder

class MyPurchasedDetailAdapter(
    private val clickHolder: MyPurchasedEpisodeClickHolder,
    private val spanCount: Int
) :
    BaseAdapter() {

    private var imageHeight = 0

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return MyPurchasedEpisodeViewHolder(parent, clickHolder).apply {
            // Example: width 1080, padding 40 on each side and spanCount 3 give 1000 / 3 = 333
            // under integer division, then 333 × 0.64 = 213.12, so 213. An unmeasured parent gives
            // 0, and the height is computed again on the next creation.
            if (imageHeight == 0) {
                // image height is 64% of one column's width, computed once
                imageHeight =
                    ((parent.measuredWidth - parent.paddingStart - parent.paddingEnd) / spanCount * 0.64).toInt()
            }
            binding.contentImageView.layoutParams.height = imageHeight
        }
    }
}
