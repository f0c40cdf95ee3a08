/*
 * Holds the result of a ticket purchase: cash amounts, a success flag, the ticket count and type,
 * which default to zero, false and RENTAL.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase

data class TicketPurchaseResponseViewData(
        val cashPrice: Long = 0,
        val chargeCash: Long = 0,
        val insufficientCash: Long = 0,
        val myCash: Long = 0,
        val productPrice: Long = 0,
        val success: Boolean = false,
        val ticketCount: Long = 0,
        val ticketType: TicketType = TicketType.RENTAL
)
