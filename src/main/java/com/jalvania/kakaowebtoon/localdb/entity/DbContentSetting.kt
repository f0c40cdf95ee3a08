/*
 * Room entity that stores list and viewer settings for each content.
 */
package com.jalvania.kakaowebtoon.localdb.entity

import androidx.room.Entity

/**
 * With a composite key, there can be only one row for each region, content and language code.
 */
@Entity(
    tableName = "content_setting",
    primaryKeys = ["region", "contentId", "languageCode"]
)
data class DbContentSetting(
    val region: String,
    val contentId: Long,
    val languageCode: String,
    val sortType: Int,
    val viewerType :String? = null,
    val initialTabPosition : Int = 0,
    val listType: Int,
)
