/*
 * Compact immutable record of a downloaded episode's state: identity, number, availability and
 * read flags, status, use type and age rating.
 */
package com.jalvania.kakaowebtoon.localdb.entity

data class DbDownloadEpisodeShortInfo(
    val episodeId: Long = 0,

    val region: String = "",

    val contentId: Long = 0,

    val episodeNumber: Int = 0,

    val isAlive: Boolean = false,

    val readable: Boolean = false,

    val read: Boolean = false,

    val status: String? = null,

    val useType: String? = null,

    val adult: Boolean = false,

    val ageLimit: Int = 0
)
