/*
 * Turns each view type of the ticket charge history list into an empty-state row, a charge entry
 * row or a header row. The header click holder goes only to the header, and the cancel click
 * holder goes only to entry rows.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.charge

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketCancelClickHolder
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryHeaderClickHolder
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class HomeTicketChargeHistoryAdapter(private val headerClickHolder: HomeTicketHistoryHeaderClickHolder,
                                     private val ticketCancelClickHolder: HomeTicketCancelClickHolder) : BaseAdapter() {

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType indexes the values of HomeTicketChargeHistoryHolderType, so each item's type
        // int must equal that entry's position in the enum.
        return when(getEnumValues<HomeTicketChargeHistoryHolderType>()[viewType]) {
            HomeTicketChargeHistoryHolderType.EMPTY -> HomeTicketChargeHistoryEmptyItemViewHolder(parent)
            HomeTicketChargeHistoryHolderType.CONTENT -> HomeTicketChargeHistoryItemViewHolder(parent, ticketCancelClickHolder)
            HomeTicketChargeHistoryHolderType.HEADER -> HomeTicketChargeHistoryHeaderItemViewHolder(parent, headerClickHolder)
        }
    }
}
