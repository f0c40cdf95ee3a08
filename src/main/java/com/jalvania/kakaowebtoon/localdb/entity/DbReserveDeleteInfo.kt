/*
 * Records, for each user, content, episode and region, whether deletion is reserved.
 */
package com.jalvania.kakaowebtoon.localdb.entity

data class DbReserveDeleteInfo(
    val contentId: Long,
    val episodeId: Long,
    val userId: String,
    val region: String,
    val reserveDelete: Boolean
)
