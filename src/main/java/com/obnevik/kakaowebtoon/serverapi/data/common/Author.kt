package com.obnevik.kakaowebtoon.serverapi.data.common

/**
 * order defaults to 0L when not supplied; name and type stay null.
 */
data class Author(
    val name: String? = null,
    val type: String? = null,
    val order: Long = 0L,
)
