/*
 * Holds one downloaded episode's metadata (ids, titles, image URL, dates, use type, adult flag,
 * file count); only episodeId, region and contentId must be passed.
 */
package com.jalvania.kakaowebtoon.localdb.entity

import java.util.Date

/**
 * As a data class, equality and copy() cover every field.
 */
data class DbDownloadEpisodeInfo(
    val episodeId: Long,
    val region: String,
    val contentId: Long,
    val contentTitle: String? = null,
    val episodeTitle: String? = null,
    val contentEpisodeImageUrl: String? = null,
    val episodeNumber: Int = 0,
    val isAlive: Boolean = false,
    val language: String? = null,
    val expireDate: Date? = null,
    val purchasedDateTime: Date? = null,
    val serialStartDateTime: Date? = null,
    val useType: String? = null,
    val useTypeImageKey: String? = null,
    val adult: Boolean = false,
    val fileCount: Int = 0
)
