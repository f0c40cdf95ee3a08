/*
 * Pairs an expiration type with its value; both strings default to null.
 */
package com.obnevik.kakaowebtoon.serverapi.data.event

data class Expiration(
    val type: String? = null,
    val value: String? = null
)
