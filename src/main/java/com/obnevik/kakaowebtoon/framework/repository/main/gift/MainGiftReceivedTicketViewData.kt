/*
 * Holds the expiration returned when a gift ticket is received.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gift

data class MainGiftReceivedTicketViewData(
    val expiration: String? = null //(string, optional): 만료일자
)
