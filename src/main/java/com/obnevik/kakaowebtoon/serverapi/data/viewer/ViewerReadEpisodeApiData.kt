/*
 * Records which content episode was read and when; both ids default to 0.
 */
package com.obnevik.kakaowebtoon.serverapi.data.viewer

data class ViewerReadEpisodeApiData(
    val contentId: Long? = 0L,
    val episodeId: Long? = 0L,
    val readDateTime: String? = null,
)
