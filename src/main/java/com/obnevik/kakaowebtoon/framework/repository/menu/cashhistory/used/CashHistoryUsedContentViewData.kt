/*
 * Single used-history entry with optional display strings, keyed as usedHistory followed by
 * contentId.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used

import org.apache.commons.lang.builder.HashCodeBuilder

data class CashHistoryUsedContentViewData(
    val contentId: String,
    val usedMessage: String? = null,
    val usedNum: String? = null,
    val cash: String? = null,
    val date: String? = null,
    val cashState: String? = null,
    val isCancel: Boolean = false,
    val isFirst: Boolean = false,
    val isLast: Boolean = false
) : CashHistoryUsedViewData(CashHistoryUsedHolderType.CONTENT) {

    override val dataSourceKey: String get() = "usedHistory${contentId}"

    /**
     * Built only from isFirst and isLast, so text-field changes leave this value unchanged. Only a
     * change in those position flags alters it.
     */
    override fun getPayloadHash(): Int =
        HashCodeBuilder()
            .append(isFirst)
            .append(isLast)
            .hashCode()
}
