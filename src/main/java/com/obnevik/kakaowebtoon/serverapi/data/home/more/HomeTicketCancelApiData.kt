/*
 * Carries ticket cancel figures for one purchase from the server; all fields default, so it builds
 * with no arguments.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home.more

data class HomeTicketCancelApiData(
    val expiredCashAmount: Int = 0,
    val initialNonRefundableCount: Int = 0,
    val initialRefundableCount: Int = 0,
    val purchaseId: Int = 0,
    val purchasedDateTime: String? = null,
    val refundableCashAmount: Int = 0,
    val remainRefundableCount: Int = 0,
    val ticketPrice: Int = 0,
    val totalCashAmount: Int = 0
)
