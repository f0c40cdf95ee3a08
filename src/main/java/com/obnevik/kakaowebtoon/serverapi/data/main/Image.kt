/*
 * Describes an image by an optional URL and a nullable circle flag that defaults to false.
 */
package com.obnevik.kakaowebtoon.serverapi.data.main

data class Image(
    val circleImage: Boolean? = false,
    val url: String? = null
)
