/*
 * Holds token and session status for a user; every field is nullable, so callers must handle any
 * value the server omits.
 */
package com.obnevik.kakaowebtoon.serverapi.data.auth

data class AuthTokenApiData(
    val clientType:String?,
    val expired:String?,
    val isAdult:Boolean?,
    val loginMethod:String?,
    val loginStatus:String?,
    val sessionType:String?,
    val uid:String?,
    val userCreated:String?,
    val userStatus:String?,
)
