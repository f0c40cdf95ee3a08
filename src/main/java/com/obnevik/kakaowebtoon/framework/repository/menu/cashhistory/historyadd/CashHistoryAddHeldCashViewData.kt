/*
 * Describes the held-cash header row, with total, purchased and gift cash, and expiry information.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyadd

data class CashHistoryAddHeldCashViewData(
        val heldCashId: String = "cash.history.used.header.id",
        val heldCash: String? = null,
        val cashPurchased: String? = null,
        val cashGift: String? = null,
        val expireInformation: String? = null,
        val isEmpty: Boolean = false
) : CashHistoryAddViewData(CashHistoryAddHolderType.HELD_CASH) {
    /**
     * The key is the id, so header rows left at the default id compare as one key.
     */
    override val dataSourceKey: String get() = heldCashId
}
