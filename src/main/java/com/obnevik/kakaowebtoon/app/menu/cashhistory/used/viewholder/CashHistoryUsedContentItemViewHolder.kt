/*
 * Binds one row of used-cash history from a CashHistoryUsedContentViewData. A full bind sets the
 * binding's data, the text colours, the container shape and the divider, while a payload bind
 * redoes only the data, shape and divider. Text colours depend on isCancel, and isFirst and isLast
 * shape the container and hide the divider under the last row.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.used.viewholder

import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryUsedContentItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.customview.setMaterialDrawable
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedContentViewData
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.env.R as EnvR

class CashHistoryUsedContentItemViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<CashHistoryUsedContentItemViewHolderBinding, ViewData>(parent, R.layout.cash_history_used_content_item_view_holder) {

    /**
     * Casting to CashHistoryUsedContentViewData throws if the adapter hands this holder another
     * ViewData type.
     */
    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        onBind(adapter, data as CashHistoryUsedContentViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: CashHistoryUsedContentViewData, position: Int) {
        with(binding as CashHistoryUsedContentItemViewHolderBinding) {
            this.data = data
            // A cancelled entry greys out the message, amount and held cash; otherwise the first
            // two use the main text colour and held cash uses gold.
            usedMessage.setTextColor(
                usedMessage.resources.getColorFromId(
                    if (data.isCancel) {
                        EnvR.color.grey06
                    } else {
                        EnvR.color.cash_history_main_text_color
                    }
                )
            )
            usedNum.setTextColor(
                usedNum.resources.getColorFromId(
                    if (data.isCancel) {
                        EnvR.color.grey06
                    } else {
                        EnvR.color.cash_history_main_text_color
                    }
                )
            )
            heldCash.setTextColor(
                heldCash.resources.getColorFromId(
                    if (data.isCancel) {
                        EnvR.color.grey06
                    } else {
                        EnvR.color.gold
                    }
                )
            )
            // The first value is 12 only for the first row and the second is 12 only for the last,
            // otherwise each is 0, so a list with one row (both first and last) passes 12 and 12.
            contentContainerLayout.setMaterialDrawable(
                if (data.isFirst) 12 else 0,
                if (data.isLast) 12 else 0,
                contentContainerLayout.resources.getColorFromId(EnvR.color.cash_history_item_bg_color)
            )
            dividerView.visibility = if (data.isLast) View.GONE else View.VISIBLE
        }
    }

    /**
     * This payload path does not reset the colours set from isCancel, so a change to isCancel
     * shows only after the full onBind runs.
     */
    override fun onBind(data: ViewData, position: Int, payloads: MutableList<Any>) {
        this.onBind(data as CashHistoryUsedContentViewData, position, payloads)
    }

    fun onBind(data: CashHistoryUsedContentViewData, position: Int, payloads: MutableList<Any>) {
        // The base payload handling runs before this holder refreshes its own views.
        super.onBind(data, position, payloads)

        with(binding as CashHistoryUsedContentItemViewHolderBinding) {
            this.data = data
            contentContainerLayout.setMaterialDrawable(
                if (data.isFirst) 12 else 0,
                if (data.isLast) 12 else 0,
                contentContainerLayout.resources.getColorFromId(EnvR.color.cash_history_item_bg_color)
            )
            dividerView.visibility = if (data.isLast) View.GONE else View.VISIBLE
        }
    }
}
