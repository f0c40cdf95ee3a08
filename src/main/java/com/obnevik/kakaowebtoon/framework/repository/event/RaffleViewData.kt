package com.obnevik.kakaowebtoon.framework.repository.event

import com.obnevik.kakaowebtoon.framework.repository.ViewData

/**
 * The raffle prize a user won: its image, when it was received and its name. The raffle screen
 * shows a single item, so every item shares one key.
 */
data class RaffleViewData(
    val id: String? = null,
    val winningImage: String? = null,
    val receivedDateTime: String? = null,
    val name: String? = null
) : ViewData {
    override val dataSourceKey: String get() = "event.raffle.$id"
}
