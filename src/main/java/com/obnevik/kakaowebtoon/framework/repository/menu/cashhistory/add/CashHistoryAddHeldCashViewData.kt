/*
 * View data for the held-cash header row, holding balance, purchased and gifted amounts, expiry
 * text and an expandable description.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add

import org.apache.commons.lang.builder.HashCodeBuilder

data class CashHistoryAddHeldCashViewData(
    val heldCashId: String = "cash.history.used.header.id",
    val heldCash: String? = null,
    val cashPurchased: String? = null,
    val cashGift: String? = null,
    val expireInformation: String? = null,
    val isEmpty: Boolean = false,
    val isDescriptionExpanded: Boolean = false
) : CashHistoryAddViewData(CashHistoryAddHolderType.HELD_CASH) {

    override val dataSourceKey: String get() = heldCashId

    /**
     * Only the expanded state of the description feeds the payload hash; other fields never change
     * it.
     */
    override fun getPayloadHash(): Int = HashCodeBuilder()
        .append(isDescriptionExpanded)
        .hashCode()
}
