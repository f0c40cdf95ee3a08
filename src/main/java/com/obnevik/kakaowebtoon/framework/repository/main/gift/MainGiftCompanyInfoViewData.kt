/*
 * Company info row for the gift tab, keyed by a fixed default id.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gift

data class MainGiftCompanyInfoViewData(
    val companyId: String = "main.gift.company.info",
) : MainGiftViewData(viewHolderType = MainGiftHolderType.COMPANY_INFO) {
    override val dataSourceKey: String get() = companyId
}
