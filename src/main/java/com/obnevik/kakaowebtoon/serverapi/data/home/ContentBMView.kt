/*
 * Groups a free-episode count, an all-free flag and the WaitForFreeUsed value.
 */
package com.obnevik.kakaowebtoon.serverapi.data.home

data class ContentBMView(
    val freeEpisodeCount: Int,
    val allFree: Boolean,
    val waitForFreeUsed: WaitForFreeUsed
)
