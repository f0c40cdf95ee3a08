/*
 * Binds one news card: it hands the view data and click holder to the data-bound layout, turns the
 * single badge type into the badge view's list, and loads the thumbnail and background images. The
 * adapter given to onBind must be a MenuGidamooNewsAdapter, because its recyclerViewRef is read to
 * reset the background's scroll for this position. On recycle, both image views are cleared.
 */
package com.obnevik.kakaowebtoon.app.menu.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MenuGidamooNewsViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.ext.loadImageWebp
import com.obnevik.kakaowebtoon.app.menu.MenuGidamooNewsAdapter
import com.obnevik.kakaowebtoon.app.menu.MenuNewsClickHolder
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuGidamooNewsViewData

class MenuGidamooNewsViewHolder(parent: ViewGroup, private val clickHolder: MenuNewsClickHolder) : BaseDataBindingViewHolder<MenuGidamooNewsViewHolderBinding, MenuGidamooNewsViewData>(parent, R.layout.menu_gidamoo_news_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: MenuGidamooNewsViewData, position: Int) {
        // This cast throws ClassCastException if any other BaseAdapter binds this holder.
        val adt = (adapter as MenuGidamooNewsAdapter)
        binding.data = data
        binding.clickHolder = clickHolder
        binding.gidamooStatusBadgeView.let {
            // The converter takes a list, so the one badge type is wrapped as a single-item list.
            it.setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(it.context, listOf(data.badgeType)))
        }
        binding.thumbnailImageView.loadImageWebp(data.thumbnailUrl)

        binding.backgroundImageView.apply {
            // The color is set before the image load starts, so it is in place while the image
            // arrives.
            setBackgroundColor(data.backgroundColor)
            // recyclerViewRef.get() can return null, and that null is passed on.
            resetScroll(adt.recyclerViewRef.get(), position, 0.2f)
            loadImageWebp(data.backgroundImageUrl)
        }
    }

    override fun onRecycled() {
        super.onRecycled()
        // Both image views are cleared so a reused holder does not keep this row's images.
        ImageManager.getInstance().clear(binding.thumbnailImageView)
        ImageManager.getInstance().clear(binding.backgroundImageView)
    }

}
