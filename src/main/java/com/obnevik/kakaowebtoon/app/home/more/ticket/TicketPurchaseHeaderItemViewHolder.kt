/*
 * Fills the header above the purchase list with a title, the cash balance and the ticket balances.
 * Each balance row, label and value, is shown by the same sell-or-hold test. The unread locked
 * episode row appears whenever either ticket type is on sale.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseHeaderViewData
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.TicketPurchaseHeaderItemViewHolderBinding

class TicketPurchaseHeaderItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<TicketPurchaseHeaderItemViewHolderBinding, TicketPurchaseHeaderViewData>(parent, R.layout.ticket_purchase_header_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: TicketPurchaseHeaderViewData, position: Int) {
        this.binding.titleText.text = data.titleText
        this.binding.balanceCashValueTextView.text = data.cashText
        // A rental balance still shows when rentals are not sold but some are held. For example,
        // sellRental=false with rentalTicketCount=3 shows it, and false with 0 hides it.
        this.binding.balanceRentalTextView.isVisible = data.sellRental || data.rentalTicketCount > 0
        this.binding.balanceRentalValueTextView.apply {
            this.text = data.rentalTicketCountText
            this.isVisible = data.sellRental || data.rentalTicketCount > 0
        }
        this.binding.balancePossessionTextView.isVisible = data.sellPossession || data.possessionTicketCount > 0
        this.binding.balancePossessionValueTextView.apply {
            this.text = data.possessionTicketCountText
            this.isVisible = data.sellPossession || data.possessionTicketCount > 0
        }
        // Unlike the balance rows, this row depends only on what is on sale, not on what is held.
        this.binding.epUnreadTextView.isVisible = data.sellPossession || data.sellRental
        this.binding.epUnreadValueTextView.apply {
            this.text = data.unreadLockedEpisodeCountText
            this.isVisible = data.sellPossession || data.sellRental
        }
    }
}
