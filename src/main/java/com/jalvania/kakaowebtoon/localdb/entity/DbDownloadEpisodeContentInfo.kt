/*
 * Describes a row that Room fills from a query about downloaded content: one content item's
 * display fields, its region and download date, plus episodeCount and isOnlyAlive counts.
 */
package com.jalvania.kakaowebtoon.localdb.entity

import androidx.room.ColumnInfo
import java.util.Date

data class DbDownloadEpisodeContentInfo(

    @ColumnInfo(name = "contentId")
    val contentId: Long,

    @ColumnInfo(name = "title")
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
    val badgeMap: Map<String, String?>? = null,

    @ColumnInfo(name = "language")
    val language: String? = null,

    @ColumnInfo(name = "downloadDate")
    val downloadDate: Date? = null,

    @ColumnInfo(name = "adult")
    val adult: Boolean = false,

    @ColumnInfo(name = "region")
    val region: String,

    val episodeCount: Int = 0,

    val isOnlyAlive: Int = 0,
)
