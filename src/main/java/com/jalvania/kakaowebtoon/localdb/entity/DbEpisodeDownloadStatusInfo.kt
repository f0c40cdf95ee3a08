package com.jalvania.kakaowebtoon.localdb.entity

/**
 * 회차의 상태정보를 나타내는 데이터클래스
 *
 */
data class DbEpisodeDownloadStatusInfo(
    val contentId: Long,
    val episodeId: Long,
    val episodeNumber: Int = 0,
    val region: String,
    val reserveDelete: Boolean,
    val downloadStatus: Int,
    val readable: Boolean = false
)
