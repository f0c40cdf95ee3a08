/*
 * Holds the ticket history notice row, whose only field is isLast.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add

/**
 * 티켓 이력 안내 Holder
 */
data class TicketHistoryAddNoticeViewData(
    val isLast: Boolean = false
) : TicketHistoryAddViewData(TicketHistoryAddHolderType.NOTICE) {

    /**
     * A fixed string, so every notice instance shares this key whatever its isLast value.
     */
    override val dataSourceKey: String get() {
        return "tickethistory.add.noticeId"
    }

}
