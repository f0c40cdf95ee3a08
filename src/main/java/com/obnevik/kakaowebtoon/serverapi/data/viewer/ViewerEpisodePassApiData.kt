/*
 * Models episode pass data as immutable data classes: the top-level class holds flags, a message,
 * a cash amount and links, nests the user's ticket counts in My and wait-for-free settings in
 * WaitForFree, which nests Interval and its Unit flags. Every property has a default, so any
 * subset of fields can be supplied.
 */
package com.obnevik.kakaowebtoon.serverapi.data.viewer

import com.obnevik.kakaowebtoon.serverapi.data.home.more.TicketPurchaseApiData

data class ViewerEpisodePassApiData(
    val episodeLink: ViewerEpisodeLinksApiData? = null,
    val message: String? = null,
    val messageType: String? = null,
    val my: My? = null,
    val pass: Boolean = false,
    val waitForFree: WaitForFree? = null,
    val ticketType: String? = null,
    val episode: ViewerEpisodeApiData.Episode? = null,
    val alreadyRented: Boolean = false,
    val cashAmount: Long = 0L,
    val canNotUseWaitForFree: Boolean = false,
    val products: TicketPurchaseApiData.Products? = null
) {
    /**
     * Four ticket counts, each 0 when not supplied.
     */
    data class My(
        val giftTicketCount: Int = 0,
        val possessionTicketCount: Int = 0,
        val rentalTicketCount: Int = 0,
        val waitForFreeTicketCount: Int = 0
    )

    /**
     * Ids and counts default to -1 yet stay nullable, so an explicit null differs from an omitted
     * value.
     */
    data class WaitForFree(
        val active: Boolean = false,
        val contentId: Long? = -1L,
        val excludeEpisodeCount: Long? = -1L,
        val fix: Boolean = false,
        val fixEpisodeCount: Long? = -1L,
        val id: Long? = -1L,
        val interval: String? = null
    ) {
        data class Interval(
            val nano: Long? = -1L,
            val negative: Boolean = false,
            val seconds: Long? = -1L,
            val units: List<Unit>? = null,
            val zero: Boolean = false
        ) {
            data class Unit(
                val dateBased: Boolean = false,
                val durationEstimated: Boolean = false,
                val timeBased: Boolean = false
            )
        }
    }
}
