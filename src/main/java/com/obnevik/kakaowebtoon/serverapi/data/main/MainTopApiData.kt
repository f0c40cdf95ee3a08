/*
 * Models the main top response as a tree: the response holds sections, each section holds card
 * groups, each group holds cards, and each card wraps one Content. Most fields are nullable, so
 * callers must handle missing lists and strings at every level.
 */
package com.obnevik.kakaowebtoon.serverapi.data.main

import com.obnevik.kakaowebtoon.serverapi.data.common.Additional
import com.obnevik.kakaowebtoon.serverapi.data.common.Advertisement
import com.obnevik.kakaowebtoon.serverapi.data.common.Author
import com.obnevik.kakaowebtoon.serverapi.data.common.Badge
import com.obnevik.kakaowebtoon.serverapi.data.ranking.MainRankingApiData

/**
 * 메인 top 응답 데이터.
 */
data class MainTopApiData(
    val sections: List<Section>?,
    val tag: String?,
    val advertisement: Advertisement?
) {
    /**
     * A section without a gidamoo block keeps the null default; inside it, period is deprecated,
     * so availableEpisodeCount is the field to read.
     */
    data class Section(
        val cardGroups: List<CardGroup>?,
        val id: String?,
        val module: String?,
        val placement: String?,
        val tag: String?,
        val title: String?,
        val gidamoo: GidamooInfo? = null
    )

    /**
     * 섹션의 gidamoo (기다무) 정보
     */
    data class GidamooInfo(
        @Deprecated("no use") val period: Int,
        val availableEpisodeCount: Int
    )

    data class CardGroup(
        val cards: List<Card>?
    )

    /**
     * operationId is a non-null Long, unlike the nullable string id and key.
     */
    data class Card(
        val additional: Additional?,
        val content: Content?,
        val operationId: Long,
        val id: String?,
        val key: String?
    )

    /**
     * Image, animation, catchphrase and video fields default to null, but adult, id and
     * titleImageAHeight have no defaults and must always be supplied.
     */
    data class Content(
        val backgroundColor: String? = null,
        val backgroundImage: String? = null,
        val featuredCharacterAnimation: String? = null,
        val featuredCharacterAnimationFirstFrame: String? = null,
        val featuredCharacterAnimationLastFrame: String? = null,
        val featuredCharacterImageA: String? = null,
        val featuredCharacterImageB: String? = null,
        val titleImageA: String? = null,
        val titleImageB: String? = null,
        val catchphraseTwoLines: String? = null,
        val catchphraseThreeLines: String? = null,
        val adult: Boolean,
        val authors: List<Author>?,
        val badges: List<Badge>?,
        val id: Long,
        val ipPromotionVideo: MainRankingApiData.IpPromotionVideo? = null,
        val title: String?,
        val titleImageAHeight: Int
    )

}
