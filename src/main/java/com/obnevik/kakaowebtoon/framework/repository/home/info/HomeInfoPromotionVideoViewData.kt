/*
 * Holds optional title, subtitle, vertical and horizontal video and thumbnail strings for a
 * PROMOTION_VIDEO home info entry, identified by one constant key.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

data class HomeInfoPromotionVideoViewData(
    val title: String? = null,
    val subtitle: String? = null,
    val verticalVideo: String? = null,
    val horizontalVideo: String? = null,
    val thumbnailImage: String? = null,

    ) : HomeInfoViewData(HomeInfoHolderType.PROMOTION_VIDEO) {
    override val dataSourceKey: String
        get() = "home.info.promotion.videoId"
}
