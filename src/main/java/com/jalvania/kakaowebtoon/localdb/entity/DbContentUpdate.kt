/*
 * Holds one content item's display fields, identified by contentId together with region. Images,
 * badges and language default to null, bgColor to 0, and adult to false.
 */
package com.jalvania.kakaowebtoon.localdb.entity

data class DbContentUpdate(
    val contentId: Long,

    val region: String,

    val title: String,

    val contentImageUrl: String? = null,

    val titleImageUrl: String? = null,

    val bgImageUrl: String? = null,

    val bgColor: Int = 0,

    val badgeMap: Map<String, String>? = null,

    val language: String? = null,

    val adult: Boolean = false,
)
