/*
 * Describes one cash-used history entry: the content, its ticket count and type, price, issue
 * time, and a refunded flag with a refund time string.
 */
package com.obnevik.kakaowebtoon.serverapi.data.menu.cashhistory

import com.obnevik.kakaowebtoon.serverapi.data.common.Content

 class CashHistoryUsedApiData(
    val content: Content? = null,
    val id: Long = 0,
    val issuedDateTime: String? = null,
    val price: Long = 0,
    val refunded: Boolean = false,
    val refundedDateTime: String? = null,
    val ticketCount: Long = 0,
    val ticketType: String? = null
)
