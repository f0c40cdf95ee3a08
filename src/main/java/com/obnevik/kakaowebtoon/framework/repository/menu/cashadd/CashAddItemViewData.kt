/*
 * Describes one purchasable cash product as a cash-content row, with its price, given amounts,
 * display order, optional pay event and list-position flags.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd

data class CashAddItemViewData(
    val payItemId: Long,
    val itemName: String? = null,
    val iapProductId: String? = null,
    val currency: String? = null,
    val price: Double = 0.0,
    val giveAmount: Double = 0.0,
    val totalGiveAmount: Double = 0.0,
    val ageType: String? = null,
    val markType: String? = null,
    val displayOrder: Int = 0,
    val payEvent: PayEvent? = null,
    val isFirstItem: Boolean = false,
    val isLastItem: Boolean = false,
    val hasFirstCashViewData: Boolean = false
) : CashAddViewData(CashAddHolderType.CASH_CONTENT) {
    /**
     * Prefixing the item id gives each product its own key; for example, id 42 yields "P42".
     */
    override val dataSourceKey: String get() = "P$payItemId"
}
