/*
 * Binds one news item in the normal gidamoo list. It does the same badge, thumbnail and background
 * work as the edit holder, with no selection state. The adapter must be a GidamooNewsAdapter,
 * because its recyclerViewRef is used for the background scroll reset. When the holder is
 * recycled, both image views go through ImageManager.clear after the base recycle step.
 */
package com.obnevik.kakaowebtoon.app.menu.gidamoo.viewholder

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.GidamooNewsViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.ext.loadImageWebp
import com.obnevik.kakaowebtoon.app.menu.gidamoo.GidamooClickHolder
import com.obnevik.kakaowebtoon.app.menu.gidamoo.GidamooNewsAdapter
import com.obnevik.kakaowebtoon.app.util.BadgeUtils
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsViewData

class GidamooNewsViewHolder(
    parent: ViewGroup,
    private val gidamooClickHolder: GidamooClickHolder
): BaseDataBindingViewHolder<GidamooNewsViewHolderBinding, GidamooNewsViewData>(parent, R.layout.gidamoo_news_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: GidamooNewsViewData, position: Int) {
        with(binding) {
            this.data = data
            clickHolder = gidamooClickHolder
            // The cast throws ClassCastException if this holder is bound from another adapter, so
            // it belongs only to GidamooNewsAdapter.
            val newsAdapter = adapter as GidamooNewsAdapter
            gidamooStatusBadgeView.setBadgeTypeList(BadgeUtils.convertViewDataToBadgeType(gidamooStatusBadgeView.context, listOf(data.badgeType)))
            thumbnailImageView.loadImageWebp(data.thumbnailUrl)
            backgroundImageView.apply {
                setBackgroundColor(data.backgroundColor)
                resetScroll(newsAdapter.recyclerViewRef.get(), position, 0.2f)
                loadImageWebp(data.backgroundImageUrl)
            }
        }

    }

    /**
     * super.onRecycled runs first, then each image view is cleared. This keeps a reused row from
     * carrying the previous item's image work.
     */
    override fun onRecycled() {
        super.onRecycled()
        ImageManager.getInstance().clear(binding.thumbnailImageView)
        ImageManager.getInstance().clear(binding.backgroundImageView)
    }

}
