/*
 * Row for an empty used-cash history, holding optional message text and keyed by emptyId.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused

data class CashHistoryUsedEmptyViewData(
    val emptyId: String = "cash.history.used.empty.id",
    val emptyText: String? = null
) : CashHistoryUsedViewData(CashHistoryUsedHolderType.EMPTY) {
    override val dataSourceKey: String get() = emptyId
}
