/*
 * Holds the header row of the ticket purchase list, pairing display strings with raw numeric
 * counts and flags for which ticket kinds are sold.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase

data class TicketPurchaseHeaderViewData(
        val titleText: String? = null,
        val cashText: String? = null,
        val cash: Long = 0,
        val rentalTicketCountText: String? = null,
        val possessionTicketCountText: String? = null,
        val unreadLockedEpisodeCountText: String? = null,
        val rentalTicketCount: Long = 0,
        val possessionTicketCount: Long = 0,
        val unreadLockedEpisodeCount: Long = 0,
        val sellRental: Boolean = false,
        val sellPossession : Boolean = false
): TicketPurchaseViewData(TicketPurchaseHolderType.HEADER) {
    /**
     * Returns a fixed key, so every header instance reports the same data source key.
     */
    override val dataSourceKey: String get() = "home.ticket.purchase.header.id"
}
