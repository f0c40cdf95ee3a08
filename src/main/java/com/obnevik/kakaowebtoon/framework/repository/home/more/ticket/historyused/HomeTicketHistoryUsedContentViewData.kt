/*
 * Holds one row of used-ticket history. Its cache key joins a fixed prefix with the id, so id "42"
 * gives "HomeTicketHistoryUsed42".
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused

data class HomeTicketHistoryUsedContentViewData(
        val contentId: String,
        val title: String? = null,
        val usedMessage: String? = null,
        val usedType: String? = null,
        val date: String? = null,
        val isNewbie: Boolean = false,
        val isLast : Boolean = false
) : HomeTicketHistoryUsedViewData(HomeTicketHistoryUsedHolderType.CONTENT) {

    /**
     * Rows with equal ids share one key.
     */
    override val dataSourceKey: String get() {
        return "HomeTicketHistoryUsed$contentId"
    }
}
