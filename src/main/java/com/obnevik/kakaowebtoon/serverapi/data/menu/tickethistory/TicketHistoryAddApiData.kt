/*
 * Describes one issued-ticket record for the ticket history menu, with its title nested as
 * Content. Every property has a default, so an instance can be built with no arguments.
 */
package com.obnevik.kakaowebtoon.serverapi.data.menu.tickethistory

import com.obnevik.kakaowebtoon.serverapi.data.common.Badge

class TicketHistoryAddApiData (
    val issuedDateTime: String? = null,
    val content: Content? = null,
    val expired: Boolean = false,
    val expiresDateTime: String? = null,
    val id: Long = 0,
    val price: Int = 0,
    val refunded: Boolean = false,
    val refundedDateTime: String? = null,
    val ticketCount: Int = 0,
    val ticketType: String? = null
){
    /**
     * As a data class, Content gets value equality and copy, which the outer class lacks. Its id
     * is a nullable Long, unlike the non-null Int id in the used-ticket Content.
     */
    data class Content(
        val backgroundColor: String? = null,
        val badges: List<Badge>? = null,
        val id: Long? = null,
        val language: String? = null,
        val title: String? = null,
        val adult: Boolean = false,
    )

}
