package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

/**
 * 메인 스케줄 (완결) 장르 뷰 데이터 클래스
 * @property id: 장르 식별자
 * @property title: 장르명
 * @property module: 모듈명
 * @property placement: 플레이스먼트
 * @property tag: 태그
 */
data class MainScheduleWebtoonCompleteGenreViewData(
    val id: String? = null,
    val title: String? = null,
    val module: String? = null,
    val placement: String? = null,
    val tag: String? = null
)
