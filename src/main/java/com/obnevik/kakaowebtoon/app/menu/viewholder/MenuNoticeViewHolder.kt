/*
 * Binds one notice row: it shows the notice title and updated date, and reports taps on the row
 * container to the click holder.
 */
package com.obnevik.kakaowebtoon.app.menu.viewholder

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MenuNoticeViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.MenuNewsClickHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuNoticeViewData

class MenuNoticeViewHolder(
    parent: ViewGroup,
    private val clickHolder: MenuNewsClickHolder
): BaseDataBindingViewHolder<MenuNoticeViewHolderBinding, MenuNoticeViewData>(parent, R.layout.menu_notice_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: MenuNoticeViewData, pos: Int) {
        super.onBind(adapter, data, pos)
        binding.noticeContentTitleTextView.setText(data.title)
        binding.noticeContentDateTextView.setText(data.updatedDateTime)

        // The click passes no data, so the handler cannot tell which notice row was tapped.
        binding.noticeContentConstraintLayout.setOnClickListener {
            clickHolder.onNoticeNewsClick()
        }
    }
}
