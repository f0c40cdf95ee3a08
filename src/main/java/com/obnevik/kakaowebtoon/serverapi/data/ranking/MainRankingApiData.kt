/*
 * Models a ranking section as nested immutable data classes: MainRankingApiData holds card groups,
 * each group holds cards, and each card wraps one Content that may carry an IpPromotionVideo.
 * Every property except those of IpPromotionVideo has a default, so any of them can be omitted
 * when constructing.
 */
package com.obnevik.kakaowebtoon.serverapi.data.ranking

import com.obnevik.kakaowebtoon.serverapi.data.common.Additional
import com.obnevik.kakaowebtoon.serverapi.data.common.Advertisement
import com.obnevik.kakaowebtoon.serverapi.data.common.Author
import com.obnevik.kakaowebtoon.serverapi.data.common.Badge

data class MainRankingApiData(
    val id: String? = null,
    val title: String? = null,
    val module: String? = null,
    val placement: String? = null,
    val tag: String? = null,
    val cardGroups: List<CardGroup>? = null,
    val advertisement : Advertisement? = null
){
    /**
     * Both id and key are optional strings, so nothing here requires a card to be identifiable.
     */
    data class Card(
        val id:String? = null,
        val key : String? = null,
        val content: Content? = null,
        val additional: Additional? = null
    )

    data class CardGroup(
        val cards: List<Card>? = null,
        val lastModified: String? = null
    )

    /**
     * The id defaults to 0 rather than null, yet an explicit null is still accepted.
     */
    data class Content(
        val id: Long? = 0,
        val title: String? = null,
        val featuredCharacterAnimation: String? = null,
        val featuredCharacterAnimationFirstFrame: String? = null,
        val featuredCharacterAnimationLastFrame: String? = null,
        val featuredCharacterImageA: String? = null,
        val featuredCharacterImageB: String? = null,
        val titleImageA: String? = null,
        val titleImageB: String? = null,
        val backgroundImage: String? = null,
        val badges: List<Badge>? = null,
        val authors: List<Author>? = null,
        val catchphraseThreeLines: String? = null,
        val catchphraseTwoLines: String? = null,
        val ipPromotionVideo:IpPromotionVideo? = null,
        val backgroundColor: String? = null
    )

    /**
     * No property has a default, so all four must be passed, even when a value is null.
     */
    data class IpPromotionVideo(
        val title: String?,
        val subtitle: String?,
        val verticalVideo: String?,
        val horizontalVideo: String?,
    )
}
