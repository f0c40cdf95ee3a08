/*
 * A row shape whose column names match the contents table, id included, but which has no table of
 * its own. Room fills it by name from the columns a query returns.
 */
package com.jalvania.kakaowebtoon.localdb.entity

import androidx.room.ColumnInfo
import java.util.Date

/**
 * It has no ageLimit, seoId, updateDate or adultCheckDateTime.
 */
data class DbContentReadHistory(
    @ColumnInfo(name = "id")
    val contentId: Long,
    val region: String,
    val title: String,
    @ColumnInfo(name = "contentImageUrl")
    val contentImageUrl: String? = null,
    @ColumnInfo(name = "titleImageUrl")
    val titleImageUrl: String? = null,
    @ColumnInfo(name = "bgImageUrl")
    val bgImageUrl: String? = null,
    @ColumnInfo(name = "bgColor")
    val bgColor: Int = 0,
    @ColumnInfo(name = "badgeMap")
    val badgeMap: Map<String, String>? = null,
    val language: String? = null,
    @ColumnInfo(defaultValue = "0")
    val lastEpisodeId: Long = 0,
    @ColumnInfo(name="lastReadDate")
    val lastReadDate: Date? = null,
    val adult: Boolean = false
)
