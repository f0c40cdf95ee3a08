package com.obnevik.kakaowebtoon.framework.repository.common

import com.obnevik.kakaowebtoon.framework.constants.BadgeType

/**
 * What the common content card shows of a title: its images, background colour and the badges
 * above and below. The wide, long-wide and big cards add their own fields.
 */
interface CommonContentViewHolderData {
    val bgColor: Int
    val titleImageUrl: String?
    val characterImageUrl: String?
    val bgImageUrl: String?
    val topBadgeTypeList: List<BadgeType>?
    val bottomBadgeTypeList: List<BadgeType>?
}
