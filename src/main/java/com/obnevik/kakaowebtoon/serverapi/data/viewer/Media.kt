/*
 * Groups media metadata with its list of ImageFile entries; every field is nullable, totalSize
 * defaults to zero and the rest to null.
 */
package com.obnevik.kakaowebtoon.serverapi.data.viewer

data class Media(
    val totalSize: Long? = 0,
    val aid: String? = null,
    val zid: String? = null,
    val container: String? = null,
    val codec: String? = null,
    val files: List<ImageFile>? = null,
)
