/*
 * Carries card groups at two depths, in the top-level cardGroups and in each Section's cardGroups,
 * so a reader must look in both places to find every card. Below a group, the chain matches the
 * completed schedule: CardGroup, then Card, then Content with its Additional. These nested classes
 * are separate types from MainScheduleCompleteApiData's classes of the same names, so values of
 * one cannot be passed as the other.
 */
package com.obnevik.kakaowebtoon.serverapi.data.schedule

import com.obnevik.kakaowebtoon.serverapi.data.common.Additional
import com.obnevik.kakaowebtoon.serverapi.data.common.Author
import com.obnevik.kakaowebtoon.serverapi.data.common.Badge

/**
 * Newly started titles. The timetable answers card groups directly; the novel page answers
 * sections that hold the card groups. Every field may be missing.
 */
data class MainScheduleNewApiData(
    val id: String? = null,
    val title: String? = null,
    val placement: String? = null,
    val sections: List<Section>? = null,
    val cardGroups: List<CardGroup>? = null
) {
    /**
     * Repeats the top level's id, title and placement but has no sections of its own, so nesting
     * stops at one level.
     */
    data class Section(
        val id: String? = null,
        val title: String? = null,
        val placement: String? = null,
        val cardGroups: List<CardGroup>? = null
    )

    data class CardGroup(
        val cards: List<Card>? = null
    )

    data class Card(
        val id: String? = null,
        val key: String? = null,
        val content: Content? = null,
        val additional: Additional? = null
    )

    /**
     * titleImageAHeight is a non-null Int that defaults to 0, so a missing height cannot be told
     * apart from a real 0.
     */
    data class Content(
        val id: Long? = null,
        val title: String? = null,
        val titleImageA: String? = null,
        val titleImageAHeight: Int = 0,
        val featuredCharacterImageA: String? = null,
        val featuredCharacterImageB: String? = null,
        val featuredCharacterAnimation: String? = null,
        val featuredCharacterAnimationFirstFrame: String? = null,
        val featuredCharacterAnimationLastFrame: String? = null,
        val backgroundImage: String? = null,
        val backgroundColor: String? = null,
        val catchphraseTwoLines: String? = null,
        val catchphraseThreeLines: String? = null,
        val badges: List<Badge>? = null,
        val authors: List<Author>? = null,
        val seoKeywords: List<String>? = null
    )
}
