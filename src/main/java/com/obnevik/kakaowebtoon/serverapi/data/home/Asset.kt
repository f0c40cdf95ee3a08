/*
 * Holds one required thumbnail image string with no default.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

data class Asset(
    val thumbnailImage: String
)
