/*
 * Lists the view holder kinds for used-ticket rows; CONTENT is the only one.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryused

enum class TicketHistoryUsedHolderType {
    CONTENT;
}
