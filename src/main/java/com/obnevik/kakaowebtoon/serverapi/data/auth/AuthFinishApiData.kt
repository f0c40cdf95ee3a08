/*
 * Holds the result of finishing authentication: access token, login, signup, migration and
 * eviction flags, session locale, region and language, and the user detail record.
 */
package com.obnevik.kakaowebtoon.serverapi.data.auth

data class AuthFinishApiData (
    val accessToken:String?,
    val hasEvicted:Boolean = false,
    val isLogin:Boolean = false,
    val isMigrated:Boolean = false,
    val isSignUp:Boolean = false,
    val sessionLocale:String?,
    val sessionRegion:String?,
    val sessionLanguage:String?,
    val sessionId:String?,
    val signupStatus:String?,
    val signupType:String?,
    val acceptedTermVersion:String?,
    val userResponse:AuthUserDetailApiData?,
)
