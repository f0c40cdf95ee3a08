/*
 * Holds one used-ticket history row for display, keyed by its id, with payload hashing limited to
 * its first and last flags.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used

import org.apache.commons.lang.builder.HashCodeBuilder

data class TicketHistoryUsedContentViewData(
    val id: String,
    val contentId: String,
    val bgColor: Int,
    val title: String? = null,
    val usedMessage: String? = null,
    val usedType: String? = null,
    val date: String? = null,
    val isNewbie: Boolean = false,
    val isFirst: Boolean = false,
    val isLast: Boolean = false,
    val isAdultContent: Boolean = false
) : TicketHistoryUsedViewData(TicketHistoryUsedHolderType.CONTENT) {

    override val dataSourceKey: String get() = "TicketHistoryUsed$id"

    /**
     * Only isFirst and isLast feed the hash, so recomputing them after paging changes it, while
     * edits to other fields do not.
     */
    override fun getPayloadHash(): Int {
        return HashCodeBuilder()
            .append(isFirst)
            .append(isLast)
            .hashCode()
    }

}
