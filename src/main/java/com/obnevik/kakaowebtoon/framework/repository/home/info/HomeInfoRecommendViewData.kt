/*
 * Carries one recommended content item as a RecommendViewData of the RECOMMEND holder type. It
 * also serves as HomeTransitionInfo, where each transition getter reads straight from its own
 * fields.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo

data class HomeInfoRecommendViewData(
    val contentId: Long,
    val contentImageUrl: String? = null,
    val contentTitleImageUrl: String? = null,
    val contentBackgroundImageUrl: String? = null,
    val contentBackgroundColor: Int = Color.BLACK,
    val contentTitleText: String? = null,
    val badgeTypeList: List<BadgeType>? = null,
    val isAuthorContent: Boolean = false,
    val authorType: String? = null,
    val index: Int = 0,
    val torosHashKey: String? = null,
    val impressionId: String? = null,
    val isAdult: Boolean = false
) : RecommendViewData(RecommendHolderType.RECOMMEND), HomeTransitionInfo {
    /**
     * The key joins title and id, e.g. title "A" with id 5 gives "A_5". A null title gives
     * "null_5", so the id still keeps items with missing titles apart.
     */
    override val dataSourceKey: String
        get() = "${contentTitleText}_${contentId}"

    override fun getTransitionInfoCharactorImageUrl(): String? = contentImageUrl
    override fun getTransitionInfoBackgroundImageUrl(): String? = contentBackgroundImageUrl
    override fun getTransitionInfoBackgroundColor(): Int = contentBackgroundColor
    /**
     * The numeric id becomes its decimal string, e.g. 5 becomes "5".
     */
    override fun getTransitionInfoContentId(): String = contentId.toString()
    override fun getTransitionInfoIsAdultContent(): Boolean = isAdult
}
