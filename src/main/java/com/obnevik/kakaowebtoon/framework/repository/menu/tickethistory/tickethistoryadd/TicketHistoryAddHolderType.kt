package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryadd

/**
 * Ticket History Add Holder Type
 *
 * Defining Holder Types used in Ticket History Add ViewHolder
 */
enum class TicketHistoryAddHolderType {
    /**
     * CONTENT marks each history row; NOTICE marks the notice row.
     */
    CONTENT, NOTICE
}
