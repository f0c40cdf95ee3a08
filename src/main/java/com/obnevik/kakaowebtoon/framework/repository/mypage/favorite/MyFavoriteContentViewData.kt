/*
 * Describes one favorited content row, listed as a CONTENT item, and supplies its content id,
 * background and adult flag for home transitions.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.favorite

import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentViewHolderData
import org.apache.commons.lang.builder.HashCodeBuilder

/**
 * The key is "C" plus id; id defaults to 0, so rows built without an id all get key "C0".
 */
data class MyFavoriteContentViewData(
    val id: Long = 0L,
    val contentId: Long,
    val contentTitle: String,
    override val characterImageUrl: String?,
    override val titleImageUrl: String?,
    override val bgImageUrl: String?,
    override val bgColor: Int,
    override val topBadgeTypeList: List<BadgeType>? = null,
    override val bottomBadgeTypeList: List<BadgeType>? = null,
    val alarmOn: Boolean = false,
    val language: String? = null,
    val isAdult: Boolean = false,
    val isSelected:Boolean = false
) : MyFavoriteViewData(
    viewHolderType = MyFavoriteViewHolderType.CONTENT,
    dataSourceKeyStr = "C$id"
),
    HomeTransitionInfo,
    CommonContentViewHolderData {
    /**
     * Only isSelected and alarmOn feed this hash, so toggling alarmOn changes it while new titles,
     * images or badges do not.
     */
    override fun getPayloadHash(): Int =
        HashCodeBuilder()
            .append(isSelected)
            .append(alarmOn)
            .hashCode()

    override fun getTransitionInfoContentId() = contentId.toString()

    /**
     * Always null, whatever characterImageUrl holds.
     */
    override fun getTransitionInfoCharactorImageUrl() = null

    override fun getTransitionInfoBackgroundImageUrl() = bgImageUrl

    override fun getTransitionInfoBackgroundColor() = bgColor

    override fun getTransitionInfoIsAdultContent() = isAdult
}
