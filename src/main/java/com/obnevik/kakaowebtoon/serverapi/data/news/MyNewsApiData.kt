/*
 * Describes one news entry from the server, with optional nested thumbnail and expiry data; all
 * date-time values stay raw strings.
 */
package com.obnevik.kakaowebtoon.serverapi.data.news

/**
 * id defaults to an empty string, while the other nullable fields default to null.
 */
data class MyNewsApiData(
    val id: String? = "",
    val type: String? = null,
    val title: String? = null,
    val body: String? = null,
    val thumbnailImage: ThumbnailImage? = null,
    val landingUrl: String? = null,
    val receivedDateTime: String? = null,
    val readDateTime: String? = null,
    val data: Data? = null,
) {
    data class ThumbnailImage(val isCircleImage: Boolean = false, val url: String? = null)
    data class Data(val duration: String? = null, val expireDateTime: String? = null)
}
