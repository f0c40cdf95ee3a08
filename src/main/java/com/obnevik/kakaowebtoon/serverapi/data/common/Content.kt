/*
 * Immutable data holder for one content item: id is its only required value, every other field may
 * be null, and adult defaults to false when it is not passed.
 */
package com.obnevik.kakaowebtoon.serverapi.data.common

data class Content(
    val backgroundColor: String?,
    val backgroundImage: String?,
    val badges: List<Badge>?,
    val id: Long,
    val seoId: String?,
    val featuredCharacterImageA: String?,
    val featuredCharacterImageB: String?,
    val language: String?,
    val statistics: Statistics?,
    val title: String?,
    val titleImageB: String?,
    val lastEpisodePublicationDatetime: String?,
    val adult: Boolean = false
)
