/*
 * Carries an optional hash key and impression id, both defaulting to null.
 */
package com.obnevik.kakaowebtoon.serverapi.data.userlog

data class TorosLog(
    val hashKey: String? = null,
    val impressionId: String? = null
)
