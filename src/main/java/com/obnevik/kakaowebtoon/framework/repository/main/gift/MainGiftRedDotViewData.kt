/*
 * Separate red-dot flags for the event and gift tabs.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gift

data class MainGiftRedDotViewData(
    val isEventRedDot: Boolean,
    val isGiftRedDot: Boolean
)
