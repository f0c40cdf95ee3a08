/*
 * Row data for one purchased title in the purchased list. It carries the card fields of
 * CommonContentBigViewHolderData and the values a home transition reads through
 * HomeTransitionInfo.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.purchased

import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentBigViewHolderData

import org.apache.commons.lang.builder.HashCodeBuilder

/**
 * The row key is "C" plus purchaseId, so purchase 42 gives "C42"; every other field has a default,
 * so only purchaseId must be passed.
 */
data class MyPurchasedContentViewData constructor(
    val purchaseId: Long,
    val position: Int = -1,
    val contentId: Long = 0L,
    val contentTitle: String = "",
    val episodeCount: Int = 0,
    val language: String = "",
    val isAdult: Boolean = false,
    val show: Boolean = false,
    override val titleImageUrl: String? = null,
    override val characterImageUrl: String? = null,
    override val bgImageUrl: String? = null,
    override val bgColor: Int = 0,
    override val topBadgeTypeList: List<BadgeType>? = null,
    override val bottomBadgeTypeList: List<BadgeType>? = null,
    override val subInfo: String? = null

) : MyPurchasedViewData(MyPurchasedViewHolderType.CONTENT, "C$purchaseId"),
    HomeTransitionInfo, CommonContentBigViewHolderData {

    // Only a change of visibility produces a payload
    override fun getPayloadHash(): Int {
        // Title, images and badges don't enter this hash, so a change to only those leaves the
        // payload hash equal.
        return HashCodeBuilder()
            .append(show)
            .hashCode()
    }

    /**
     * With the default contentId of 0 this yields "0".
     */
    override fun getTransitionInfoContentId(): String {
        return contentId.toString()
    }
    /**
     * The transition gets no character image, whatever characterImageUrl holds.
     */
    override fun getTransitionInfoCharactorImageUrl(): String? {
        return null
    }
    override fun getTransitionInfoIsAdultContent(): Boolean {
        return isAdult
    }
    override fun getTransitionInfoBackgroundImageUrl(): String? {
        return bgImageUrl
    }
    override fun getTransitionInfoBackgroundColor(): Int {
        return bgColor
    }
}
