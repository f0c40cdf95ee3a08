/*
 * Carries balance amounts as zero-defaulting Long fields plus nullable user and site identifiers.
 */
package com.obnevik.kakaowebtoon.serverapi.data.billing

data class BalancesApiData(
    val userId: String? = null,
    val eventAmount: Long = 0L,
    val mileageAmount: Long = 0L,
    val realAmount: Long = 0L,
    val siteCode: String? = null,
    val totalAmount: Long = 0L,
)
