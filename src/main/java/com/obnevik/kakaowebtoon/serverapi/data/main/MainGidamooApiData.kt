/*
 * Immutable data classes that nest a main-screen item as item, then optional card groups, then
 * cards, then card content, with shared Additional, Badge, Author and PromotionInfo types at the
 * leaves. Only id is required at the top level. Every other top-level field defaults to null, so
 * readers must null-check each step of that path.
 */
package com.obnevik.kakaowebtoon.serverapi.data.main

import com.obnevik.kakaowebtoon.serverapi.data.common.Additional
import com.obnevik.kakaowebtoon.serverapi.data.common.Author
import com.obnevik.kakaowebtoon.serverapi.data.common.Badge
import com.obnevik.kakaowebtoon.serverapi.data.common.PromotionInfo

/**
 * Gidamoo API data model
 */
data class MainGidamooApiData(
    val id: String,
    val title: String? = null,
    val module: String? = null,
    val placement: String? = null,
    val tag: String? = null,
    val gidamoo: GidamooInfo? = null,
    val cardGroups: List<CardGroup>? = null
) {
    /**
     * Both counts are required and non-null, but the whole object is optional on the parent.
     */
    data class GidamooInfo(
        val period: Int,
        val availableEpisodeCount: Int
    )

    /**
     * A null cards list and an empty one are distinct states that callers must both handle.
     */
    data class CardGroup(
        val cards: List<CardData>? = null
    )

    /**
     * Every field defaults to null, so CardData() with no arguments is valid.
     */
    data class CardData(
        val id: String? = null,
        val key: String? = null,
        val content: CardContent? = null,
        val additional: Additional? = null
    )

    /**
     * newContent and adult are the only fields without defaults and must always be passed.
     * titleImageAHeight and ageLimit fall back to 0 when omitted, so a real 0 cannot be told from
     * an unset value.
     */
    data class CardContent(
        val id: String? = null,
        val title: String? = null,
        val placement: String? = null,
        val featuredCharacterAnimation: String? = null,
        val featuredCharacterAnimationFirstFrame: String? = null,
        val featuredCharacterAnimationLastFrame: String? = null,
        val featuredCharacterImageA: String? = null,
        val featuredCharacterImageB: String? = null,
        val titleImageA: String? = null,
        val titleImageAHeight: Int = 0,
        val titleImageB: String? = null,
        val backgroundImage: String? = null,
        val backgroundColor: String? = null,
        val decorationImage: String? = null,
        val anchorImage: String? = null,
        val badges: List<Badge>? = null,
        val authors: List<Author>? = null,
        val catchphraseThreeLines: String? = null,
        val ageLimit: Int = 0,
        val ipPromotionVideo: PromotionInfo? = null,
        val newContent: Boolean,
        val adult: Boolean
    )
}
