/*
 * Holds one row of ticket grant and purchase history. Only id, contentId and bgColor are required;
 * every display field is optional and defaults to null or false.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add

import org.apache.commons.lang.builder.HashCodeBuilder

/**
 * 티켓 지급 및 구매 이력 본문
 */
data class TicketHistoryAddContentViewData(
    val id: String,
    val contentId: String,
    val bgColor: Int,
    val title: String? = null,
    val addNum: String? = null,
    val cash: String? = null,
    val date: String? = null,
    val cashState: String? = null,
    val isRefunded: Boolean = false,
    val isExpired: Boolean = false,
    val isAdultContent: Boolean = false,
    val isFirst: Boolean = false,
    val isLast: Boolean = false
) : TicketHistoryAddViewData(TicketHistoryAddHolderType.CONTENT) {

    /**
     * Example: id "12" gives the key "TicketHistoryAdd12". The key depends only on id.
     */
    override val dataSourceKey: String get() {
        return "TicketHistoryAdd$id"
    }

    /**
     * Only the isFirst and isLast position flags feed this hash, so changes to other fields leave
     * it unchanged.
     */
    override fun getPayloadHash(): Int {
        return HashCodeBuilder()
            .append(isFirst)
            .append(isLast)
            .hashCode()
    }

}
