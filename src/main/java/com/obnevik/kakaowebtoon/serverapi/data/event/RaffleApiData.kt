/*
 * Holds an optional image, receipt time and name; as a plain class, it compares by reference.
 */
package com.obnevik.kakaowebtoon.serverapi.data.event

class RaffleApiData (
    val winningImage: String? = null,
    val receivedAt: String? = null,
    val name: String? = null
)
