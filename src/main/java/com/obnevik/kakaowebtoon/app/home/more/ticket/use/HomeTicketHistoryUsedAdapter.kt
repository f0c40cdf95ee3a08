/*
 * Picks the view holder for each row of the used-ticket history list. The `when` has no else
 * branch, so the enum has exactly one value, CONTENT, and every row uses the item holder.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.use

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.use.HomeTicketUseHistoryHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class HomeTicketHistoryUsedAdapter : BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, type: Int): BaseViewHolder<*> {
        // The type int indexes the list from getEnumValues, so it must lie within that list's
        // bounds.
        return when (getEnumValues<HomeTicketUseHistoryHolderType>()[type]) {
            HomeTicketUseHistoryHolderType.CONTENT -> HomeTicketUseHistoryItemViewHolder(parent)
        }
    }
}
