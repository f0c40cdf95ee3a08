/*
 * Header row with held cash split into purchased and gift amounts, expiry text and an isLast flag.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused

data class CashHistoryUsedHeldCashViewData(
    val heldCashId: String = "cash.history.used.header.id",
    val heldCash: String? = null,
    val cashPurchased: String? = null,
    val cashGift: String? = null,
    val expireInformation: String? = null,
    val isLast: Boolean = false
) : CashHistoryUsedViewData(CashHistoryUsedHolderType.HELD_CASH) {
    /**
     * Unless a caller passes another id, the key is the fixed header string.
     */
    override val dataSourceKey: String get() = heldCashId
}
