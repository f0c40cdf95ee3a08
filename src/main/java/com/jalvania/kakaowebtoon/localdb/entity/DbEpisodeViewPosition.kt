/*
 * Stores one episode's read position per region, plus a viewed flag.
 */
package com.jalvania.kakaowebtoon.localdb.entity

data class DbEpisodeViewPosition(
    val episodeId: Long = 0,
    val region: String = "",
    val position: Int = 0,
    val isViewedEpisode: Boolean = false
)
