/*
 * Binds the header row that shows held cash. It hands the data and the click holder to the
 * data-binding layout, which handles taps through clickHolder. It restores the description's
 * expanded state from the data and shows the underlined cash-receipt text only in Korea.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.add.viewholder

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryAddHeldCashItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryHeldCashClickHolder
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddHeldCashViewData

class CashHistoryAddHeldCashItemViewHolder(
    parent: ViewGroup,
    private val cashHistoryAddHeldCashClickHolder: CashHistoryHeldCashClickHolder
) : BaseDataBindingViewHolder<CashHistoryAddHeldCashItemViewHolderBinding, CashHistoryAddHeldCashViewData>(parent, R.layout.cash_history_add_held_cash_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: CashHistoryAddHeldCashViewData, position: Int) {
        binding.data = data
        // The layout receives the click holder itself, so any click handling for this row is wired
        // in the layout, not in code.
        binding.clickHolder = cashHistoryAddHeldCashClickHolder
        // The description under the header opens and closes with its button (ToggleDescriptionState).
        binding.descriptionExpandableLayout.isExpanded = data.isDescriptionExpanded
        binding.cashReceipt.apply {
            // The underline bit is added on each bind. Or-ing an already set bit changes nothing.
            paintFlags = binding.cashReceipt.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // GONE removes the receipt text from the layout outside Korea. It does not just hide
            // it.
            visibility = if (KWRegion.isKorea()) View.VISIBLE else View.GONE
        }
    }
}
