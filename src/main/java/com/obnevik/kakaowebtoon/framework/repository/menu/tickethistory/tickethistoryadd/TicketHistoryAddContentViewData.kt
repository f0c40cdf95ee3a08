/*
 * Holds one formatted row of the ticket history add list, of the CONTENT holder type; every field
 * except contentId is an optional display string or a flag.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryadd

/**
 * Ticket History Add Content View Data Model
 */
data class TicketHistoryAddContentViewData(
    val contentId: String,
    val title: String? = null,
    val addNum: String? = null,
    val cash: String? = null,
    val date: String? = null,
    val cashState: String? = null,
    val isRefunded: Boolean = false,
    val isExpired: Boolean = false
) : TicketHistoryAddViewData(TicketHistoryAddHolderType.CONTENT) {
    /**
     * The key is built from contentId, so entries with the same id get the same key.
     */
    override val dataSourceKey: String get() = "TicketHistoryAdd$contentId"
}
