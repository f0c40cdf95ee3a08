/*
 * Describes one event card in the gift tab as a CONTENT row. Through CommonContentViewHolderData
 * it exposes the colour, image and badge fields that the shared content view holder reads.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gift

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentViewHolderData

/**
 * 선물함 탭 - 컨텐츠(이벤트) 영역 데이터 구조
 */
data class MainGiftContentViewData(
    val contentId: Long = 0L,
    override val bgColor: Int = Color.BLACK,
    val originBackgroundColor: Int = Color.BLACK,
    override val characterImageUrl: String? = null,
    override val titleImageUrl: String? = null,
    val rewardIsCash: Boolean = false,
    val iconImage: String? = null,
    val reward: String? = null,
    val deadline: String? = null,
    val target: String? = null,
    val isCompleted: Boolean = false,
    val questCampaignId: String? = null,
    val eventId: String? = null,
    override val bgImageUrl: String? = null,
    override val topBadgeTypeList: List<BadgeType>? = null,
    override val bottomBadgeTypeList: List<BadgeType>? = null
) : MainGiftViewData(viewHolderType = MainGiftHolderType.CONTENT), CommonContentViewHolderData {
    /**
     * The prefix keeps these keys apart from the default company info keys. For example, contentId
     * 42 gives "content:42", and the default 0 gives "content:0".
     */
    override val dataSourceKey: String get() = "content:$contentId"
}
