/*
 * Sealed base for used-ticket list rows, each tagged with its holder type. Equality and hashing
 * dispatch through exhaustive when expressions over the single content subclass.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryused

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class TicketHistoryUsedViewData(override val viewHolderType: TicketHistoryUsedHolderType): BaseViewHolderData<TicketHistoryUsedHolderType>() {
    override fun equals(other: Any?): Boolean {
        if (other !is TicketHistoryUsedViewData) {
            return false
        }

        // other == this invokes the content row's own equals, so comparison follows that
        // subclass's fields.
        return when (other) {
            is TicketHistoryUsedContentViewData -> other == this
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is TicketHistoryUsedContentViewData -> hashCode()
        }
    }
}
