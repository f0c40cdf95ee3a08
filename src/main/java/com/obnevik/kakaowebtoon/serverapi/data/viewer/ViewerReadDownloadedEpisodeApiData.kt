/*
 * contentId and episodeId default to 0 but can still be null, and readDateTime defaults to null.
 */
package com.obnevik.kakaowebtoon.serverapi.data.viewer

data class ViewerReadDownloadedEpisodeApiData(
    val contentId: Long? = 0,
    val episodeId: Long? = 0,
    val readDateTime: String? = null
)
