/*
 * Describes one entry row of the cash add-history list, with its amount, charge type, date and
 * state.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyadd

data class CashHistoryAddContentViewData(
    val contentId: String,
    val cashMessage: String? = null,
    val isDim: Boolean = false,
    val cash: String? = null,
    val giftType: String? = null,
    val chargeType: ChargeType = ChargeType.NONE,
    val date: String? = null,
    val cashState: String? = null,
    val isCashReceipt: Boolean = false,
    val isLast: Boolean = false
) : CashHistoryAddViewData(CashHistoryAddHolderType.CONTENT) {
    /**
     * A contentId of "7" yields the key "addHistory7".
     */
    override val dataSourceKey: String get() = "addHistory" + contentId
}
