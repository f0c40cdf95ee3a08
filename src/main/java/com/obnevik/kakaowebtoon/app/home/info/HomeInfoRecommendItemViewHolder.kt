/*
 * Binds one recommended-content card in the same way as the author card. Each bind stores the
 * item, sends clicks to onRecommendContentClick, loads the background, thumbnail and title images
 * as WebP and shades the card with a fade of its own background colour. On attachment the stored
 * item is reported through onRecommendContentViewImp.
 */
package com.obnevik.kakaowebtoon.app.home.info

import androidx.databinding.ViewDataBinding
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoRecommendItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeInfoClickHolder
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRecommendViewData

class HomeInfoRecommendItemViewHolder(parent: ViewGroup, private val homeInfoClickHolder: HomeInfoClickHolder) : BaseDataBindingViewHolder<ViewDataBinding, ViewData>(parent, R.layout.home_info_recommend_item_view_holder) {

    /**
     * Last item bound, read on attachment. It is null before the first bind, so no impression is
     * sent then.
     */
    var data: HomeInfoRecommendViewData? = null

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        // Throws ClassCastException if the adapter hands over anything other than a
        // HomeInfoRecommendViewData.
        onBind(adapter, data as HomeInfoRecommendViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: HomeInfoRecommendViewData, position: Int) {
        val binding = this.binding as HomeInfoRecommendItemViewHolderBinding
        this.data = data

        // Each bind replaces the listener, so a click reports this bind's item and position even
        // after the view is recycled.
        binding.root.setOnClickListener {
            homeInfoClickHolder.onRecommendContentClick(data, position)
        }
        binding.root.setBackgroundColor(data.contentBackgroundColor)
        ImageManager.getInstance().loadImageIntoImageView(data.contentBackgroundImageUrl, binding.backgroundImageView, ImageManager.Type.WEBP)
        ImageManager.getInstance().loadImageIntoImageView(data.contentImageUrl, binding.thumbnailImageView, ImageManager.Type.WEBP)
        ImageManager.getInstance().loadImageIntoImageView(data.contentTitleImageUrl, binding.titleImageView, ImageManager.Type.WEBP)
        // Four stops run bottom to top at alpha 255, 230, 127 and 0. The bottom is therefore the
        // solid card colour and the top lets the images show through. Any alpha in the source
        // colour is overwritten.
        binding.gradientView.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            IntArray(4).apply {
                this[0] = ColorUtils.setAlphaComponent(data.contentBackgroundColor, 255)
                this[1] = ColorUtils.setAlphaComponent(data.contentBackgroundColor, 230)
                this[2] = ColorUtils.setAlphaComponent(data.contentBackgroundColor, 127)
                this[3] = ColorUtils.setAlphaComponent(data.contentBackgroundColor, 0)
            })

        // The preference comes from KoinHelper here. The badge appears only when display is
        // enabled and the item is adult.
        binding.adultBadgeView.isVisible = KoinHelper.getObj(CommonPref::class.java).isDisplayAdultBadge && data.isAdult
        binding.badgeTextListView.setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(binding.badgeTextListView.context,data.badgeTypeList))
    }
    override fun onViewAttachedToWindow() {
        // Only an item stored by an earlier bind is reported.
        data?.let {
            homeInfoClickHolder.onRecommendContentViewImp(it)
        }
    }
}
