/*
 * Enumerates kinds of ticket source for history entries, plus a NONE constant.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryadd

enum class TicketHistoryType {
    RENTAL,
    POSSESSION,
    GIFT,
    WAIT_FOR_FREE,
    WELCOME_GIFT,
    NONE
}
