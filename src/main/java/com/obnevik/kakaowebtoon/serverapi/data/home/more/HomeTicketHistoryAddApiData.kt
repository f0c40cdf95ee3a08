/*
 * Holds a server response on tickets for one content: counts, an optional ticket list,
 * wait-for-free timing and content details, nested as data classes.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home.more

class HomeTicketHistoryAddApiData(
    val giftTicketCount: Int = 0,
    val possessionTicketCount: Int = -1,
    val rentalTicketCount: Int = -1,
    val ticketCount: Int = 0,
    val tickets: List<Ticket>? = null,
    val waitForFree: WaitForFree? = null,
    val content: Content? = null,
    val ticketPurchasable: Boolean = true,
) {
    data class Ticket(
        val chargedDateTime: String? = null,
        val cursor: Int = 0,
        val expired: Boolean = false,
        val expiresDateTime: String? = null,
        val initCount: Int = 0,
        val purchaseId: Int = 0,
        val refunded: Boolean = false,
        val remainCount: Int = 0,
        val type: String? = null,
        val used: Boolean = false
    )

    data class WaitForFree(
        val excludeEpisodeCount: Int = 0,
        val interval: String? = null,
        val rechargesDateTime: String? = null,
        val responseDateTime: String? = null
    )

    data class Content(
        val adult: Boolean = false,
        val featuredCharacterImageA: String? = null,
        val id: Int = 0,
        val seoId: String? = null,
        val status: String? = null,
        val title: String? = null
    )
}
