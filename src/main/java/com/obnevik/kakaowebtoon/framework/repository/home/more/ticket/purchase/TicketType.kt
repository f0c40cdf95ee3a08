/*
 * Ticket kinds for purchase rows, plus a mapper where "rental" in any letter case gives RENTAL and
 * anything else, null included, gives POSSESSION.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase

import com.obnevik.kakaowebtoon.framework.constants.ViewerTicketType

enum class TicketType {
    RENTAL, POSSESS;

    companion object {
        fun toViewerTicketType(type: String?): ViewerTicketType {
            return if (type.equals("RENTAL", true)) {
                ViewerTicketType.RENTAL
            } else {
                ViewerTicketType.POSSESSION
            }
        }
    }
}
