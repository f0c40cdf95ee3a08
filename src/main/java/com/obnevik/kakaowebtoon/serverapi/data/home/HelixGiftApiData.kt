/*
 * Groups free tickets with a received flag and a ticket total; every field has a default.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

class HelixGiftApiData(
    val freeTickets: List<Ticket>? = null,
    val received: Boolean = false,
    val totalTicketCount: Int = 0
) {
    data class Ticket(
        val id: String? = null,
        val ticketCount: Int = 0,
        val expireDateTime: String? = null
    )
}
