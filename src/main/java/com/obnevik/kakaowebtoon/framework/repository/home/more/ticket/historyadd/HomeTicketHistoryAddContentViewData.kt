/*
 * One history row of added tickets, tagged with holder type CONTENT; only contentId is required,
 * and every other field defaults to null, zero or false.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd

data class HomeTicketHistoryAddContentViewData (
    val contentId: String,
    val purchaseId: Int = 0,
    val ticketText: String? = null,
    val typeText: String? = null,
    val typed: Boolean = false,
    val addNum: String? = null,
    val addDate: String? = null,
    val ticketState : String? = null,
    val used : Boolean = false,
    val refunded : Boolean = false,
    val expired : Boolean = false,
    val isCancel: Boolean = false,
    val cursor: String? = null) :
    HomeTicketHistoryAddViewData(HomeTicketHistoryAddHolderType.CONTENT) {

    /**
     * The key embeds cursor, so rows with different cursors get different keys; a null cursor
     * becomes "HomeTicketHistoryAddnull" through the string template.
     */
    override val dataSourceKey: String get() {
        return "HomeTicketHistoryAdd$cursor"
    }
}
