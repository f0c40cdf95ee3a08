/*
 * Binds one recommended-author card. Each bind stores the item, sends clicks to the shared
 * HomeInfoClickHolder, loads three WebP images and draws a gradient from the item's background
 * colour. onViewAttachedToWindow later reports the stored item as an impression, so a view that is
 * attached before any bind reports nothing.
 */
package com.obnevik.kakaowebtoon.app.home.info

import androidx.databinding.ViewDataBinding
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoRecAuthorItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeInfoClickHolder
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRecAuthorViewData

class HomeInfoRecAuthorItemViewHolder(parent: ViewGroup, private val homeInfoClickHolder: HomeInfoClickHolder) : BaseDataBindingViewHolder<ViewDataBinding, ViewData>(parent, R.layout.home_info_rec_author_item_view_holder) {

    /**
     * Holds the last item bound. It stays null until the first onBind, and while it is null
     * attachment sends no impression.
     */
    var data: HomeInfoRecAuthorViewData? = null

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        // Narrows the generic item. Any ViewData that is not a HomeInfoRecAuthorViewData throws
        // ClassCastException here.
        onBind(adapter, data as HomeInfoRecAuthorViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: HomeInfoRecAuthorViewData, position: Int) {
        val binding = this.binding as HomeInfoRecAuthorItemViewHolderBinding
        this.data = data

        // The lambda captures this bind's item and position. Each rebind replaces it, so a
        // recycled view reports its current item.
        binding.root.setOnClickListener {
            homeInfoClickHolder.onRecAuthorContentClick(data, position)
        }

        binding.root.setBackgroundColor(data.contentBackgroundColor)
        ImageManager.getInstance().loadImageIntoImageView(data.contentBackgroundImageUrl, binding.backgroundImageView, ImageManager.Type.WEBP)
        ImageManager.getInstance().loadImageIntoImageView(data.contentImageUrl, binding.thumbnailImageView, ImageManager.Type.WEBP)
        ImageManager.getInstance().loadImageIntoImageView(data.contentTitleImageUrl, binding.titleImageView, ImageManager.Type.WEBP)
        // Fades the background colour from bottom to top at alpha 255, 230, 127 (about half) and
        // 0. setAlphaComponent replaces any alpha already in the colour, so 0x80FF0000 still
        // starts fully opaque.
        binding.gradientView.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            IntArray(4).apply {
                this[0] = ColorUtils.setAlphaComponent(data.contentBackgroundColor, 255)
                this[1] = ColorUtils.setAlphaComponent(data.contentBackgroundColor, 230)
                this[2] = ColorUtils.setAlphaComponent(data.contentBackgroundColor, 127)
                this[3] = ColorUtils.setAlphaComponent(data.contentBackgroundColor, 0)
            })

        // The badge shows only when the preference and the item's adult flag are both true.
        binding.adultBadgeView.isVisible = CommonPref.get().isDisplayAdultBadge && data.isAdult
        binding.badgeTextListView.setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(binding.badgeTextListView.context,data.badgeTypeList))
    }

    override fun onViewAttachedToWindow() {
        data?.let {
            homeInfoClickHolder.onRecAuthorContentViewImp(it)
        }
    }
}
