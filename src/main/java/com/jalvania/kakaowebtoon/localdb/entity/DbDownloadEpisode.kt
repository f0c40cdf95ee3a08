/*
 * Holds one downloaded episode's record as an immutable data class covering identity, content text
 * and images, viewer settings, dates, access flags and download bookkeeping for a user. Instances
 * are built with defaults for most fields, and getUpdateData yields a field-for-field duplicate.
 */
package com.jalvania.kakaowebtoon.localdb.entity

import java.util.Date

/**
 * Only episodeId, region, contentId, title, updateDate and userId lack defaults and must be given;
 * every other field falls back to null, false or 0, so a minimal record has no URLs, no dates
 * besides updateDate and all flags off.
 */
data class DbDownloadEpisode(

    val episodeId: Long,

    val region: String,
    val contentId: Long,
    val title: String,
    val episodeTitle: String? = null,

    val contentImageUrl: String?= null,
    val contentEpisodeImageUrl: String?= null,
    val downloadPath: String? = null,

    val titleImageUrl: String? = null,
    val bgImageUrl: String? = null,

    val defaultView: String? = null,

    val scrollView: Boolean = false,
    val turningPageView: Boolean = false,
    val turningPageDirection: Boolean = false,
    val hasMargin: Boolean = false,
    val bgColor: Int = 0,
    val badgeMap: Map<String, String>? = null,
    val episodeNumber: Int = 0,
    val isAlive: Boolean = false,
    val language: String? = null,
    val bgm: String? = null,
    val downloadDate: Date? = null,
    val expireDate: Date? = null,
    val purchasedDateTime: Date? = null,
    val serialStartDateTime: Date? = null,
    val readable: Boolean = false,
    val read: Boolean = false,
    val seoId: String? = null,
    val status: String? = null,
    val useType: String? = null,
    val useTypeImageKey: String? = null,
    val adult: Boolean = false,
    val ageLimit: Int = 0,
    val externalVideoFrom: String? = null,
    val externalVideoKey: String? = null,
    val externalVideoLocation: String? = null,
    val downloadStatus: Int? = null,
    val updateDate: Date,
    val fileCount: Int = 0,
    val aid: String? = null,
    val zid: String? = null,
    val reserveDelete: Boolean = false,
    val userId: String,
    val totalCountInWebtoon: Int = 0,
    val positionInWebtoon: Int = 0

) {

    // Returns a new instance equal by value to this one, matching copy() with no arguments; the
    // Date objects and badgeMap are shared with this instance, since only references are passed.
    fun getUpdateData(): DbDownloadEpisode{
        // Arguments are positional and must follow the constructor's declaration order; runs of
        // adjacent Boolean, Int and String? parameters mean a reordered or inserted field would
        // still compile while moving values into the wrong fields.
        return DbDownloadEpisode(
            episodeId,
            region,
            contentId,
            title,
            episodeTitle,
            contentImageUrl,
            contentEpisodeImageUrl,
            downloadPath,
            titleImageUrl,
            bgImageUrl,
            defaultView,
            scrollView,
            turningPageView,
            turningPageDirection,
            hasMargin,
            bgColor,
            badgeMap,
            episodeNumber,
            isAlive,
            language,
            bgm,
            downloadDate,
            expireDate,
            purchasedDateTime,
            serialStartDateTime,
            readable,
            read,
            seoId,
            status,
            useType,
            useTypeImageKey,
            adult,
            ageLimit,
            externalVideoFrom,
            externalVideoKey,
            externalVideoLocation,
            downloadStatus,
            updateDate,
            fileCount,
            aid,
            zid,
            reserveDelete,
            userId,
            totalCountInWebtoon,
            positionInWebtoon
        )
    }
}
