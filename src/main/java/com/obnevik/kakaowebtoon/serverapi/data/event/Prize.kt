/*
 * Holds one prize record, with nullable text fields and numeric fields that default to zero.
 */
package com.obnevik.kakaowebtoon.serverapi.data.event

/**
 * Date-times stay as unparsed strings.
 */
data class Prize(
    val expiration: Expiration? = null,
    val expiresDateTime: String? = null,
    val id: Long = 0L,
    val item: Item? = null,
    val quantity: Long = 0,
    val receivedDateTime: String? = null,
    val scrollImage: String? = null,
    val type: String? = null,
    val winningImage: String? = null
)
