/*
 * Binds the notice row of the used-cash history list, which opens or closes by its showFlag. When
 * the flag is set, the notice text and divider show and the more button takes the second icon.
 * Otherwise both are hidden and the first icon is used. The more click holder from the adapter is
 * handed to the layout.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.historyused.viewholder

import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryUsedNoticeItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.NoticeMoreClickHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused.CashHistoryUsedNoticeViewData

class CashHistoryUsedNoticeItemViewHolder(parent: ViewGroup, private val moreClickHolder: NoticeMoreClickHolder) :
    BaseDataBindingViewHolder<CashHistoryUsedNoticeItemViewHolderBinding, CashHistoryUsedNoticeViewData>(
        parent,
        R.layout.cash_history_used_notice_item_view_holder
    ) {

    override fun onBind(
        adapter: BaseAdapter,
        data: CashHistoryUsedNoticeViewData,
        position: Int
    ) {
        binding.data = data
        binding.clickHolder = moreClickHolder

        // Each branch sets all three views, so rebinding a holder from an open row to a closed one
        // fully resets it.
        with(binding) {
            if (data.showFlag) {
                usedNoticeText.visibility = View.VISIBLE
                dividerView.visibility = View.VISIBLE
                moreBtn.setImageResource(R.drawable.ic_ico_cashlist_more_2)

            } else {
                usedNoticeText.visibility = View.GONE
                dividerView.visibility = View.GONE
                moreBtn.setImageResource(R.drawable.ic_ico_cashlist_more)
            }
        }
    }
}
