/*
 * Describes one ticket-use record for the ticket history menu, nesting the episode the ticket
 * opened and that episode's content. Each property defaults, so absent values stay null, zero or
 * false.
 */
package com.obnevik.kakaowebtoon.serverapi.data.menu.tickethistory

import com.obnevik.kakaowebtoon.serverapi.data.common.Badge

class TicketHistoryUsedApiData(
    val content: Content? = null,
    val episode: Episode? = null,
    val id: Int = 0,
    val licenseExpiresDateTime: String? = null,
    val ticketType: String? = null,
    val usedDateTime: String? = null
){
    /**
     * Episode is a data class, so two episodes with equal fields compare equal; id falls back to 0
     * when not given.
     */
    data class Episode(
        val free: Boolean = false,
        val id: Int = 0,
        val publicationDateTime: String? = null,
        val thumbnailImage: String? = null,
        val title: String? = null,
    )

    /**
     * Unlike the issued-ticket Content, this one carries image fields and a non-null Int id
     * defaulting to 0.
     */
    data class Content(
        val backgroundColor: String? = null,
        val backgroundImage: String? = null,
        val badges: List<Badge>? = null,
        val featuredCharacterImageB: String? = null,
        val id: Int = 0,
        val language: String? = null,
        val title: String? = null,
        val titleImageB: String? = null,
        val adult:Boolean = false
    )
}
