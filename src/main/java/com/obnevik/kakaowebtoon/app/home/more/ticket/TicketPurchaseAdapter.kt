/*
 * Builds the rows of the ticket purchase list, picking one view holder class for each row type.
 * The view type number selects a TicketPurchaseHolderType value, and that value decides the
 * holder. Only content rows receive the click holder passed into the adapter.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseClickHolder
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues

/*****
 * 이용권 구매 어댑터
 */
class TicketPurchaseAdapter(private val ticketPurchaseClickHolder: TicketPurchaseClickHolder) : BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType is used as an index into getEnumValues' result, so it must be a valid index
        // there. The when has no else branch, so it covers every constant of the enum, five in
        // total.
        return when (getEnumValues<TicketPurchaseHolderType>()[viewType]) {
            TicketPurchaseHolderType.HEADER -> TicketPurchaseHeaderItemViewHolder(parent)
            TicketPurchaseHolderType.TITLE -> TicketPurchaseTitleItemViewHolder(parent)
            TicketPurchaseHolderType.CONTENT -> TicketPurchaseContentItemViewHolder(parent, ticketPurchaseClickHolder)
            TicketPurchaseHolderType.NOTICE_RENTAL -> TicketPurchaseNoticeRentalItemViewHolder(parent)
            TicketPurchaseHolderType.REGULATION -> TicketPurchaseRegulationItemViewHolder(parent)
        }
    }
}
