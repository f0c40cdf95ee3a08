/*
 * Binds the held cash row of the cash add history. The layout gets the view data and the shared
 * click holder. The cash receipt text is underlined and shown only when the region check reports
 * Korea.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.historyadd.viewholder

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryAddHeldCashItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryHeldCashClickHolder
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyadd.CashHistoryAddHeldCashViewData

class CashHistoryAddHeldCashItemViewHolder(
    parent: ViewGroup,
    private val cashHistoryAddHeldCashClickHolder: CashHistoryHeldCashClickHolder
) : BaseDataBindingViewHolder<CashHistoryAddHeldCashItemViewHolderBinding, CashHistoryAddHeldCashViewData>(
    parent,
    R.layout.cash_history_add_held_cash_item_view_holder
) {

    override fun onBind(adapter: BaseAdapter, data: CashHistoryAddHeldCashViewData, position: Int) {
        binding.data = data
        // The click holder is set on every bind here, unlike the content row, which sets it only
        // for receipt entries.
        binding.clickHolder = cashHistoryAddHeldCashClickHolder

        binding.cashReceipt.apply {
            paintFlags = binding.cashReceipt.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Visibility is set on each bind in both cases, so the region check decides it afresh
            // for every row and a recycled holder cannot keep a stale value.
            visibility = if (KWRegion.isKorea()) View.VISIBLE else View.GONE
        }
    }
}
