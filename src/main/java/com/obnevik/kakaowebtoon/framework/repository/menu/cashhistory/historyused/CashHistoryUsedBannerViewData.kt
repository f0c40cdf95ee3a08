/*
 * Banner row of the used-cash history list, showing a cashBack amount and keyed by bannerId.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused

data class CashHistoryUsedBannerViewData(
    val bannerId: String = "cash.history.used.banner.id",
    val cashBack : Int = 0
): CashHistoryUsedViewData(CashHistoryUsedHolderType.BANNER) {
    override val dataSourceKey: String get() = bannerId
}
