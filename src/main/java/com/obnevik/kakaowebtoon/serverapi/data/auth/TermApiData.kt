package com.obnevik.kakaowebtoon.serverapi.data.auth

/****************************************************************
 * 약관 정보 데이터
 *  - id               : 약관 id
 *  - title            : 약관 제목
 *  - detailTitle      : 약관 상세 제목
 *  - detailPath       : 약관 상세
 *  - version          : 약관 버전
 *  - appOnly          : App 전용 여부
 *  - required         : 필수 동의 여부
 *  - ageCheck         : 나이제한에 대한 체크여부
 *  - messageKey       : MessageKey 값
 *  - minAge           : 나이 제한
 ****************************************************************/
data class TermApiData(
    val id: Int,
    val title: String? = null,
    val detailTitle: String? = null,
    val detailPath: String? = null,
    val messageKey: String? = null,
    val version: String? = null,
    val appOnly: Boolean = false,
    val required: Boolean = false,
    val ageCheck: Boolean = false,
    val minAge: Int = 0,
)
