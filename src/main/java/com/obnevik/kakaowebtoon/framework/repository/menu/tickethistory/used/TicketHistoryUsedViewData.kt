/*
 * Base type for rows of the used-ticket history list. Each row gets its holder type from the
 * constructor and must supply its own dataSourceKey. Equality and hashing go through a when over
 * the sealed subclasses.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class TicketHistoryUsedViewData(type: TicketHistoryUsedHolderType) : BaseViewHolderData<TicketHistoryUsedHolderType>() {

    override val viewHolderType: TicketHistoryUsedHolderType = type

    companion object {
        const val NOTICE_ID = "tickethistory.used.noticeId"
    }

    abstract override val dataSourceKey: String

    override fun hashCode(): Int {
        return when (this@TicketHistoryUsedViewData) {
            is TicketHistoryUsedContentViewData -> hashCode()
        }
    }

    /**
     * Any object that is not this type is unequal. Otherwise other's equals is called with this,
     * so the subclass's equals decides the result.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is TicketHistoryUsedViewData) return false

        return when (other) {
            is TicketHistoryUsedContentViewData -> other == this
        }
    }
}
