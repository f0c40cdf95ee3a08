/*
 * Builds view holders for this adapter by treating the integer argument as an index into the
 * TicketHistoryUsedHolderType values and creating the holder for that entry. The when has only a
 * CONTENT branch, so every valid index yields TicketHistoryUsedContentItemViewHolder.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory.tickethistoryused

import android.view.ViewGroup

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.menu.tickethistory.tickethistoryused.viewholder.TicketHistoryUsedContentItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryused.TicketHistoryUsedHolderType
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryused.TicketHistoryUsedViewData
import com.obnevik.kakaowebtoon.util.list.getEnumMap

class TicketHistoryUsedAdapter: BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, position: Int): BaseViewHolder<*> {
        // Fill the shared enum cache on first use
        if (getEnumMap()[TicketHistoryUsedHolderType::class.java] == null) {
            // Stores the values array once, because values() returns a fresh array copy on every
            // call.
            getEnumMap()[TicketHistoryUsedHolderType::class.java] = TicketHistoryUsedHolderType.values()
        }
        // The position argument must be a valid enum ordinal here; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        return when((getEnumMap()[TicketHistoryUsedHolderType::class.java] as Array<TicketHistoryUsedHolderType>)[position]) {
            TicketHistoryUsedHolderType.CONTENT -> TicketHistoryUsedContentItemViewHolder(parent)
        }
    }
}
