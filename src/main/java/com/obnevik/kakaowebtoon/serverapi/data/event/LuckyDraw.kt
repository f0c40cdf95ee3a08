/*
 * A lucky draw with an id defaulting to 0 and a nullable name, prizes and theme.
 */
package com.obnevik.kakaowebtoon.serverapi.data.event

data class LuckyDraw(
    val id: Long = 0,
    val name: String? = null,
    val prizes: List<Prize>? = null,
    val theme: String? = null
)
