/*
 * Describes media by size, container, codec and ImageFile list.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

data class Media(
    val totalSize: Long? = 0,
    val aid: String? = null,
    val zid: String? = null,
    val container: String? = null,
    val codec: String? = null,
    val files: List<ImageFile>? = null
)
