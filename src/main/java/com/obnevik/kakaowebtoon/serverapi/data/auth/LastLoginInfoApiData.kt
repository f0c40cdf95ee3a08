package com.obnevik.kakaowebtoon.serverapi.data.auth

/****************************************************************
 * 마지막 로그인 정보 데이터
 *
 *  - email         : 이메일
 *  - loginMethod   : 로그인 방식
 *  - name          : 닉네임
 ****************************************************************/
data class LastLoginInfoApiData(
    val email: String?,
    val loginMethod: String?,
    val name: String?
)
