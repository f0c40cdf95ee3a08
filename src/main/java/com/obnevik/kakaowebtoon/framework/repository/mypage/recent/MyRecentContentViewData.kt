/*
 * Holds one recent-read content row for the My tab, built from the local read history, and serves
 * both the home transition and common content view holders. Its list key is "C" plus id, fixed at
 * construction, so id 42 gives "C42"; id defaults to 0, giving "C0" when not passed.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.recent

import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentViewHolderData
import java.util.Date

/**
 * 마이 탭 최근 본 작품 ViewData
 */
data class MyRecentContentViewData(
    val id : Long = 0,
    val contentId : Long,
    val episodeTitle : String,
    val contentTitle : String,
    override val characterImageUrl : String?,
    override val titleImageUrl: String?,
    override val bgImageUrl: String?,
    override val bgColor : Int,
    override val topBadgeTypeList : List<BadgeType>? = null,
    override val bottomBadgeTypeList : List<BadgeType>? = null,
    val language : String,
    val episodeId : Long = 0,
    val readDate: Date? = null,
    val isAdult: Boolean = false,
    val isSelected : Boolean = false) : MyRecentViewData(MyRecentViewHolderType.CONTENT, "C$id") , HomeTransitionInfo,CommonContentViewHolderData{
    /**
     * The transition gets no character image here, whatever characterImageUrl holds; the other
     * getters pass fields through, with contentId 1234 becoming "1234".
     */
    override fun getTransitionInfoCharactorImageUrl(): String? {
        return null
    }

    override fun getTransitionInfoContentId(): String {
        return contentId.toString()
    }

    override fun getTransitionInfoIsAdultContent(): Boolean {
        return isAdult
    }

    override fun getTransitionInfoBackgroundColor(): Int {
        return bgColor
    }

    override fun getTransitionInfoBackgroundImageUrl(): String? {
        return bgImageUrl
    }

}
