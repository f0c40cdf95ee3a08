/*
 * Holds one flat, read-only record describing a downloaded episode and its content's display and
 * viewing settings; it has no behaviour beyond what a Kotlin data class generates, so equality,
 * hashing, copy and toString all use every property.
 */
package com.jalvania.kakaowebtoon.localdb.entity

import java.util.Date

/**
 * Every parameter has a default, so an instance can be built with no arguments: non-null strings
 * start empty, numbers at zero, flags false and nullable fields null, so a zero or empty value may
 * simply mean the field was never set.
 */
data class DbDownloadEpisodeCompactInfoForViewer (
    val episodeId: Long = 0,
    val region: String = "",
    val contentId: Long = 0,
    val episodeTitle: String? = null,
    val downloadDate: Date? = null,
    val title: String = "",
    val titleImageUrl: String? = null,
    val contentImageUrl: String? = null,
    val contentEpisodeImageUrl: String? = null,
    val episodeNumber: Int = 0,
    val isAlive: Boolean = false,
    val language: String? = null,
    val bgColor: Int = 0,
    val bgm: String? = null,
    val defaultView: String? = null,
    val scrollView: Boolean = false,
    val turningPageView: Boolean = false,
    val turningPageDirection: Boolean = false,
    val hasMargin: Boolean = false,
    val seoId: String? = null,
    val bgImageUrl: String? = null,
    val expireDate: Date? = null,
    val purchasedDateTime: Date? = null,
    val serialStartDateTime: Date? = null,
    val readable: Boolean = false,
    val read: Boolean = false,
    val status: String? = null,
    val useType: String? = null,
    val useTypeImageKey: String? = null,
    val adult: Boolean = false,
    val downloadPath: String? = null,
    val ageLimit: Int = 0,
    val externalVideoFrom: String? = null,
    val externalVideoKey: String? = null,
    val externalVideoLocation: String? = null,
    val aid: String? = null,
    val zid: String? = null,
    val fileCount: Int = 0
)
