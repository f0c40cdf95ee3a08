/*
 * Binds the promotion video row: only the thumbnail is loaded, as WebP through ImageManager, and a
 * tap anywhere on the row passes the bound data to the click holder.
 */
package com.obnevik.kakaowebtoon.app.home.info

import androidx.databinding.ViewDataBinding
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoPromotionVideoItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeInfoClickHolder
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoPromotionVideoViewData

class HomeInfoPromotionVideoViewHolder(
    parent: ViewGroup,
    private val homeInfoClickHolder: HomeInfoClickHolder
) : BaseDataBindingViewHolder<ViewDataBinding, ViewData>(parent, R.layout.home_info_promotion_video_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        onBind(adapter, data as HomeInfoPromotionVideoViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: HomeInfoPromotionVideoViewData, position: Int) {
        binding.apply {
            this as HomeInfoPromotionVideoItemViewHolderBinding
            ImageManager.instance.loadImageIntoImageView(
                data.thumbnailImage,
                thumbnailImageView,
                ImageManager.Type.WEBP
            )

            // The listener is replaced on every bind so it captures this item's data; if it were
            // kept, a recycled holder would report the item it showed before.
            root.setOnClickListener {
                homeInfoClickHolder.onPromotionVideoClick(data)
            }
        }
    }
}
