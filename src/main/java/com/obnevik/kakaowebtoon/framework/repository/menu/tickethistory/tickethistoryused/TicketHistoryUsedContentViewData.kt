/*
 * Immutable row for one used-ticket entry, where only contentId is required. Every other field has
 * a default, so a row can be built from sparse API data.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryused

data class TicketHistoryUsedContentViewData(
    val contentId: String,
    val title: String? = null,
    val usedMessage: String?=null,
    val usedType: String?=null,
    val date: String?=null,
    val isNewbie: Boolean = false,
    val isLast: Boolean = false
) : TicketHistoryUsedViewData(TicketHistoryUsedHolderType.CONTENT) {
    /**
     * Prefixes the id: contentId "42" gives "TicketHistoryUsed42", so rows with equal ids share a
     * key.
     */
    override val dataSourceKey: String
        get() = "TicketHistoryUsed" + contentId
}
