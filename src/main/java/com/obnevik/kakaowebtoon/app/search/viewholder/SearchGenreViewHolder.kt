/*
 * Sizes and binds a one-column genre tile in the search results. The width math and binding steps
 * match the two-column holder, except that the background image is exactly one column wide. The
 * width is computed once, in init, from the parent's measured width capped at max_width.
 */
package com.obnevik.kakaowebtoon.app.search.viewholder

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.SearchItemGenreViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.search.SearchGenreClickHolder
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.search.SearchGenreListViewData
import com.obnevik.kakaowebtoon.util.dpToPx

class SearchGenreViewHolder(parent: ViewGroup, private val clickHolder: SearchGenreClickHolder) :
    BaseDataBindingViewHolder<SearchItemGenreViewBinding, SearchGenreListViewData>(parent, R.layout.search_item_genre_view) {

    init {
        binding.bgImageView.run {
            // Gap between grid columns, 2dp in pixels.
            val gridMargin = 2.dpToPx()

            val columnCount = resources.getInteger(R.integer.main_grid_list_column_count)

            val maxWidth = context.resources.getDimensionPixelSize(R.dimen.max_width)
            // Caps the row at max_width so wide parents keep a bounded grid.
            val layoutWidth = if (parent.measuredWidth > maxWidth) maxWidth else parent.measuredWidth
            // Example: a 1000px row, 3 columns and a 4px gap give (1000 - 8) / 3 = 330px, because
            // integer division drops the remainder.
            val imageWidth = (layoutWidth - (gridMargin * (columnCount - 1))) / columnCount

            // The tile takes exactly one column, 330px in the example, with no gap added.
            layoutParams.width = imageWidth
        }
    }

    override fun onBind(adapter: BaseAdapter, data: SearchGenreListViewData, position: Int) {
        binding.data = data
        binding.position = position
        binding.clickHolder = clickHolder

        ImageManager.getInstance().loadImageIntoImageView(data.bgImageUrl, binding.bgImageView, ImageManager.Type.WEBP)
        ImageManager.getInstance().loadImageIntoImageView(data.imageUrl, binding.contentImageView, ImageManager.Type.WEBP)
    }
}
