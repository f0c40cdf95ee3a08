/*
 * Pairs two nullable strings, an external video key and its source.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

data class VideoClip(
    val externalVideoKey: String? = null,
    val externalVideoFrom: String? = null,
)
