/*
 * Holds one advertisement slot of the home info list. It carries both an operated ad's fields and
 * a fallback default ad's fields, and adType picks which kind applies.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType

/**
 * 광고편성 데이터
 */
data class Advertisement(
    val itemId: String,
    val moment: Boolean = false,
    val backgroundColor: Int = Color.BLACK,
    val titleColor: Int = Color.BLACK,
    val subtitle: String? = null,
    val title: String? = null,
    val thumbnailImage: String? = null,
    val url: String? = null,
    val status: Boolean = false,
    val defaultAdBackgroundColor: Int = Color.BLACK,
    val defaultAdTitleColor: Int = Color.WHITE,
    val defaultAdSubtitle: String? = null,
    val defaultAdTitle: String? = null,
    val defaultAdThumbnailImage: String? = null,
    val defaultAdUrl: String? = null,
    val cardGroupId : String?=null,
    val contentId: String? = null
) : HomeInfoViewData(HomeInfoHolderType.ADVERTISEMENT) {

    val adType: AdType
        get() = when {
            // Checks run in order, so title "A" with moment true still gives OPERATION. Moment
            // alone gives ADFIT, and otherwise a non-empty defaultAdTitle gives DEFAULT.
            !title.isNullOrEmpty() -> AdType.OPERATION
            moment -> AdType.ADFIT
            !defaultAdTitle.isNullOrEmpty() -> AdType.DEFAULT
            else -> AdType.NONE
        }

    /**
     * The key is fixed, so every instance shares one key whatever its itemId.
     */
    override val dataSourceKey: String
        get() {
            return "home.info.advertisementId"
        }
}
