/*
 * Banner row for the used-history list, keyed by bannerId, with auto-pay status and a benefit
 * ratio that defaults to 0.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used

data class CashHistoryUsedBannerViewData (
    val bannerId: String = "cash.history.add.banner.id",
    val autoPayInUse: Boolean = false,
    val autoPayBenefitRatio: Int = 0
) : CashHistoryUsedViewData(CashHistoryUsedHolderType.BANNER) {

    override val dataSourceKey: String get() = bannerId
}
