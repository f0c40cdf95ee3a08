package com.obnevik.kakaowebtoon.serverapi.data.auth

/****************************************************************
 * 약관 정보 데이터
 *  - id               : 약관 id
 *  - title            : 약관 제목
 *  - detailPath       : 약관 상세
 *  - version          : 약관 버전
 *  - required         : 필수 동의 여부
 ****************************************************************/
data class GuardianTermApiData(
    val id: Int,
    val title: String? = null,
    val detailPath: String? = null,
    val version: String? = null,
    val messageKey: String? = null,
    val appOnly: Boolean = false,    // App 전용 여부
    val required: Boolean = false,
)
