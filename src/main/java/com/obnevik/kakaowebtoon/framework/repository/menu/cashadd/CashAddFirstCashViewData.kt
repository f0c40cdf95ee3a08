/*
 * Describes a purchasable cash item shown as the first-cash entry of the cash-charge list, with
 * price, granted amounts, marks, display order and an optional pay event.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd

/**
 * 캐쉬충전 :: First 배너 ViewData
 */
data class CashAddFirstCashViewData(
    val payItemId: Long,
    val itemName: String? = null,
    val iapProductId: String? = null,
    val currency: String? = null,               // 통화 문자열 (i.e. KRW 등)
    val price: Double = 0.0,
    val giveAmount: Double = 0.0,
    val totalGiveAmount: Double = 0.0,
    val ageType: String? = null,
    val markType: String? = null,
    val displayOrder: Int = 0,
    val payEvent: PayEvent? = null,
) : CashAddViewData(CashAddHolderType.FIRST_CASH) {

    /**
     * The key is "F" followed by the pay item id, so 42 gives "F42".
     */
    override val dataSourceKey: String get() {
        return "F$payItemId"
    }

}
