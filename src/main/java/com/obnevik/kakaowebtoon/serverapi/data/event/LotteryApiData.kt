/*
 * Holds lottery state; every field has a default, so an instance can be built with no arguments.
 */
package com.obnevik.kakaowebtoon.serverapi.data.event

/**
 * This is not a data class, so equality compares identity rather than field values.
 */
class LotteryApiData(
    val expired: Boolean = false,
    val expiresDateTime: String? = null,
    val luckyDraw: LuckyDraw? = null,
    val received: Boolean = false,
    val result: Result? = null,
    val rewardID: Long = 0
)
