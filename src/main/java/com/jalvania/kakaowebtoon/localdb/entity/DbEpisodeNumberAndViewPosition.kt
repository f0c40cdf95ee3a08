/*
 * Room entity row pairing an episode id and region with its episode number and saved view
 * position, both of which default to zero when not given.
 */
package com.jalvania.kakaowebtoon.localdb.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import com.jalvania.kakaowebtoon.localdb.converter.DataConverter

@Entity
@TypeConverters(DataConverter::class)
data class DbEpisodeNumberAndViewPosition(
    @ColumnInfo(name = "episodeId")
    val episodeId: Long,

    @ColumnInfo(name = "region")
    val region: String,

    @ColumnInfo(name = "episodeNumber")
    val episodeNumber: Int = 0,

    @ColumnInfo(name = "position")
    val position: Int = 0,
)
