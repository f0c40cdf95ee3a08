/*
 * Holds a badge; only title and type lack defaults, and the nested value's recharged flag is true
 * when not given.
 */
package com.obnevik.kakaowebtoon.serverapi.data.common

data class Badge(
        @Deprecated(message = "Don`t use value")
        val imageUrl: String? = null,
        val title: String?,
        val type: String?,
        val expiredDateTime: String? = null,
        val value: ExtraValue? = null
) {
    data class ExtraValue(
        val interval: String? = null,
        val rechargesDateTime: String? = null,
        val recharged: Boolean = true
    )
}
