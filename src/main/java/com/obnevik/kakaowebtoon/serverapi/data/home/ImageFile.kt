/*
 * Image width, height and URL, each with a default value.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

data class ImageFile(
    val width: Int = 0,
    val height: Int = 0,
    val url: String? = ""
)
