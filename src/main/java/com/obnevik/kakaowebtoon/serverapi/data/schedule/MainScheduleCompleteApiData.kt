/*
 * Nests from the section to its CardGroup list, then to each group's Card list, and each Card
 * holds one Content and one Additional, so a reader null-checks at every level. Content carries A
 * and B variants of the title and featured-character images, plus an animation with separate first
 * and last frames.
 */
package com.obnevik.kakaowebtoon.serverapi.data.schedule

import com.obnevik.kakaowebtoon.serverapi.data.common.Additional
import com.obnevik.kakaowebtoon.serverapi.data.common.Author
import com.obnevik.kakaowebtoon.serverapi.data.common.Badge

/**
 * One section of the completed-titles schedule: its card groups, each card a title with the
 * additional data its badges come from. Every field may be missing.
 */
data class MainScheduleCompleteApiData(
    val id: String? = null,
    val title: String? = null,
    val module: String? = null,
    val placement: String? = null,
    val tag: String? = null,
    val cardGroups: List<CardGroup>? = null
) {
    /**
     * Holds nothing but its cards, so a group has no data of its own.
     */
    data class CardGroup(
        val cards: List<Card>? = null
    )

    /**
     * The id and key here are strings, while the title's numeric id is in content.id.
     */
    data class Card(
        val id: String? = null,
        val key: String? = null,
        val content: Content? = null,
        val additional: Additional? = null
    )

    /**
     * Unlike MainScheduleNewApiData.Content, it has titleImageB and lookThroughImage, and it has
     * no image height, no two-line catchphrase and no SEO keywords.
     */
    data class Content(
        val id: Long? = null,
        val title: String? = null,
        val titleImageA: String? = null,
        val titleImageB: String? = null,
        val featuredCharacterImageA: String? = null,
        val featuredCharacterImageB: String? = null,
        val featuredCharacterAnimation: String? = null,
        val featuredCharacterAnimationFirstFrame: String? = null,
        val featuredCharacterAnimationLastFrame: String? = null,
        val backgroundImage: String? = null,
        val backgroundColor: String? = null,
        val lookThroughImage: String? = null,
        val catchphraseThreeLines: String? = null,
        val badges: List<Badge>? = null,
        val authors: List<Author>? = null
    )
}
