/*
 * View data for the empty-state row of the cash-add history list, with optional text.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add

data class CashHistoryAddEmptyViewData(
    val emptyId: String = "cash.history.used.empty.id",
    val emptyText: String? = null
) : CashHistoryAddViewData(CashHistoryAddHolderType.EMPTY) {

    override val dataSourceKey: String get() = emptyId
}
