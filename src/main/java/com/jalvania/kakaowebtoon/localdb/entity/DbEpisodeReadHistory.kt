package com.jalvania.kakaowebtoon.localdb.entity

import java.util.Date

/**
 * 회차의 읽음상태를 나타내는 데이터클래스
 *
 */
data class DbEpisodeReadHistory(
    val episodeId: Long,
    val region: String,
    val isAlive: Boolean = false,
    val fileCount: Int = 0,
    val readDate: Date? = null,
    val position: Int = 0,
    val isViewedEpisode: Boolean = false,
)
