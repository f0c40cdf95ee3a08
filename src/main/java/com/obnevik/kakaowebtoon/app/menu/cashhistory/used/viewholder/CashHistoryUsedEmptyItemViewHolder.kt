/*
 * Shows the empty-state row of the used-cash history list, putting the text carried by
 * CashHistoryUsedEmptyViewData into its text view.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.used.viewholder

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryEmptyItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedEmptyViewData

class CashHistoryUsedEmptyItemViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<CashHistoryEmptyItemViewHolderBinding, ViewData>(parent, R.layout.cash_history_empty_item_view_holder) {

    /**
     * Any other ViewData type makes the cast throw, so only empty-state data may reach this
     * holder.
     */
    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        onBind(adapter, data as CashHistoryUsedEmptyViewData, position)
    }

    /**
     * Sets only the text, and the holder keeps no other state to reset between binds.
     */
    fun onBind(adapter: BaseAdapter, data: CashHistoryUsedEmptyViewData, position: Int) {
        (binding as CashHistoryEmptyItemViewHolderBinding).emptyTextView.text = data.emptyText
    }
}
