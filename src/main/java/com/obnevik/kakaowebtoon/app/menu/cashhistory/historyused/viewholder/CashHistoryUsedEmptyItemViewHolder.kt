/*
 * Binds the EMPTY row type of the used-cash history list by handing its view data to the layout's
 * data-binding variable. No other view changes are made in code.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.historyused.viewholder

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryUsedEmptyItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused.CashHistoryUsedEmptyViewData

class CashHistoryUsedEmptyItemViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<CashHistoryUsedEmptyItemViewHolderBinding, CashHistoryUsedEmptyViewData>(
        parent,
        R.layout.cash_history_used_empty_item_view_holder
    ) {

    override fun onBind(
        adapter: BaseAdapter,
        data: CashHistoryUsedEmptyViewData,
        position: Int
    ) {
        // No visibility or color is set here, so anything this row displays has to come from
        // expressions in the layout.
        binding.data = data
    }
}
