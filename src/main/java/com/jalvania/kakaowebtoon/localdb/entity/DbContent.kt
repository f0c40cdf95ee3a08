/*
 * Room entity for the contents table, with one row per content id holding display data, reading
 * progress and age-related fields. getUpdateData copies only the display fields into a
 * DbContentUpdate and leaves out reading progress, age limit, seoId and the dates.
 */
package com.jalvania.kakaowebtoon.localdb.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
    tableName = "contents"
)
/**
 * contentId is the primary key with autoGenerate off, so the caller must supply every id, and no
 * two rows can share one.
 */
data class DbContent(
    @PrimaryKey(autoGenerate = false)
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
    val adult: Boolean = false,
    val ageLimit: Int = 0,
    val seoId: String? = null,
    val updateDate: Date,
    @ColumnInfo(defaultValue = "0")
    val adultCheckDateTime: Long = 0
) {
    /**
     * Leaves out lastEpisodeId, lastReadDate, ageLimit, seoId, updateDate and adultCheckDateTime.
     */
    fun getUpdateData(): DbContentUpdate =
        DbContentUpdate(
            contentId = contentId,
            region = region,
            title = title,
            badgeMap = badgeMap,
            bgColor = bgColor,
            bgImageUrl = bgImageUrl,
            contentImageUrl = contentImageUrl,
            language = language,
            titleImageUrl = titleImageUrl,
            adult = adult
        )
}
