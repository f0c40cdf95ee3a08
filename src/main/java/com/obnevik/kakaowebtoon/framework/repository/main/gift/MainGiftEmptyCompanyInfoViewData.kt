package com.obnevik.kakaowebtoon.framework.repository.main.gift

/**
 * 선물함 탭 공지 영역 - 데이터가 없는 버전
 */
data class MainGiftEmptyCompanyInfoViewData(
    val companyId: String = "main.gift.empty.company.info",
    val text: String? = null
) : MainGiftViewData(viewHolderType = MainGiftHolderType.EMPTY_COMPANY_INFO) {
    /**
     * The default id differs from the one in MainGiftCompanyInfoViewData, so the two never share a
     * key.
     */
    override val dataSourceKey: String get() = companyId
}
