/*
 * Header row for the used-cash history list, holding formatted balance strings, an expiry line, a
 * last-page flag and the description's expanded state.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used

import org.apache.commons.lang.builder.HashCodeBuilder

data class CashHistoryUsedHeldCashViewData(
    val heldCashId: String = "cash.history.used.header.id",
    val heldCash: String? = null,
    val cashPurchased: String? = null,
    val cashGift: String? = null,
    val expireInformation: String? = null,
    val isLast: Boolean = false,
    val isDescriptionExpanded: Boolean = false
) : CashHistoryUsedViewData(typeCash = CashHistoryUsedHolderType.HELD_CASH) {

    override val dataSourceKey: String get() = heldCashId

    /**
     * The payload hash uses only isDescriptionExpanded, so the other fields leave it unchanged.
     */
    override fun getPayloadHash(): Int {
        return HashCodeBuilder()

            .append(isDescriptionExpanded)
            .hashCode()
    }
}
