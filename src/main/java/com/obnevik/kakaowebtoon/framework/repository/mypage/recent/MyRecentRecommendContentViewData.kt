/*
 * Holds one recommended content item for the recent list, registered with the CONTENT_RECOMMEND
 * view holder type. Its badge visibility checks read the badge map through BadgeHelper, and its
 * HomeTransitionInfo answers come straight from its own fields.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.recent

import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo

/**
 * The key passed to MyRecentViewData is "R" plus contentId, so content 42 gets "R42".
 * recommendType defaults to GENRE and index to 0 when they are not given.
 */
data class MyRecentRecommendContentViewData(val contentId:Long, val title:String, val contentImageUrl:String?, val titleImageUrl: String?, val bgImageUrl:String?, val bgColor:Int, val featuredCharacterImageA:String? = null,
                                            val badgesMap: HashMap<String, String>? = null, val isAdult:Boolean = false, val recommendType: RecommendType = RecommendType.GENRE,
                                            val recommendContentId:String? = null, val recommendGenreName:String? = null, val recommendGenreCode:String? = null, val index:Int = 0,
                                            val torosHashKey:String? = null, val impressionId:String? = null, val badgeTypeList: List<BadgeType>? = null,
): MyRecentViewData(MyRecentViewHolderType.CONTENT_RECOMMEND, "R$contentId"), HomeTransitionInfo {

    // Content Badge 정보
    fun hasBadges() = badgesMap?.isNotEmpty() == true

    /**
     * Each visibility check passes the badgesMap, which may be null, straight to BadgeHelper.
     */
    fun isUpBadgeVisible() = BadgeHelper.hasUpBadge(badgesMap)
    fun isRestBadgeVisible() = BadgeHelper.hasRestBadge(badgesMap)
    fun isAdultBadgeVisible() = BadgeHelper.hasAdultBadge(badgesMap)
    fun isNewBadgeVisible() = BadgeHelper.hasNewBadge(badgesMap)
    fun isNewSeasonBadgeVisible() = BadgeHelper.hasNewSeasonBadge(badgesMap)

    /**
     * The Long id becomes its decimal string, so 42 becomes "42".
     */
    override fun getTransitionInfoContentId(): String {
        return contentId.toString()
    }

    override fun getTransitionInfoBackgroundImageUrl(): String? {
        return bgImageUrl
    }

    override fun getTransitionInfoBackgroundColor(): Int {
        return bgColor
    }

    override fun getTransitionInfoIsAdultContent(): Boolean {
        return isAdult
    }

    /**
     * Returns null whatever featuredCharacterImageA holds.
     */
    override fun getTransitionInfoCharactorImageUrl(): String? {
        return null
    }
}
