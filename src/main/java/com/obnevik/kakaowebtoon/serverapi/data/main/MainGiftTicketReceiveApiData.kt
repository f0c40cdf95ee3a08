/*
 * Holds the receive and expiry timestamps as raw strings plus the received ticket.
 */
package com.obnevik.kakaowebtoon.serverapi.data.main

class MainGiftTicketReceiveApiData(
    val receivedDateTime: String? = null,
    val expiresDateTime: String? = null,
    val ticket: Ticket? = null
) {
    /**
     * With no import, content resolves to the nested Content below rather than common.Content.
     */
    data class Ticket(
        val content: Content? = null,
        val quantity: Long = 0
    )

    data class Content(
        val id: Long = 0,
        val title: String? = null
    )
}
