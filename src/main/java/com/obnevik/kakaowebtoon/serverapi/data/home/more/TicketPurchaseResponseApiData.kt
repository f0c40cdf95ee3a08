/*
 * Carries a ticket purchase result as cash amounts, a ticket count and a success flag, each
 * defaulting to zero or false when not supplied.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home.more

data class TicketPurchaseResponseApiData(
    val cashPrice: Long = 0,
    val chargeCash: Long = 0,
    val insufficientCash: Long = 0,
    val myCash: Long = 0,
    val productPrice: Long = 0,
    val success: Boolean = false,
    val ticketCount: Long = 0
)
