/*
 * Holds one recommended-content row in the My Page list. Its list key is "R" followed by the
 * content id, so content id 42 gets the key "R42". It also supplies the content id, background
 * image and background color for the home transition.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage

import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo

data class MyPageRecommendContentViewData(
    val contentId: Long,
    val title: String,
    val contentImageUrl: String?,
    val titleImageUrl: String?,
    val bgImageUrl: String?,
    val bgColor: Int,
    val featuredCharacterImageA: String? = null,
    val badgesMap: HashMap<String, String>? = null,
    val isAdult: Boolean = false,
    val recommendType: RecommendType,
    val recommendContentId: String? = null,
    val recommendGenreName: String? = null,
    val recommendGenreCode: String? = null,
    val index: Int = 0,
    val torosHashKey: String? = null,
    val impressionId: String? = null
) : MyPageListViewData(MyPageViewHolderType.CONTENT_RECOMMEND, "R$contentId"), HomeTransitionInfo {
    /**
     * True only when the map exists and holds at least one entry, so an empty map counts as having
     * no badges.
     */
    fun hasBadges() = badgesMap != null && badgesMap.isNotEmpty()


    /**
     * The numeric id is turned into a decimal string, so 42 becomes "42".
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
    /**
     * Always returns null, whatever featuredCharacterImageA holds.
     */
    override fun getTransitionInfoCharactorImageUrl(): String? {
        return null
    }
}
