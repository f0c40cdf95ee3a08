/*
 * Stores a short summary of one webtoon series as a Room table row: its title, image links,
 * background colour, badges, language and adult flag.
 */
package com.jalvania.kakaowebtoon.localdb.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.jalvania.kakaowebtoon.localdb.converter.DataConverter

/**
 * contentId alone is the primary key, so region does not tell rows apart; badgeMap is stored in
 * the column named badgeList through DataConverter.
 */
@Entity
@TypeConverters(DataConverter::class)
data class DbContentSimple(
    @PrimaryKey
    @ColumnInfo(name = "contentId") val contentId: Long,
    @ColumnInfo(name = "region") val region: String,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "contentImageUrl") val contentImageUrl: String? = null,
    @ColumnInfo(name = "titleImageUrl") val titleImageUrl: String? = null,
    @ColumnInfo(name = "bgImageUrl") val bgImageUrl: String? = null,
    @ColumnInfo(name = "bgColor") val bgColor: Int = 0,
    @ColumnInfo(name = "badgeList") val badgeMap: Map<String, String>? = null,
    @ColumnInfo(name = "language") val language: String? = null,
    @ColumnInfo(name = "adult") val adult: Boolean = false
)
