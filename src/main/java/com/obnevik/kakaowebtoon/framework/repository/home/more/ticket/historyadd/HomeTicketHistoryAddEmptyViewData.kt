/*
 * Empty-state row for the ticket-history-add list, tagged with holder type EMPTY and holding
 * optional text.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd

data class HomeTicketHistoryAddEmptyViewData (
    val emptyText: String? = null) :
    HomeTicketHistoryAddViewData(HomeTicketHistoryAddHolderType.EMPTY) {

    /**
     * A fixed key, shared by every empty row.
     */
    override val dataSourceKey: String get() {
        return "home.tickethistory.add.emptyId"
    }
}
