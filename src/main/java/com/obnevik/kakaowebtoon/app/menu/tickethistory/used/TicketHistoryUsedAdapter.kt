/*
 * Maps each RecyclerView view type to a view holder for the used-ticket history list. It uses the
 * view type as an index into the TicketHistoryUsedHolderType values. Each holder it creates gets
 * the same click holder from the constructor.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory.used

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryUsedClickHolder
import com.obnevik.kakaowebtoon.app.menu.tickethistory.used.viewholder.TicketHistoryUsedContentItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class TicketHistoryUsedAdapter(
    private val ticketHistoryUsedClickHolder: TicketHistoryUsedClickHolder
) : BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // The viewType is read as an index into the enum's values. CONTENT is the only type, so
        // the exhaustive `when` always builds a content row.
        return when (getEnumValues<TicketHistoryUsedHolderType>()[viewType]) {
            TicketHistoryUsedHolderType.CONTENT -> {
                TicketHistoryUsedContentItemViewHolder(parent, ticketHistoryUsedClickHolder)
            }
        }
    }
}
