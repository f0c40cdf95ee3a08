/*
 * Holds one recommendation module as immutable data classes: the module has card groups, each
 * group has cards, and each card wraps its display content, extra data and impression ids. Data
 * classes give value equality and copy but no other logic, and almost every property defaults to
 * null so callers can omit it.
 */
package com.obnevik.kakaowebtoon.serverapi.data.main

import com.obnevik.kakaowebtoon.serverapi.data.common.Additional
import com.obnevik.kakaowebtoon.serverapi.data.common.Author
import com.obnevik.kakaowebtoon.serverapi.data.common.Badge
import com.obnevik.kakaowebtoon.serverapi.data.common.PromotionInfo
import com.obnevik.kakaowebtoon.serverapi.data.userlog.TorosLog

/**
 * id is the only module property with no default and no null, so every instance must supply it.
 */
data class MainRecommendApiData(
    val id: String,
    val title: String? = null,
    val module: String? = null,
    val placement: String? = null,
    val tag: String? = null,
    val cardGroups: List<CardGroup>? = null,
    val torosLog: TorosLog? = null,
    val experiment: Experiment? = null,
) {
    /**
     * cards is nullable, so readers must handle both a null and an empty list.
     */
    data class CardGroup(
        val cards: List<CardData>? = null
    )

    data class CardData(
        val id: String? = null,
        val key: String? = null,
        val operationId: String? = null,
        val content: CardContent? = null,
        val additional: Additional? = null,
        val impression: Impression? = null,
    )

    /**
     * titleImageAHeight and ageLimit default to 0 rather than null; newContent and adult have no
     * default, so every construction must pass both.
     */
    data class CardContent(
        val id: String? = null,
        val title: String? = null,
        val featuredCharacterAnimation: String? = null,
        val featuredCharacterAnimationFirstFrame: String? = null,
        val featuredCharacterAnimationLastFrame: String? = null,
        val featuredCharacterImageA: String? = null,
        val featuredCharacterImageB: String? = null,
        val titleImageA: String? = null,
        val titleImageAHeight: Int = 0,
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
        val adult: Boolean,
    )

    data class Impression(
        val torosImpressionOpt: String? = null,
        val torosImpressionId: String? = null,
    )

    /**
     * The id here is a separate field from the module's own id, and all four values may be null.
     */
    data class Experiment(
        val experimentKey: String? = null,
        val variationKey: String? = null,
        val idType: String? = null,
        val id: String? = null
    )
}
