/*
 * Pairs a first-read flag with an optional first episode's id and title.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

data class HomePreviewApiData(
    val firstRead: Boolean = false,
    val firstEpisode: FirstEpisodeInfo? = null
) {
    data class FirstEpisodeInfo(
        val id: String? = null,
        val title: String? = null
    )
}
