/*
 * Header block of the home info list, holding badge lists, a title and artist entries. Its key is
 * fixed, so any two headers share one key.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

import com.obnevik.kakaowebtoon.framework.constants.BadgeType

data class HomeInfoHeaderViewData(
    val badgeTypeList: List<BadgeType>? = null,
    val previewBadgeList: List<BadgeType>? = null,
    val title: String? = null,
    val artistList: List<HomeInfoAuthorViewData>? = null
) : HomeInfoViewData(HomeInfoHolderType.HEADER) {

    override val dataSourceKey: String
        get() = "home.info.headerId"
}
