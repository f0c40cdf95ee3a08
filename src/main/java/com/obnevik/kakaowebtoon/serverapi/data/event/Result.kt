/*
 * Carries a message, an extra message and an optional Prize.
 */
package com.obnevik.kakaowebtoon.serverapi.data.event

data class Result(
    val additionalMessage: String? = null,
    val message: String? = null,
    val prize: Prize? = null
)
