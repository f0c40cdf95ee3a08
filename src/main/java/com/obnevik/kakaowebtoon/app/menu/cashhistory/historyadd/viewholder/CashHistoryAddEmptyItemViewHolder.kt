/*
 * Binds the placeholder row for the empty state; its only per-row work is handing the view data to
 * the layout binding.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.historyadd.viewholder

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryAddEmptyItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyadd.CashHistoryAddEmptyViewData

class CashHistoryAddEmptyItemViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<CashHistoryAddEmptyItemViewHolderBinding, CashHistoryAddEmptyViewData>(
        parent,
        R.layout.cash_history_add_empty_item_view_holder
    ) {

    override fun onBind(adapter: BaseAdapter, data: CashHistoryAddEmptyViewData, position: Int) {
        // No other view state is changed on bind, so whatever the row shows comes from the
        // layout's use of this data.
        binding.data = data
    }
}
