/*
 * All five fields are required and non-null, and the interval and response time are kept as plain
 * strings.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

data class WaitForFreeUsed(
    val interval: String,
    val excludeEpisodeCount: Int,
    val started: Boolean,
    val charged: Boolean,
    val responseDateTime: String,
)
