/*
 * Binds one "my" notification row. It passes data, position and click holder to the layout,
 * toggles the expiry date and the new dot, and shows either the large square thumbnail or the
 * small circular one. A full bind loads the thumbnail. A payload bind only refreshes the red dot,
 * so a change in isNew redraws without reloading the image. Recycling clears both image views.
 */
package com.obnevik.kakaowebtoon.app.menu.viewholder

import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MenuMyNewsViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.ext.loadImageWebp
import com.obnevik.kakaowebtoon.app.menu.MenuNewsClickHolder
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuMyNewsViewData

class MenuMyNewsViewHolder(parent: ViewGroup, private val menuNewsClickHolder: MenuNewsClickHolder) : BaseDataBindingViewHolder<MenuMyNewsViewHolderBinding, MenuMyNewsViewData>(parent, R.layout.menu_my_news_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: MenuMyNewsViewData, position: Int) {
        binding.data = data
        binding.position = position
        binding.clickHolder = menuNewsClickHolder

        binding.expireDateTextView.visibility = if (data.expireDateTime == null) View.GONE else View.VISIBLE
        // INVISIBLE keeps the dot's space, so the row layout does not shift when it toggles.
        binding.redDotView.visibility = if (data.isNew) View.VISIBLE else View.INVISIBLE
        // The big view stays INVISIBLE and keeps its space while the small one is shown; the small
        // view becomes GONE instead.
        binding.bigThumbnailImageView.visibility = if (data.isCircle.not()) View.VISIBLE else View.INVISIBLE
        binding.smallThumbnailImageView.visibility = if (data.isCircle) View.VISIBLE else View.GONE

        (if (data.isCircle) binding.smallThumbnailImageView else binding.bigThumbnailImageView).let {
            // URLs ending in ".png" load through ImageManager with Type.NONE. Every other URL,
            // including a null one (null?.endsWith gives null, which is not true), goes to
            // loadImageWebp.
            if (data.thumbnailUrl?.endsWith(".png") == true) {
                ImageManager.getInstance().loadImageIntoImageView(data.thumbnailUrl, it, ImageManager.Type.NONE)
            } else
                it.loadImageWebp(data.thumbnailUrl)
        }
    }

    /**
     * The payload contents are ignored; any partial update rewrites only the red dot from
     * data.isNew.
     */
    override fun onBind(data: MenuMyNewsViewData, pos: Int, payloads: MutableList<Any>) {
        binding.redDotView.visibility = if (data.isNew) View.VISIBLE else View.INVISIBLE
    }

    override fun onRecycled() {
        super.onRecycled()
        // Both views are cleared because either may hold an image from an earlier bind, depending
        // on that row's isCircle.
        ImageManager.getInstance().clear(binding.smallThumbnailImageView)
        ImageManager.getInstance().clear(binding.bigThumbnailImageView)
    }
}
