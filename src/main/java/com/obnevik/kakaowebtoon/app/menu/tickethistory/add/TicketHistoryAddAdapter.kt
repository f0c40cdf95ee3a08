/*
 * Creates view holders for the purchase history list by mapping each view type integer to a
 * TicketHistoryAddHolderType. Content rows share the click holder given to this adapter, while
 * notice rows get none.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory.add

import android.view.ViewGroup

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryAddClickHolder
import com.obnevik.kakaowebtoon.app.menu.tickethistory.add.viewholder.TicketHistoryAddContentItemViewHolder
import com.obnevik.kakaowebtoon.app.menu.tickethistory.add.viewholder.TicketHistoryAddNoticeItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class TicketHistoryAddAdapter(private val ticketHistoryAddClickHolder: TicketHistoryAddClickHolder) : BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, type: Int): BaseViewHolder<*> {
        // Indexing the enum's values means view type n picks the nth declared constant, so the
        // types reported for items must be enum ordinals; a value outside that range fails here.
        val h = getEnumValues<TicketHistoryAddHolderType>()[type]

        return when (h) {
            TicketHistoryAddHolderType.NOTICE -> TicketHistoryAddNoticeItemViewHolder(parent)
            TicketHistoryAddHolderType.CONTENT -> TicketHistoryAddContentItemViewHolder(parent, ticketHistoryAddClickHolder)
        }
    }
}
