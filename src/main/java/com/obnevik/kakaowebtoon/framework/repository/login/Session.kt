/*
 * Nullable fields describing one login session as returned by the server, with times kept as raw
 * strings.
 */
package com.obnevik.kakaowebtoon.framework.repository.login

data class Session (
    val clientType: String?,
    val created: String?,
    val deviceId: String?,
    val deviceName: String?,
    val expired: String?,
    val loginMethod: String?,
    val os: String?,
    val sessionType: String?
)
