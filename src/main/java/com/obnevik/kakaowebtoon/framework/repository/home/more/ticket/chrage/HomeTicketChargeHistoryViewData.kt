/*
 * Defines the row kinds of the charge history list. Each subclass hands its holder type to the
 * sealed base, which exposes it as viewHolderType, and gives its own dataSourceKey. Every header
 * row shares one fixed key and every empty row shares another. Charge rows are keyed by their
 * paging cursor.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

/**
 * One value for each row subclass below, passed to the base as viewHolderType.
 */
enum class HomeTicketChargeHistoryHolderType {
    HEADER,
    CONTENT,
    EMPTY
}

/**
 * The rows of a title's ticket charge history: one header with the held tickets and the wait-free
 * state, then the charged tickets, or one empty row.
 */
sealed class HomeTicketChargeHistoryViewData(override val viewHolderType: HomeTicketChargeHistoryHolderType) :
    BaseViewHolderData<HomeTicketChargeHistoryHolderType>()

/**
 * The header row. rental and possession default to -1, while totalTicket, gift and
 * waitForFreeDuration default to 0. ticketPurchasable defaults to true.
 */
data class HomeTicketChargeHistoryHeaderViewData(
    val totalTicket: Int = 0,
    val isGidamoo: Boolean = false,
    val waitForFree: String? = null,
    val waitForFreeDuration: Int = 0,
    val rechargedTime: String? = null,
    val waitForDay: Boolean = false,
    val waitForHour: Boolean = false,
    val ticketPurchasable: Boolean = true,
    val gift: Int = 0,
    val rental: Int = -1,
    val possession: Int = -1,
    val excludeEpisodeCount: String? = null,
    val cursor: String? = null,
    val isSelling: Boolean = false
) : HomeTicketChargeHistoryViewData(HomeTicketChargeHistoryHolderType.HEADER) {
    /**
     * A fixed key, the same for every header row.
     */
    override val dataSourceKey: String get() = "home.tickethistory.charge.headerId"
}

/**
 * A charge row. Without a cursor its key becomes "HomeTicketChargeHistorynull", because the string
 * template prints null.
 */
data class HomeTicketChargeHistoryContentViewData(
    val purchaseId: Int = 0,
    val ticketText: String? = null,
    val typeText: String? = null,
    val typed: Boolean = false,
    val addNum: String? = null,
    val addDate: String? = null,
    val ticketState: String? = null,
    val used: Boolean = false,
    val refunded: Boolean = false,
    val expired: Boolean = false,
    val isCancel: Boolean = false,
    val cursor: String? = null,
    val isFirst: Boolean = false,
    val isLast: Boolean = false
) : HomeTicketChargeHistoryViewData(HomeTicketChargeHistoryHolderType.CONTENT) {
    // one row per charge; its paging cursor tells the charges apart
    override val dataSourceKey: String get() = "HomeTicketChargeHistory$cursor"
}

data class HomeTicketChargeHistoryEmptyViewData(
    val emptyText: String? = null
) : HomeTicketChargeHistoryViewData(HomeTicketChargeHistoryHolderType.EMPTY) {
    /**
     * A fixed key, so every empty row shares it.
     */
    override val dataSourceKey: String get() = "home.tickethistory.charge.emptyId"
}
