package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.use

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

enum class HomeTicketUseHistoryHolderType {
    CONTENT
}

/**
 * The rows of a title's used-ticket history, one per used ticket.
 */
sealed class HomeTicketUseHistoryViewData(override val viewHolderType: HomeTicketUseHistoryHolderType) :
    BaseViewHolderData<HomeTicketUseHistoryHolderType>()

data class HomeTicketUseHistoryContentViewData(
    val contentId: String,
    val title: String? = null,
    val usedMessage: String? = null,
    val usedType: String? = null,
    val date: String? = null,
    val isNewbie: Boolean = false,
    val isLast: Boolean = false
) : HomeTicketUseHistoryViewData(HomeTicketUseHistoryHolderType.CONTENT) {
    // contentId holds the history entry's id, so each used ticket has its own key
    override val dataSourceKey: String get() = "HomeTicketUseHistory$contentId"
}
