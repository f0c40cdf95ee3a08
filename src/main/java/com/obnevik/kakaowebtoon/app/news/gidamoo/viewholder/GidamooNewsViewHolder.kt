/*
 * Binds one gidamoo news entry in normal, non-edit mode, using the same free-label, time and
 * thumbnail logic as the edit row but with no selection state. The row height comes from the
 * creating adapter as itemHeight rather than from the layout.
 */
package com.obnevik.kakaowebtoon.app.news.gidamoo.viewholder

import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.GidamooNewsNormalViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.ext.loadImageWebp
import com.obnevik.kakaowebtoon.app.news.GidamooClickHolder
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListNormalViewData
import com.obnevik.kakaowebtoon.util.getColorFromId

class GidamooNewsViewHolder(
    parent: ViewGroup,
    private val gidamooClickHolder: GidamooClickHolder,
    private val itemHeight: Float
) : BaseDataBindingViewHolder<GidamooNewsNormalViewHolderBinding, GidamooNewsListNormalViewData>(
    parent, R.layout.gidamoo_news_normal_view_holder) {
    override fun onBind(adapter: BaseAdapter, data: GidamooNewsListNormalViewData, position: Int) {

        binding.data = data
        binding.clickHolder = gidamooClickHolder

        // Sizing the dummy view drives the row height; toInt truncates, so 303.95 becomes 303
        // pixels.
        binding.multiResDummyView.layoutParams.height = itemHeight.toInt()

        binding.descTextView.apply {
            if (data.isFree) {
                text = resources.getText(R.string.notification_tab_gidamu_complete)
                setTextColor(resources.getColorFromId(R.color.purple))
                visibility = View.VISIBLE
            } else {
                binding.descTextView.visibility = View.GONE
            }
        }
        binding.timeTextView.visibility = if (data.isFree) View.GONE else View.VISIBLE
        binding.smallThumbnailImageView.let {
            it.loadImageWebp(data.thumbnailUrl)
        }
    }

}
