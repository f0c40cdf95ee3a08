/*
 * Single empty-state row for the used-cash history list, keyed by a fixed id and carrying optional
 * text.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used

data class CashHistoryUsedEmptyViewData(
    val emptyId: String = "cash.history.used.empty.id",
    val emptyText: String? = null
): CashHistoryUsedViewData(typeCash = CashHistoryUsedHolderType.EMPTY) {

    override val dataSourceKey: String get() = emptyId
}
