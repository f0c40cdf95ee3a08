/*
 * Turns each ticket-history-add view type into a view holder. The view type is an index into
 * TicketHistoryAddHolderType.values(), which is kept in the shared enumMap. Notice rows get the
 * click holder passed to the constructor, and content rows are built from the parent alone.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory.tickethistoryadd

import android.view.ViewGroup

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryNoticeMoreClickHolder
import com.obnevik.kakaowebtoon.app.menu.tickethistory.tickethistoryadd.viewholder.TicketHistoryAddContentItemViewHolder
import com.obnevik.kakaowebtoon.app.menu.tickethistory.tickethistoryadd.viewholder.TicketHistoryAddNoticeItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryadd.TicketHistoryAddHolderType
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryadd.TicketHistoryAddViewData
import com.obnevik.kakaowebtoon.util.list.enumMap

class TicketHistoryAddAdapter(private val ticketHistoryNoticeMoreClickHolder: TicketHistoryNoticeMoreClickHolder) : BaseAdapter() {

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Enum values are cached in the shared enum map
        if (enumMap[TicketHistoryAddHolderType::class.java] == null) {
            // The array is filled on the first call, and later calls reuse it from the map.
            enumMap[TicketHistoryAddHolderType::class.java] = TicketHistoryAddHolderType.values()
        }
        @Suppress("UNCHECKED_CAST")
        val types = enumMap[TicketHistoryAddHolderType::class.java] as Array<TicketHistoryAddHolderType>
        // viewType must be a valid index into the values array, or the lookup throws. The when is
        // an exhaustive expression, so adding a new constant will not compile until it gets a
        // branch here.
        return when (types[viewType]) {
            TicketHistoryAddHolderType.NOTICE -> TicketHistoryAddNoticeItemViewHolder(parent, ticketHistoryNoticeMoreClickHolder)
            TicketHistoryAddHolderType.CONTENT -> TicketHistoryAddContentItemViewHolder(parent)
        }
    }
}
