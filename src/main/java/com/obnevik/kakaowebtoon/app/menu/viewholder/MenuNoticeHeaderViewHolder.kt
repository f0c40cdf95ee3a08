/*
 * Binds the notice section header of a menu list: it sets the header title, sends header clicks
 * with the bound data to the click holder, and shows a placeholder or an empty-list message
 * depending on flags of the data. Each bind rewrites the text and visibility of all three views,
 * so a recycled holder keeps no state from its previous item.
 */
package com.obnevik.kakaowebtoon.app.menu.viewholder

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MenuNewsHeaderViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.MenuNewsClickHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuNoticeHeaderViewData
import com.obnevik.kakaowebtoon.util.dpToPx

class MenuNoticeHeaderViewHolder(
    parent: ViewGroup,
    private val clickHolder: MenuNewsClickHolder,
): BaseDataBindingViewHolder<MenuNewsHeaderViewHolderBinding, MenuNoticeHeaderViewData>(parent, R.layout.menu_news_header_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: MenuNoticeHeaderViewData, pos: Int) {
        super.onBind(adapter, data, pos)
        binding.newsHeaderTextView.apply {
            this.text = resources.getString(com.obnevik.kakaowebtoon.env.R.string.more_title_notice)
            // The listener is replaced on every bind, so a click reports the data bound now, not
            // an earlier item.
            this.setOnClickListener {
                clickHolder.onNoticeHeaderClick(data)
            }
        }

        binding.placeHolder.apply {
            layoutParams.also {
                // The height is forced to 76 dp on every bind. Assigning layoutParams back makes
                // the view request a new layout, so the changed height takes effect.
                it.height = 76.dpToPx()
                layoutParams = it
            }
            // The placeholder and the empty message are toggled separately, so both show when both
            // flags are true.
            this.visibility = if (data.isInitializeData) View.VISIBLE else View.GONE
        }

        binding.emptyOrNotLoginTextView.apply {
            this.text = resources.getString(com.obnevik.kakaowebtoon.env.R.string.notification_notice_list_blank)
            this.visibility = if (data.isEmpty) View.VISIBLE else View.GONE
        }
    }
}
