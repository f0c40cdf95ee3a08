/*
 * Immutable value describing a downloaded episode for viewing: identity, title and image, flags,
 * dates, status, age rating and file count.
 */
package com.jalvania.kakaowebtoon.localdb.entity

import java.util.Date

/**
 * All parameters have defaults, so a no-argument constructor exists, and equality compares every
 * field.
 */
data class DbDownloadEpisodeInfoForViewer(
    val episodeId: Long = 0,

    val region: String = "",

    val contentId: Long = 0,

    val episodeTitle: String? = null,

    val contentEpisodeImageUrl: String? = null,

    val episodeNumber: Int = 0,

    val isAlive: Boolean = false,

    val language: String? = null,

    val downloadDate: Date? = null,

    val expireDate: Date? = null,

    val purchasedDateTime: Date? = null,

    val serialStartDateTime: Date? = null,

    val readable: Boolean = false,

    val status: String? = null,

    val useType: String? = null,

    val useTypeImageKey: String? = null,

    val adult: Boolean = false,

    val ageLimit: Int = 0,

    val fileCount: Int = 0
)
