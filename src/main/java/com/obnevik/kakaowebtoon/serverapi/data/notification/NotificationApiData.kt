/*
 * Pairs an optional token string with an optional os string, and each is null unless given.
 */
package com.obnevik.kakaowebtoon.serverapi.data.notification

data class NotificationApiData(
    val token : String? = null,
    val os : String? = null
)
