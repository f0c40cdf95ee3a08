/*
 * Extends the balance shape with auto-pay settings and expiry figures; every field has a default,
 * so an absent value becomes zero, false or null.
 */
package com.obnevik.kakaowebtoon.serverapi.data.billing

data class BalancesDetailApiData(
    val userId: String? = null,
    val autoPayBenefitRatio: Int = 0,
    val autoPayInUse: Boolean = false,
    val eventAmount: Long = 0L,
    val expirableAmount: Long = 0L,
    val firstExpirableAmount: Long = 0L,
    val firstExpirableDt: String? = null,
    val mileageAmount: Long = 0L,
    val realAmount: Long = 0L,
    val siteCode: String? = null,
    val totalAmount: Long = 0L,
)
