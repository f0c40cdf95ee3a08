/*
 * Holds a pair of counts, likes and views, both as non-null Long values.
 */
package com.obnevik.kakaowebtoon.serverapi.data.common

data class Statistics(
    val likeCount: Long,
    val viewCount: Long
)
