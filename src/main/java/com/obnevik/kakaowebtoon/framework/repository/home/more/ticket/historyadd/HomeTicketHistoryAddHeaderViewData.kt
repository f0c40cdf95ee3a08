/*
 * Holds the values for the header of a ticket history add list, passed to the base class under the
 * HEADER holder type.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd

data class HomeTicketHistoryAddHeaderViewData(
    val totalTicket: Int = 0,
    val isGidamoo: Boolean = false,
    val waitForFree: String? = null,
    val waitForFreeDuration: Int = 0,
    val rechargedTime: String? = null,
    val waitForDay: Boolean = false,
    val waitForHour: Boolean = false,
    val ticketPurchasable: Boolean = true,
    val gift: Int = 0,
    val rental : Int = -1,
    val possession : Int = -1,
    val excludeEpisodeCount: String? = null,
    val cursor : String? = null,
    val isSelling :Boolean = false
) :HomeTicketHistoryAddViewData(HomeTicketHistoryAddHolderType.HEADER) {
    /**
     * This key is a constant, so every header instance reports the same key.
     */
    override val dataSourceKey: String get() = "home.tickethistory.add.headerId"
}
