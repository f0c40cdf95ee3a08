/*
 * Describes a promotion banner in the cash-charge list, with display texts, order, images and
 * link, all optional except the id.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd

/**
 * 캐쉬충전 :: 프로모션 배너 ViewData
 */
data class CashAddBannerViewData(
    val id: String,
    val displayDesc: String? = null,
    val displaySubDesc: String? = null,
    val displayOrder: String? = null,
    val bannerImageUrl: String? = null,
    val bannerThumbnailUrl: String? = null,
    val linkUrl: String? = null
) : CashAddViewData(CashAddHolderType.BANNER) {

    /**
     * The key is "B" followed by the id, so id "3" gives "B3".
     */
    override val dataSourceKey: String get() {
        return "B$id"
    }

}
