/*
 * Binds one gidamoo news entry in edit mode, where each row can be selected. It pushes the data
 * and click holder into the data-binding layout, then sets the selection background, free label,
 * time visibility and thumbnail in code. Every branch writes both outcomes, so a recycled row
 * never keeps the previous item's state.
 */
package com.obnevik.kakaowebtoon.app.news.gidamoo.viewholder

import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.GidamooNewsEditViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.ext.loadImageWebp
import com.obnevik.kakaowebtoon.app.news.GidamooClickHolder
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListNormalViewData
import com.obnevik.kakaowebtoon.util.getColorFromId

class GidamooNewsEditViewHolder(parent: ViewGroup, private val gidamooClickHolder: GidamooClickHolder) : BaseDataBindingViewHolder<GidamooNewsEditViewHolderBinding, GidamooNewsListNormalViewData>(
    parent, R.layout.gidamoo_news_edit_view_holder) {
    override fun onBind(
        adapter: BaseAdapter,
        data: GidamooNewsListNormalViewData,
        position: Int
    ) {
        binding.data = data
        binding.clickHolder = gidamooClickHolder
        binding.isSelected = data.isSelected

        // Both colours are set explicitly because the view is reused; setting only the selected
        // colour would leave deselected rows highlighted.
        binding.gidamooEditConstraintLayout.apply {
            if (data.isSelected) {
                setBackgroundColor(resources.getColorFromId(R.color.gidamoo_edit_selected_bg_color))
            } else {
                setBackgroundColor(resources.getColorFromId(R.color.background))
            }
        }

        binding.descTextView.apply {
            if (data.isFree) {
                text = resources.getText(R.string.notification_tab_gidamu_complete)
                setTextColor(resources.getColorFromId(R.color.purple))
                visibility = View.VISIBLE
            } else {
                binding.descTextView.visibility = View.GONE
            }
        }

        // Time and description are mutually exclusive: a free entry shows the purple label and
        // hides the time, and any other entry does the reverse.
        binding.timeTextView.visibility = if (data.isFree) View.GONE else View.VISIBLE
        binding.smallThumbnailImageView.let {
            it.loadImageWebp(data.thumbnailUrl)
        }
    }

}
