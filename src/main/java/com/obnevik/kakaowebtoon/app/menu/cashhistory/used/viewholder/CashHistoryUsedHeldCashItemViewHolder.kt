/*
 * Binds one held-cash row of the used cash history list. The row data and its click holder go to
 * the data-binding layout, and the description's expanded state comes from the data. The cash
 * receipt link is underlined and shown only in Korea.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.used.viewholder

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryUsedHeldCashItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryHeldCashClickHolder
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedHeldCashViewData

class CashHistoryUsedHeldCashItemViewHolder(
    parent: ViewGroup,
    private val cashHistoryUsedHeldCashClickHolder: CashHistoryHeldCashClickHolder
) : BaseDataBindingViewHolder<CashHistoryUsedHeldCashItemViewHolderBinding, CashHistoryUsedHeldCashViewData>(
    parent,
    R.layout.cash_history_used_held_cash_item_view_holder
) {

    override fun onBind(
        adapter: BaseAdapter,
        data: CashHistoryUsedHeldCashViewData,
        position: Int
    ) {
        // Views are recycled, so every value is set again on each bind rather than kept from an
        // earlier row.
        binding.data = data
        binding.clickHolder = cashHistoryUsedHeldCashClickHolder
        // The description under the header opens and closes with its button (ToggleDescriptionState).
        binding.descriptionExpandableLayout.isExpanded = data.isDescriptionExpanded

        // OR-ing the underline flag keeps the other paint flags and does no harm when repeated on
        // a recycled view.
        binding.cashReceipt.apply {
            paintFlags = binding.cashReceipt.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            visibility = if (KWRegion.isKorea()) View.VISIBLE else View.GONE
        }
    }
}
