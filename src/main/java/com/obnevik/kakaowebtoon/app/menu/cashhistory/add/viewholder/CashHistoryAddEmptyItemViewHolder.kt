/*
 * Binds the empty-state row by copying data.emptyText into its text view. It takes no click holder
 * and sets nothing else on the layout.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.add.viewholder

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryEmptyItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddEmptyViewData

class CashHistoryAddEmptyItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<CashHistoryEmptyItemViewHolderBinding, CashHistoryAddEmptyViewData>(parent, R.layout.cash_history_empty_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: CashHistoryAddEmptyViewData, position: Int) {
        binding.emptyTextView.text = data.emptyText
    }
}
