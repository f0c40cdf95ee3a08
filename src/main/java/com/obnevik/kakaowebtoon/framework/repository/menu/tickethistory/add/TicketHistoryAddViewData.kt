/*
 * Defines the two kinds of ticket-history-add row, content and notice, as a sealed hierarchy. Each
 * row carries its view holder type and must supply a dataSourceKey.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class TicketHistoryAddViewData(override val viewHolderType: TicketHistoryAddHolderType)
    : BaseViewHolderData<TicketHistoryAddHolderType>() {
    companion object {
        const val NOTICE_ID = "tickethistory.add.noticeId"
    }

    abstract override val dataSourceKey: String

    /**
     * Anything that is not a TicketHistoryAddViewData is unequal. Otherwise the comparison is
     * handed to the other object's own equality, and the sealed when covers both subtypes.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TicketHistoryAddViewData) return false
        return when (other) {
            is TicketHistoryAddContentViewData -> other == this
            is TicketHistoryAddNoticeViewData -> other == this
        }
    }

    // dispatches to the data class implementation of each subtype
    override fun hashCode(): Int {
        return when (this) {
            is TicketHistoryAddContentViewData -> hashCode()
            is TicketHistoryAddNoticeViewData -> hashCode()
        }
    }
}

