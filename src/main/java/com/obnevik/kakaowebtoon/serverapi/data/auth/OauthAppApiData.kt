package com.obnevik.kakaowebtoon.serverapi.data.auth

/****************************************************************
 * 소셜 로그인 서버 데이터
 *
 *  - authStatus	        : 인증 상태
 *  - entryMethod	        : 로그인 방법
 *  - language	            : 디바이스 언어
 *  - sessionId	            : 단말 세션 고유 ID
 *  - signupStatus	        : 회원 상태 타입
 *  - region	            : 디바이스 지역
 *  - locale	            : 디바이스 국가
 *  - signupType	        : 가입 타입
 ****************************************************************/
data class OauthAppApiData(
    val authStatus         : String?,
    val entryMethod        : String?,
    val language           : String?,
    val sessionId          : String?,
    val signupStatus       : String?,
    val region             : String?,
    val locale             : String?,
    val signupType         : String?,
)
