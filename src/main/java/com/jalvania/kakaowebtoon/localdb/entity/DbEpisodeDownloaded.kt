/*
 * Describes one downloaded episode as a Room table row, linked to its series by contentId and
 * region, with purchase, serial start, expiry and download dates plus a file count.
 */
package com.jalvania.kakaowebtoon.localdb.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters

import com.jalvania.kakaowebtoon.localdb.converter.DataConverter

import java.util.Date

/**
 * Room cannot store Date columns natively, so those fields rely on the converters registered here;
 * every field except episodeId, contentId and region has a default, so a row can be built from
 * those three alone.
 */
@Entity
@TypeConverters(DataConverter::class)
data class DbEpisodeDownloaded(
    @ColumnInfo(name = "episodeId") val episodeId: Long,
    @ColumnInfo(name = "contentId") val contentId: Long,
    @ColumnInfo(name = "region") val region: String,
    @ColumnInfo(name = "episodeTitle") val episodeTitle: String? = null,
    @ColumnInfo(name = "contentImageUrl") val contentImageUrl: String? = null,
    @ColumnInfo(name = "purchasedDateTime") val purchasedDateTime: Date? = null,
    @ColumnInfo(name = "serialStartDateTime") val serialStartDateTime: Date? = null,
    @ColumnInfo(name = "expireDate") val expireDate: Date? = null,
    @ColumnInfo(name = "downloadDate") val downloadDate: Date? = null,
    @ColumnInfo(name = "useType") val useType: String? = null,
    @ColumnInfo(name = "useTypeImageKey") val useTypeImageKey: String? = null,
    @ColumnInfo(name = "episodeNumber") val episodeNumber: Int = 0,
    @ColumnInfo(name = "isAlive") val isAlive: Boolean = false,
    @ColumnInfo(name = "adult") val adult: Boolean = false,
    @ColumnInfo(name = "language") val language: String? = null,
    @ColumnInfo(name = "fileCount") val fileCount: Int = 0
)
