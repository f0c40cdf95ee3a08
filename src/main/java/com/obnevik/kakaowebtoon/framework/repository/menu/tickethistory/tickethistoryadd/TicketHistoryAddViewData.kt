/*
 * Sealed base for rows of the added-ticket history list, each carrying its holder type. The two
 * subclasses are TicketHistoryAddContentViewData and TicketHistoryAddNoticeViewData. Equality and
 * hashing dispatch over them, and a companion holds a fixed notice identifier.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryadd

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class TicketHistoryAddViewData (override val viewHolderType: TicketHistoryAddHolderType): BaseViewHolderData<TicketHistoryAddHolderType>() {
    override fun equals(other: Any?): Boolean {
        if (other !is TicketHistoryAddViewData) {
            return false
        }

        // The when is exhaustive over the sealed subclasses, so a new subclass needs a branch here
        // and in hashCode.
        return when (other) {
            is TicketHistoryAddContentViewData -> other == this
            is TicketHistoryAddNoticeViewData -> other == this
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is TicketHistoryAddContentViewData -> hashCode()
            is TicketHistoryAddNoticeViewData -> hashCode()
        }
    }

    companion object {
        const val NOTICE_ID = "tickethistory.add.noticeId"
    }
}
