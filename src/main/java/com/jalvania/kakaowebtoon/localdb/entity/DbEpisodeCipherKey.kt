/*
 * Binds an episode and region to two optional key strings, which are null by default.
 */
package com.jalvania.kakaowebtoon.localdb.entity

data class DbEpisodeCipherKey(
    val episodeId: Long,
    val region: String,
    val aid: String? = null,
    val zid: String? = null
)
