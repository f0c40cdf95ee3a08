/*
 * Immutable episode record with a required id; the nested Asset holds an optional thumbnail image
 * string.
 */
package com.obnevik.kakaowebtoon.serverapi.data.common

data class Episode(
    val asset: Asset?,
    val id: Long,
    val serialStartDateTime: String?,
    val title: String?,
    val seoId: String?,
    val adult: Boolean = false,
    val useType: String?
) {
    data class Asset(
        val thumbnailImage: String?
    )
}
