/*
 * Carries completion details; the three monetary fields are nullable Doubles, so null tells a
 * missing amount apart from zero.
 */
package com.obnevik.kakaowebtoon.serverapi.data.billing

data class CompleteApiData(
    val siteCode: String? = null,
    val userId: String? = null,
    val paymentId: String? = null,
    val orderId: String? = null,
    val totalPrice: Double? = null,
    val giveAmount: Double? = null,
    val totalAmount: Double? = null,
    val currency: String? = null,
)
