/*
 * Binds one used-cash history entry into its layout. It colors the message, amount and held-cash
 * texts by whether the entry is cancelled.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.historyused.viewholder

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryUsedContentItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused.CashHistoryUsedContentViewData
import com.obnevik.kakaowebtoon.util.getColorFromId

class CashHistoryUsedContentItemViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<CashHistoryUsedContentItemViewHolderBinding, CashHistoryUsedContentViewData>(
        parent,
        R.layout.cash_history_used_content_item_view_holder
    ) {

    override fun onBind(
        adapter: BaseAdapter,
        data: CashHistoryUsedContentViewData,
        position: Int
    ) {

        // The layout reads the entry through this data-binding variable. The text colors below are
        // then set in code on top of it.
        binding.data = data

        // Both branches set all three colors because a holder can be rebound to another row.
        // Without this, a cancelled row's gray would carry over to the next entry.
        if (data.isCancel) {
            binding.usedMessage.setTextColor(getColorFromId(binding.usedMessage.resources, R.color.gray_5f))
            binding.usedNum.setTextColor(getColorFromId(binding.usedNum.resources, R.color.gray_5f))
            binding.heldCash.setTextColor(getColorFromId(binding.heldCash.resources, R.color.gray_5f))
        } else {
            binding.usedMessage.setTextColor(getColorFromId(binding.usedMessage.resources, R.color.white))
            binding.usedNum.setTextColor(getColorFromId(binding.usedNum.resources, R.color.white))
            binding.heldCash.setTextColor(getColorFromId(binding.heldCash.resources, R.color.gold))
        }
    }
}
