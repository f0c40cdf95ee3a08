/*
 * Represents the notice row of the list: whether it is shown and whether its page was the last.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryadd

/**
 * Ticket History Add Notice View Data
 */
data class TicketHistoryAddNoticeViewData(
    val showFlag: Boolean = true,
    val isLast: Boolean = false
) : TicketHistoryAddViewData(TicketHistoryAddHolderType.NOTICE) {
    /**
     * A fixed literal key; the repository looks this row up by the same string.
     */
    override val dataSourceKey: String get() = "tickethistory.add.noticeId"
}
