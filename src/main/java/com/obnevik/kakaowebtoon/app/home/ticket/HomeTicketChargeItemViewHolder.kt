/*
 * Binds one charge row of the ticket history: ticket text, state, date, and a cancel button that
 * sends the row's purchaseId to the adapter's click handler. The generic onBind casts the data and
 * passes it to the typed overload. The last row drops its divider and gets rounded bottom corners.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import androidx.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeTicketChargeInfoItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.customview.setMaterialDrawable
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketViewData
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.env.R as EnvR

class HomeTicketChargeItemViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<ViewDataBinding, ViewData>(parent, R.layout.home_ticket_charge_info_item_view_holder) {
    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        // Any data other than HomeTicketChargeViewData makes this cast throw.
        onBind(adapter, data as HomeTicketViewData.HomeTicketChargeViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: HomeTicketViewData.HomeTicketChargeViewData, position: Int) {
        (binding as HomeTicketChargeInfoItemViewHolderBinding).run {
            ticketTextView.text = data.ticketText

            cancelButton.run {
                // Visible only when isCancel is true and typed is false. typed=true hides it
                // whatever isCancel says.
                visibility = if (data.typed || !data.isCancel) View.GONE else View.VISIBLE
                setOnClickListener {
                    (adapter as? HomeTicketAdapter)?.run {
                        homeTicketClickHolder?.onTicketCancelClick(data.purchaseId)
                    }
                }
            }

            ticketStateTextView.run {
                text = data.ticketState
                // For untyped rows this is the opposite of the cancel button: isCancel=true shows
                // the button and hides the state, and isCancel=false does the reverse.
                visibility = if (data.isCancel) View.GONE else View.VISIBLE
            }
            dateTextView.text = data.addDate

            lineView.visibility = if (data.isLast) View.GONE else View.VISIBLE
            root.run{
                // Both branches set the background on every bind, so a recycled holder that was
                // the last row does not keep its rounded corners.
                val backgroundColor = resources.getColorFromId(EnvR.color.white_alpha_10)
                if (data.isLast)
                    setMaterialDrawable(bottomCornerRadius = 12, backgroundColor = backgroundColor)
                else
                    setBackgroundColor(backgroundColor)
            }
        }
    }
}
