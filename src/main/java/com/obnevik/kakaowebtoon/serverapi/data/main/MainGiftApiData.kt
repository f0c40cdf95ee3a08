/*
 * Holds optional event and gift lists, each paired with a last-read timestamp kept as a raw
 * String; every property has a default, so an instance can be built with no arguments.
 */
package com.obnevik.kakaowebtoon.serverapi.data.main

import com.obnevik.kakaowebtoon.serverapi.data.common.Content

class MainGiftApiData(
    val events: List<Event>? = null,
    val gifts: List<Gift>? = null,
    val eventsLastReadDateTime: String? = null,
    val giftsLastReadDateTime: String? = null
) {
    /**
     * Absent fields fall back to their defaults: completed is false, displayOrder is 0 and reward
     * is null.
     */
    data class Event(
        val id: Long = 0,
        val titleImage: String? = null,
        val thumbnailImage: String? = null,
        val backgroundColor: String? = null,
        val availableFromDateTime: String? = null,
        val availableToDateTime: String? = null,
        val completed: Boolean = false,
        val reward: Reward? = null,
        val questCampaignId: String? = null,
        val eventId: String? = null,
        val displayOrder: Int = 0,
        val landingUrl: String? = null
    )

    /**
     * cashAmount stays a String, so any numeric parsing is left to callers.
     */
    data class Reward(
        val type: String? = null,
        val iconImage: String? = null,
        val cashAmount: String? = null,
        val rewardItemName: String? = null
    )

    data class Gift(
        val id: Long = 0,
        val received: Boolean = false,
        val ticket: Ticket? = null
    )

    /**
     * Content here is the imported common.Content, not the nested Content declared in
     * MainGiftTicketReceiveApiData.
     */
    data class Ticket(
        val quantity: Long = 0,
        val content: Content? = null
    )
}
