/*
 * Notice row in the used-cash history; its list key is always the constant that noticeId defaults
 * to, whatever noticeId holds.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used

data class CashHistoryUsedNoticeViewData(val noticeId: String = DATA_SOURCE_KEY, val showFlag: Boolean = false)
  : CashHistoryUsedViewData(CashHistoryUsedHolderType.NOTICE) {

  companion object {
    const val DATA_SOURCE_KEY = "cash.history.used.notice.id"
  }

  override val dataSourceKey: String get() {
    return DATA_SOURCE_KEY
  }
}
