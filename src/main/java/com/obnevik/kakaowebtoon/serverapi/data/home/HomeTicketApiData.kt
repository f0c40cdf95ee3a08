/*
 * Holds ticket counts and free-access flags, with optional wait-for-free details whose fields all
 * have defaults so they may be absent.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

data class HomeTicketApiData(
    val ticketCount: Int,
    val welcomeGiftTicketCount: Int,
    val earlyAccessEpisodeCount: Int,
    val freeEpisodeCount: Int,
    val allFree: Boolean,
    val freePublishing: Boolean,
    val waitForFreePlus: Boolean,
    val waitForFree: WaitForFree? = null
) {
    /**
     * Both date-time fields stay raw strings and are never parsed here.
     */
    data class WaitForFree(
        val interval: String? = null,
        val excludeEpisodeCount: Int = 0,
        val rechargesDateTime: String? = null,
        val responseDateTime: String? = null,
        val started: Boolean = false,
        val charged: Boolean = false,
    )
}
