/*
 * Lists the row kinds; CONTENT is the only one.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused

enum class HomeTicketHistoryUsedHolderType {
    CONTENT,
}
