/*
 * Holds one ad card in the gift list, with its own content and default fallbacks, and picks the ad
 * kind it shows from which fields are filled.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gift

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType

data class MainGiftAdViewData(
    val id: String = "gift.adId",
    val adId: String,
    val moment: Boolean? = false,
    val backGroundColor: String? = null,
    val titleColor: String? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val thumbnailImage: String? = null,
    val adUrl: String? = null,

    val defaultAdBackgroundColor: String? = "#F3F3F3",
    val defaultAdTitleColor: String? = null,
    val defaultAdSubtitle: String? = null,
    val defaultAdTitle: String? = null,
    val defaultAdThumbnailImage: String? = null,
    val defaultAdUrl: String? = null,
    val cardGroupId: String? = null
) : MainGiftViewData(MainGiftHolderType.AD) {

    override val dataSourceKey: String get() {
        // Cards built without an explicit id all return this same default key.
        return id
    }

    fun getAdType(): AdType {
        return when {
            // Checks run in order, so a non-empty title wins even when moment is true; a null
            // moment counts as false.
            !title.isNullOrEmpty() -> AdType.OPERATION

            moment == true -> AdType.ADFIT

            // For example, an empty title, moment false and defaultAdTitle "x" give DEFAULT.
            defaultAdTitle.isNullOrEmpty() -> AdType.NONE
            else -> AdType.DEFAULT
        }
    }
}
