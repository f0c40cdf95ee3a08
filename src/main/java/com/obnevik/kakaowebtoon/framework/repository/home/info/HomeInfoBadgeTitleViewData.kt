/*
 * View data for a row holding a badge list and a title, tagged with holder type BADGE_TITLE.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

import com.obnevik.kakaowebtoon.framework.constants.BadgeType

data class HomeInfoBadgeTitleViewData(
    val badgeTypeList: List<BadgeType>? = null,
    val title: String? = null) : HomeInfoViewData(HomeInfoHolderType.BADGE_TITLE) {

    /**
     * The key is a constant, so every instance shares it, whatever its badges or title.
     */
    override val dataSourceKey: String get() {
        return "home.info.badgeTitleId"
    }
}
