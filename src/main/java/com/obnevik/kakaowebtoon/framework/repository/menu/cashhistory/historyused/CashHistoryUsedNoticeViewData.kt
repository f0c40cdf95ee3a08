/*
 * Notice row of the used-cash history list with a showFlag toggle.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused

data class CashHistoryUsedNoticeViewData(
    val noticeId: String = "cash.history.used.notice.id",
    val showFlag: Boolean = false
) : CashHistoryUsedViewData(CashHistoryUsedHolderType.NOTICE) {
    /**
     * Returns the literal default, not noticeId, so a passed noticeId never changes the key.
     */
    override val dataSourceKey: String get() = "cash.history.used.notice.id"
}
