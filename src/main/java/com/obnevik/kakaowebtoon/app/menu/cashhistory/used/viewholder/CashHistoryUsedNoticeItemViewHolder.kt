/*
 * Binds a notice row in the used-cash history list, showing or hiding its notice content from the
 * row data's showFlag. The parent supplies a NoticeMoreClickHolder, which onBind passes into the
 * layout's data binding along with the data. Each bind then sets the visibility of the notice
 * text, the second notice text and the divider, and swaps the more-button icon to match the same
 * flag.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.used.viewholder

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryUsedNoticeItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.NoticeMoreClickHolder
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedNoticeViewData

class CashHistoryUsedNoticeItemViewHolder(
    parent: ViewGroup,
    private val moreClickHolder: NoticeMoreClickHolder
) : BaseDataBindingViewHolder<CashHistoryUsedNoticeItemViewHolderBinding, CashHistoryUsedNoticeViewData>(
    parent,
    R.layout.cash_history_used_notice_item_view_holder
) {

    override fun onBind(adapter: BaseAdapter, data: CashHistoryUsedNoticeViewData, position: Int) {
        binding.data = data
        binding.clickHolder = moreClickHolder
        binding.usedNoticeText.visibility = if (data.showFlag) View.VISIBLE else View.GONE
        // The second notice line needs both showFlag and the Korean region, so elsewhere it stays
        // gone even when showFlag is true.
        binding.usedNoticeText2.visibility = if (data.showFlag && KWRegion.isKorea()) View.VISIBLE else View.GONE
        binding.dividerView.visibility = if (data.showFlag) View.VISIBLE else View.GONE
        // The icon follows showFlag: ic_ico_cashlist_more_2 while the notice is shown,
        // ic_ico_cashlist_more while it is hidden.
        binding.moreBtn.apply {
            if (data.showFlag) setImageResource(R.drawable.ic_ico_cashlist_more_2)
            else setImageResource(R.drawable.ic_ico_cashlist_more)
        }
    }
}
