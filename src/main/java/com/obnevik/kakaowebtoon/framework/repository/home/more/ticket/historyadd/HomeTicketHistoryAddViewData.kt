/*
 * Defines the three kinds of rows in the ticket history list: header, ticket content and empty
 * placeholder. Each row carries its holder type for the adapter, and the two ids give the header
 * and the empty row fixed keys.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class HomeTicketHistoryAddViewData(override val viewHolderType: HomeTicketHistoryAddHolderType) : BaseViewHolderData<HomeTicketHistoryAddHolderType>() {
    /**
     * Checks the other object's concrete subclass and then compares through that subclass's
     * equality; the when has to list every subclass of the sealed class.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is HomeTicketHistoryAddViewData)
            return false

        return when (other) {
            is HomeTicketHistoryAddHeaderViewData -> other == this
            is HomeTicketHistoryAddContentViewData -> other == this
            is HomeTicketHistoryAddEmptyViewData -> other == this
        }
    }

    /**
     * The hash is taken from the concrete subclass, matching how equals dispatches.
     */
    override fun hashCode(): Int {
        return when (this) {
            is HomeTicketHistoryAddHeaderViewData -> this.hashCode()
            is HomeTicketHistoryAddContentViewData -> this.hashCode()
            is HomeTicketHistoryAddEmptyViewData -> this.hashCode()
        }
    }

    /**
     * Fixed ids for the single header row and the single empty row, which hold no ticket cursor.
     */
    companion object {
        const val HEADER_ID = "home.tickethistory.add.headerId"
        const val EMPTY_ID = "home.tickethistory.add.emptyId"
    }
}
