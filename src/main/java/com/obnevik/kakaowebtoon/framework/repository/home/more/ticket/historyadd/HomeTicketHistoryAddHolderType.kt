/*
 * Names the three holder types used to tag this list's view data.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd

enum class HomeTicketHistoryAddHolderType {
    HEADER,
    CONTENT,
    EMPTY
}
