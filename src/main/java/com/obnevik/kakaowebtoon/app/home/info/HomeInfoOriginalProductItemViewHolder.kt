/*
 * Binds the original product row: thumbnail and title images load as WebP through ImageManager,
 * the service and connect badges show or collapse by flags, and a tap on the content area passes
 * the bound data to the click holder. A vertical gradient in the home background color is rebuilt
 * on each bind, and each attach to the window calls onOriginalProductViewImp on the click holder.
 */
package com.obnevik.kakaowebtoon.app.home.info

import androidx.databinding.ViewDataBinding
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoOriginalProductItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeInfoClickHolder
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoOriginalProductViewData

class HomeInfoOriginalProductItemViewHolder(
    parent: ViewGroup,
    @ColorInt private val homeBgColor: Int,
    private val homeInfoClickHolder: HomeInfoClickHolder
) : BaseDataBindingViewHolder<ViewDataBinding, ViewData>(parent, R.layout.home_info_original_product_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        onBind(adapter, data as HomeInfoOriginalProductViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: HomeInfoOriginalProductViewData, position: Int) {
        binding.apply {
            this as HomeInfoOriginalProductItemViewHolderBinding
            ImageManager.instance.loadImageIntoImageView(
                data.thumbnailImage,
                thumbnailImageView,
                ImageManager.Type.WEBP
            )

            ImageManager.instance.loadImageIntoImageView(
                data.titleImage,
                titleImageView,
                ImageManager.Type.WEBP
            )

            // GONE rather than INVISIBLE, so a hidden badge takes no space in the layout.
            serviceImageView.visibility = if (data.isServiceVisible) View.VISIBLE else View.GONE
            connectBadgeView.visibility = if (data.isConnectVisible) View.VISIBLE else View.GONE

            productContentLayout.setOnClickListener {
                homeInfoClickHolder.onOriginalProductClick(data)
            }

            // BOTTOM_TOP lists colors from bottom to top: homeBgColor at alpha 255 at the bottom,
            // then 230 and 127, fading to alpha 0 at the top, whatever alpha homeBgColor had.
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(
                    ColorUtils.setAlphaComponent(homeBgColor, 255),
                    ColorUtils.setAlphaComponent(homeBgColor, 230),
                    ColorUtils.setAlphaComponent(homeBgColor, 127),
                    ColorUtils.setAlphaComponent(homeBgColor, 0)
                )
            )

            gradientView.background = gradientDrawable
        }
    }

    /**
     * Runs every time the view is attached, so scrolling the row out and back in calls the click
     * holder again.
     */
    override fun onViewAttachedToWindow() {
        homeInfoClickHolder.onOriginalProductViewImp()
    }
}
