/*
 * Describes one image by width, height and url; sizes default to zero and the url to an empty
 * string.
 */
package com.obnevik.kakaowebtoon.serverapi.data.viewer

data class ImageFile(
    val width: Int = 0,
    val height: Int = 0,
    val url: String? = "",
)
