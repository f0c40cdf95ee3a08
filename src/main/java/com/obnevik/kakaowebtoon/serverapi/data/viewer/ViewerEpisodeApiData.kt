/*
 * Models one viewer response as immutable data classes: an optional Episode, with its assets and
 * read state, and an optional Content for the series.
 */
package com.obnevik.kakaowebtoon.serverapi.data.viewer

import com.obnevik.kakaowebtoon.serverapi.data.common.Badge

/**
 * Both parts default to null, so callers must check each one before use.
 */
data class ViewerEpisodeApiData(
    val episode: Episode? = null,
    val content: Content? = null
) {
    /**
     * Every property has a default, so Episode() needs no arguments; numbers start at 0 and flags
     * at false.
     */
    data class Episode(
        val id: Long = 0,
        val no: Int = 0,
        val title: String? = null,
        val seoId: String? = null,
        val status: String? = null,
        val serialStartDateTime: String? = null,
        val useType: String? = null,
        val read: Boolean = false,
        val readable: Boolean = false,
        val asset: Asset? = null,
        val viewerAsset: ViewerAsset? = null,

        val contentId: Long = 0,
        val seasonEpisodeNo: Int = 0,
        val seasonNo: Int = 0,
        val ageLimit: Int = 0,
        val adult: Boolean = false,

        val useStartDateTime: String? = null,
        val useEndDateTime: String? = null,
        val responseDateTime: String? = null
    )

    /**
     * Unlike Episode, id, seoId and ageLimit have no defaults and must be passed; scrollView and
     * turningPageDirection default to true.
     */
    data class Content(
        val id: Long,
        val seoId: String?,
        val ageLimit: Int,
        val defaultView: String? = null,
        val scrollView: Boolean = true,
        val turningPageView: Boolean = false,
        val turningPageDirection: Boolean = true,
        val hasMargin: Boolean = false,
        val featuredCharacterImageA: String? = null,
        val language: String? = null,
        val adult: Boolean = false,
        val title: String? = null,
        val badges: List<Badge>? = null,
        val status: String? = null
    )
}
