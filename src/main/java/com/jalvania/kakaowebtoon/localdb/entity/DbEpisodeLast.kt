package com.jalvania.kakaowebtoon.localdb.entity

/**
 * 컨텐츠의 마지막 회차 데이터클래스
 *
 */
data class DbEpisodeLast(
    val episodeId: Long,
    val episodeTitle: String? = null,
    val useType: String? = null,
    val episodeNumber: Int = 0,
)
