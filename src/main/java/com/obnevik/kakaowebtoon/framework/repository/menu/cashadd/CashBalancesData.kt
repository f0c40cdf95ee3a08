/*
 * Holds a user's cash balances as a payload that is not shown as a row.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd

data class CashBalancesData(
    val userId: String? = null,
    val autoPayBenefitRatio: Int = 0,
    val autoPayInUse: Boolean = false,
    val eventAmount: Long = 0,
    val expirableAmount: Long = 0,
    val firstExpirableAmount: Long = 0,
    val firstExpirableDt: String? = null,
    val mileageAmount: Long = 0,
    val realAmount: Long = 0,
    val siteCode: String? = null,
    val totalAmount: Long = 0
) : CashAddViewData(CashAddHolderType.NO_VIEW_DATA) {
    /**
     * Fixed key, so every balances instance shares one data-source key.
     */
    override val dataSourceKey: String get() = "balances"

}
