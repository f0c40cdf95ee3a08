/*
 * Holds the data kept for one downloaded episode as nested immutable records: series settings,
 * episode details and the image files to fetch, plus a nonce string and a Long timestamp. The
 * types only carry values and contain no logic.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.download

import com.obnevik.kakaowebtoon.serverapi.data.common.Badge
import com.obnevik.kakaowebtoon.serverapi.data.viewer.Asset

/**
 * Equality, hashCode and copy cover all five constructor fields, so two instances with equal
 * content and episode still differ if nonce or timestamp differ.
 */
data class DownloadInfo(
    val content: DownloadContent,
    val episode: DownloadEpisode,
    val media: Media,
    val nonce: String,
    val timestamp: Long
) {
    /**
     * The view and page-turn settings are separate Booleans, and nothing here stops several of
     * them from being true together.
     */
    data class DownloadContent(
        val id: Long,
        val seoId: String?,
        val ageLimit: Int,
        val defaultView: String?,
        val scrollView: Boolean,
        val turningPageView: Boolean,
        val turningPageDirection: Boolean,
        val hasMargin: Boolean,
        val adult: Boolean,
        val language: String?,
        val title: String?,
        val badges: List<Badge>?
    )

    /**
     * Callers may omit no, which becomes 0, and bgm and the three external video fields, which
     * become null.
     */
    data class DownloadEpisode(
        val id: Long,
        val no: Int = 0,
        val asset: Asset?,
        val contentId: Long,
        val serialStartDateTime: String?,
        val read: Boolean,
        val readable: Boolean,
        val seasonEpisodeNo: Int,
        val seasonNo: Int,
        val seoId: String?,
        val isSelling: Boolean,
        val title: String?,
        val useEndDateTime: String?,
        val useType: String?,
        val adult: Boolean,
        val bgm: String? = null,
        val externalVideoKey: String? = null,
        val externalVideoFrom: String? = null,
        val externalVideoLocation: String? = null
    )

    /**
     * The files list is not nullable, while codec and container may be null.
     */
    data class Media(
        val aid: String,
        val codec: String?,
        val container: String?,
        val files: List<ImageFile>,
        val totalSize: Long,
        val zid: String
    ) {
        /**
         * Each image keeps its pixel width and height beside its url.
         */
        data class ImageFile(
            val height: Int,
            val url: String,
            val width: Int
        )
    }
}
