/*
 * Holds one episode's metadata as an immutable value: only the episode ID, region, content ID and
 * update date must be given, and every other field defaults to null, zero or false.
 */
package com.jalvania.kakaowebtoon.localdb.entity

import java.util.Date

/**
 * As a data class it compares and hashes by every field, so two records that differ only in
 * updateDate are unequal. copy(updateDate = ...) returns a new instance and keeps the other
 * values.
 */
data class DbEpisodeUpdate(
        val episodeId: Long,
        val region: String,
        val contentId: Long,
        val episodeTitle: String? = null,
        val contentImageUrl: String? = null,
        val aid: String? = null,
        val zid: String? = null,
        val fileCount: Int = 0,
        val episodeSize: Long = 0,
        val episodeNumber: Int = 0,
        val isAlive: Boolean = false,
        val language: String? = null,
        val expireDate: Date? = null,
        val purchasedDateTime: Date? = null,
        val serialStartDateTime: Date? = null,
        val readable: Boolean = false,
        val seasonEpisodeNo: Int = 0,
        val seasonNo: Int = 0,
        val seoId: String? = null,
        val status: String? = null,
        val useType: String? = null,
        val useTypeImageKey: String? = null,
        val bgm: String? = null,
        val externalVideoKey: String? = null,
        val externalVideoFrom: String? = null,
        val externalVideoLocation: String? = null,
        val defaultView: String? = null,
        val ageLimit: Int = 0,
        val hasMargin: Boolean = false,
        val scrollView: Boolean = false,
        val turningPageDirection: Boolean = false,
        val turningPageView: Boolean = false,
        val updateDate: Date
)
