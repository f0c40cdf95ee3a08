/*
 * Carries held cash, auto-pay state and remaining monthly and possession limits as one cash-add
 * row of the held-cash holder type.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd

data class CashAddHeldCashViewData(
    val userId: String? = null,
    val siteCode: String? = null,
    val autoPayDesc: String? = null,
    val totalAmount: Double = 0.0,
    val isAutoPayInUse: Boolean = false,
    val isAgeVerified: Boolean = false,
    val remainMonthlyPayLimit: Double = 0.0,
    val remainPossessionLimit: Double = 0.0
) : CashAddViewData(CashAddHolderType.HELD_CASH) {
    /**
     * The key is constant, so every instance shares it.
     */
    override val dataSourceKey: String get() = "cash.held"
}
