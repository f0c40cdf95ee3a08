/*
 * Binds one entry of the cash add history. It hands the whole view data to the layout binding,
 * then picks text colors by the isDim flag. It wires the click holder and the underline only for
 * receipt entries. Both branches of each check set the same properties, so a recycled row is fully
 * reset.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.historyadd.viewholder

import android.graphics.Paint
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryAddContentItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryAddContentClickHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyadd.CashHistoryAddContentViewData
import com.obnevik.kakaowebtoon.util.getColorFromId

class CashHistoryAddContentItemViewHolder(
    parent: ViewGroup,
    private val cashHistoryAddContentClickHolder: CashHistoryAddContentClickHolder
) : BaseDataBindingViewHolder<CashHistoryAddContentItemViewHolderBinding, CashHistoryAddContentViewData>(
    parent,
    R.layout.cash_history_add_content_item_view_holder
) {
    override fun onBind(adapter: BaseAdapter, data: CashHistoryAddContentViewData, position: Int) {
        binding.data = data
        // Dimmed entries show both texts in gray; other entries use gold for the cash message and
        // white for the gift type.
        if (data.isDim) {
            binding.cashMessage.setTextColor(binding.cashMessage.resources.getColorFromId(R.color.gray_5f))
            binding.giftType.setTextColor(binding.giftType.resources.getColorFromId(R.color.gray_5f))
        } else {
            binding.cashMessage.setTextColor(binding.cashMessage.resources.getColorFromId(R.color.gold))
            binding.giftType.setTextColor(binding.giftType.resources.getColorFromId(R.color.white))
        }

        // Only receipt entries get the click holder and the underline. Other entries clear both so
        // a recycled row does not keep them.
        if (data.isCashReceipt) {
            binding.clickHolder = cashHistoryAddContentClickHolder
            binding.cashState.apply {
                // OR keeps the underline bit set without touching other flags, so rebinding a
                // receipt row changes nothing further.
                paintFlags = binding.cashState.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
        } else {
            binding.clickHolder = null
            // AND with the inverted flag removes only the underline bit and keeps the rest of the
            // paint flags.
            binding.cashState.paintFlags = binding.cashState.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }
}
