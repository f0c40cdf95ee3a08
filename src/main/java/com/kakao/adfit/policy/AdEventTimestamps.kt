package com.kakao.adfit.policy

/**
 * Records when each ad event happened; only the download time is mandatory, and the four checks
 * report whether each later event has a timestamp.
 */
data class AdEventTimestamps(
    val downloadedTime: Long,
    val renderedTime: Long?,
    val exposedTime: Long?,
    val viewableTime: Long?,
    val firstClickTime: Long?
) {
    fun e(): Boolean = renderedTime != null

    fun c(): Boolean = exposedTime != null

    fun f(): Boolean = viewableTime != null

    fun d(): Boolean = firstClickTime != null
}
