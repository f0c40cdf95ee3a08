/*
 * Builds the view holders for the ticket history list. The integer view type is turned into a
 * HomeTicketHistoryAddHolderType constant, and each constant gets its own holder class. The header
 * click holder and the cancel click holder given to the constructor are shared by every header and
 * content holder this adapter creates.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.historyadd

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketCancelClickHolder
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryHeaderClickHolder
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddHolderType
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddViewData
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class HomeTicketHistoryAddAdapter(
    private val headerClickHolder: HomeTicketHistoryHeaderClickHolder,
    private val ticketCancelClickHolder: HomeTicketCancelClickHolder
) : BaseAdapter() {

    /**
     * The view type is used as a position into the enum's values, so reordering the constants
     * changes which holder gets built. Because the when is exhaustive, a new constant needs its
     * own branch here.
     */
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (getEnumValues<HomeTicketHistoryAddHolderType>()[viewType]) {
        HomeTicketHistoryAddHolderType.HEADER -> HomeTicketHistoryHeaderContentItemViewHolder(parent, headerClickHolder)
        HomeTicketHistoryAddHolderType.CONTENT -> HomeTicketHistoryAddContentItemViewHolder(parent, ticketCancelClickHolder)
        HomeTicketHistoryAddHolderType.EMPTY -> HomeTicketHistoryAddEmptyItemViewHolder(parent)
    }
}
