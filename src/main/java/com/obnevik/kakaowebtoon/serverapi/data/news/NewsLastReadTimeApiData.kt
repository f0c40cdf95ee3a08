/*
 * Holds three red-dot flags from the server, each false unless set.
 */
package com.obnevik.kakaowebtoon.serverapi.data.news

data class NewsLastReadTimeApiData(
    val newsRedDot: Boolean = false,
    val waitForFreeRedDot: Boolean = false,
    val noticeRedDot: Boolean = false,
)
