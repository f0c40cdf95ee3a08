/*
 * Describes a banner row in the cash add-history list, carrying whether auto-pay is in use and its
 * benefit ratio.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyadd

data class CashHistoryAddBannerViewData(
        val bannerId: String = "cash.history.add.banner.id",
        val autoPayInUse: Boolean = false,
        val autoPayBenefitRatio: Int = 0
) : CashHistoryAddViewData(CashHistoryAddHolderType.BANNER) {
    /**
     * The default id doubles as the key, so banners left at the default share one key.
     */
    override val dataSourceKey: String get() = bannerId
}
