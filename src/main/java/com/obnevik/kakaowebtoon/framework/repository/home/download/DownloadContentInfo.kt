/*
 * Immutable value holding a downloaded content's display and metadata fields, with badges and
 * statistics taken from the server API types.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.download

import com.obnevik.kakaowebtoon.serverapi.data.common.Badge
import com.obnevik.kakaowebtoon.serverapi.data.common.Statistics

/**
 * Only id is non-null without a default; adult defaults to false, and data-class equality compares
 * every field.
 */
data class DownloadContentInfo (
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
    val adult: Boolean = false,
    val lastEpisodePublicationDatetime: String?
)
