/*
 * View data for the banner row of the cash-add history list.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add

data class CashHistoryAddBannerViewData(
    val bannerId: String = "cash.history.add.banner.id",
    val autoPayInUse: Boolean = false,
    val autoPayBenefitRatio: Int = 0
) : CashHistoryAddViewData(CashHistoryAddHolderType.BANNER) {

    /**
     * Row identity is bannerId, fixed by default.
     */
    override val dataSourceKey: String get() = bannerId
}
