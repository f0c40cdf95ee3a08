/*
 * Describes the empty-state row of the cash add-history list, with optional text.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyadd

data class CashHistoryAddEmptyViewData(
        val emptyId: String = "cash.history.used.empty.id",
        val emptyText: String? = null
) : CashHistoryAddViewData(CashHistoryAddHolderType.EMPTY) {
    /**
     * The key is the id, so default empty rows share one key.
     */
    override val dataSourceKey: String get() = emptyId
}
