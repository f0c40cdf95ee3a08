package com.jalvania.kakaowebtoon.localdb.entity

/**
 * 컨텐츠의 회차번호 정보를 나타내는 데이터클래스
 *
 */
data class DbEpisodeNumberInfo(
    val episodeId: Long,
    val episodeNumber: Int = 0,
    val contentId: Long,
    val region: String,
    val reserveDelete: Boolean,
    val downloadStatus: Int
)
