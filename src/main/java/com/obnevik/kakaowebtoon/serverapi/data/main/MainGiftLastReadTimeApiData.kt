/*
 * Two flags, false by default, marking red dots for events and gifts.
 */
package com.obnevik.kakaowebtoon.serverapi.data.main

data class MainGiftLastReadTimeApiData(
    val eventsRedDot: Boolean = false,
    val giftsRedDot: Boolean = false
)
