/*
 * Binds a special-content card that needs a HomeInfoAdapter. It sets the click to
 * onSpecialContentClick, loads the character and title images, and resets the background view's
 * scroll against the adapter's RecyclerView before loading the background image. A fixed dark
 * gradient is laid over the card. This holder keeps no bound item and sends no impression on
 * attachment.
 */
package com.obnevik.kakaowebtoon.app.home.info

import androidx.databinding.ViewDataBinding
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoSpecialContentItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.ext.loadImageWebp
import com.obnevik.kakaowebtoon.app.home.HomeInfoClickHolder
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoSpecialContentViewData

class HomeInfoSpecialContentViewHolder(parent: ViewGroup, private val homeInfoClickHolder: HomeInfoClickHolder) : BaseDataBindingViewHolder<ViewDataBinding, ViewData>(parent, R.layout.home_info_special_content_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        // Throws ClassCastException unless the item is a HomeInfoSpecialContentViewData.
        onBind(adapter, data as HomeInfoSpecialContentViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: HomeInfoSpecialContentViewData, position: Int) {
        // With any other adapter the bind ends here, so the listener and images from an earlier
        // bind stay in place.
        val homeInfoAdapter = adapter as? HomeInfoAdapter ?: return
        val binding = this.binding as HomeInfoSpecialContentItemViewHolderBinding
        binding.root.setOnClickListener{
            homeInfoClickHolder.onSpecialContentClick(data, position)
        }
        ImageManager.getInstance().loadImageIntoImageView(data.characterImage, binding.thumbnailImageView, ImageManager.Type.WEBP)
        ImageManager.getInstance().loadImageIntoImageView(data.titleImage, binding.titleImageView, ImageManager.Type.WEBP)
        binding.specialContentBackground.run {
            // resetScroll runs before the new background loads. It receives the adapter's
            // referenced RecyclerView, the bound position and a factor of 0.2.
            this.resetScroll(homeInfoAdapter.homeInfoRecyclerviewRef.get(), position, 0.2f)
            this.loadImageWebp(data.backgroundImage)
        }

        // Black at alpha 77 (about 30%) sits at both the bottom and the midpoint and fades to
        // clear at the top. The lower half is evenly darkened and the upper half lightens.
        binding.gradientView.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            IntArray(3).apply {
                this[0] = ColorUtils.setAlphaComponent(Color.BLACK, 77)
                this[1] = ColorUtils.setAlphaComponent(Color.BLACK, 77)
                this[2] = ColorUtils.setAlphaComponent(Color.BLACK, 0)
            })
    }
}
