/*
 * Holds the purchase row's enabled flag and its policy title, description and type.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd

data class CashAddPurchaseViewData(
    val isEnabled: Boolean = false,
    val policyDesc: String? = null,
    val policyTitle: String? = null,
    val policyType: String? = null
) : CashAddViewData(CashAddHolderType.PURCHASE) {
    /**
     * Constant key shared by every instance.
     */
    override val dataSourceKey: String get() = "cash.purchase"
}
