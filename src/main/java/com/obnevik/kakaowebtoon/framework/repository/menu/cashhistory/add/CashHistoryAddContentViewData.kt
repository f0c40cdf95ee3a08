/*
 * Describes one entry row of the cash-add history list: amount, charge type, date, state and
 * display flags.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add

import org.apache.commons.lang.builder.HashCodeBuilder

data class CashHistoryAddContentViewData(
    val contentId: String,
    val creditId: String? = null,
    val cashAmount: Long = 0,
    val isDim: Boolean = false,
    val cash: String? = null,
    val giftType: String? = null,
    val chargeType: ChargeType = ChargeType.NONE,
    val date: String? = null,
    val cashState: String? = null,
    val isCashReceipt: Boolean = false,
    val displayDetailButton: Boolean = false,
    val isFirst: Boolean = false,
    val isLast: Boolean = false
) : CashHistoryAddViewData(CashHistoryAddHolderType.CONTENT) {

    /**
     * The addHistory prefix sets entry keys apart from the other row types' ids.
     */
    override val dataSourceKey: String get() = "addHistory$contentId"

    /**
     * Hashes only isFirst and isLast; changes to any other field leave this value unchanged.
     */
    override fun getPayloadHash(): Int = HashCodeBuilder()
        .append(isFirst)
        .append(isLast)
        .hashCode()
}
