package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.cancel

import com.obnevik.kakaowebtoon.framework.repository.ViewData

/**
 * One ticket purchase as the refund screen shows it: the amounts come formatted for display
 * (cash amounts with their unit), the counts stay numbers for the refund rules.
 */
data class HomeTicketCancelViewData(
    val expiredCashAmount: String,
    val initialNonRefundableCount: Int,
    val initialRefundableCount: Int,
    val purchaseId: Int,
    val purchasedDateTime: String,
    val refundableCashAmount: Int,
    val remainRefundableCount: Int,
    val remainRefundableCountText: String,
    val ticketPrice: String,
    val totalCashAmount: String
) : ViewData {
    override val dataSourceKey: String get() = "home.ticketcancel.$purchaseId"
}
