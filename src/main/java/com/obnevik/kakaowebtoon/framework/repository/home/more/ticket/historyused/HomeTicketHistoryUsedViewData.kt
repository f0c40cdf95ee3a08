/*
 * Base for history rows, tagging each one with its holder type. Equality and hashing defer to the
 * content subclass, the only subclass, so two rows match when their data-class fields match.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class HomeTicketHistoryUsedViewData(
        override val viewHolderType: HomeTicketHistoryUsedHolderType
) : BaseViewHolderData<HomeTicketHistoryUsedHolderType>() {
    override fun equals(other: Any?): Boolean {
        if (other !is HomeTicketHistoryUsedViewData) return false

        return when (other) {
            is HomeTicketHistoryUsedContentViewData -> other == this
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is HomeTicketHistoryUsedContentViewData -> this.hashCode()
        }
    }
}
