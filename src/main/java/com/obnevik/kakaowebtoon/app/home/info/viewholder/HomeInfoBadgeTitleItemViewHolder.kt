/*
 * Shows a title row with a strip of badge images. The row's data goes to the layout binding, while
 * the badges are built by BadgeListLayout, which calls back with an image view and a URL whenever
 * it asks for an image. The holder answers those callbacks through ImageManager as WEBP and then
 * passes the URL list.
 */
package com.obnevik.kakaowebtoon.app.home.info.viewholder

import android.view.ViewGroup
import android.widget.ImageView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoBadgeTitleItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.customview.layout.BadgeListLayout
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoBadgeTitleViewData

class HomeInfoBadgeTitleItemViewHolder(
    parent: ViewGroup
) : BaseDataBindingViewHolder<HomeInfoBadgeTitleItemViewHolderBinding, HomeInfoBadgeTitleViewData>(
    parent, R.layout.home_info_badge_title_item_view_holder,
) {
    override fun onBind(
        adapter: BaseAdapter,
        data: HomeInfoBadgeTitleViewData,
        position: Int
    ) {
        binding.data = data
        binding.badgeLinearLayout.let {
            // A fresh listener is installed on every bind, replacing the one from the previous
            // item shown in this recycled view.
            it.setImageLoadListener(object : BadgeListLayout.OnImageLoadListener {
                override fun onImageLoadRequest(imageView: ImageView, imageUrl: String) {
                    ImageManager.instance.loadImageIntoImageView(imageUrl, imageView, ImageManager.Type.WEBP)
                }
            })
            // Set after the listener, so load requests raised while the list is applied already
            // reach ImageManager.
            it.setBadgeList(data.badgeUrlList)
        }
    }
}
