/*
 * Holds the display fields for one title row in the my-page list. It also supplies the row's list
 * key, a hash of its toggle state and the values used for a transition from home.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage

import com.obnevik.kakaowebtoon.framework.constants.UseType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import java.util.Date
import org.apache.commons.lang.builder.HashCodeBuilder

/**
 * The parent gets the key "C" plus id, so id 42 becomes "C42". Id defaults to 0, so rows built
 * without an id all share the key "C0".
 */
data class MyPageContentViewData(
    val id: Long = 0,
    val contentId: Long,
    val title: String,
    val contentImageUrl: String?,
    val titleImageUrl: String?,
    val bgImageUrl: String?,
    val bgColor: Int,
    val episodeCount: Int = 0,
    val alarmOn: Boolean = false,
    val language: String? = null,
    // 대표캐릭터 이미지
    val featuredCharacterImageA: String? = null,
    // 뱃지 여러개
    val badgesMap: Map<String, String>? = null,
    val episodeId: Long = 0,
    /** 다운로드 받은 회차 */
    val downloadedEpisodeCount: Int = 0,
    val lastEpisodeNumber: Int = 0,
    val episodeUseType: UseType? = null,
    val readDate: Date? = null,
    val isAdult: Boolean = false,
    val isSelected: Boolean = false,
    val isEditMode: Boolean = false
) : MyPageListViewData(MyPageViewHolderType.CONTENT, "C$id"), HomeTransitionInfo {
    /**
     * Only selection, edit mode and alarm state feed this hash. Changes to title, images, counts
     * or badges leave it unchanged.
     */
    override fun getPayloadHash(): Int {
        return HashCodeBuilder()
            .append(isSelected)
            .append(isEditMode)
            .append(alarmOn)
            .hashCode()
    }

    fun hasBadges(): Boolean {
        // A null map and an empty map both give false.
        return badgesMap?.isNotEmpty() == true
    }

    /**
     * The numeric content id is passed on as decimal text, so 123 becomes "123".
     */
    override fun getTransitionInfoContentId(): String {
        return contentId.toString()
    }

    /**
     * No character image is supplied for the transition.
     */
    override fun getTransitionInfoCharactorImageUrl(): String? {
        return null
    }

    override fun getTransitionInfoBackgroundImageUrl(): String? {
        return null
    }

    /**
     * The background colour is the only visual value passed on, since the background image URL
     * above is null.
     */
    override fun getTransitionInfoBackgroundColor(): Int {
        return bgColor
    }
}
