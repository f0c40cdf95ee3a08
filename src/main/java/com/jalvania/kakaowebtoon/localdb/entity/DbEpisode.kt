/*
 * Defines the Room table that stores one row per episode and region. Each row holds episode
 * metadata, dates and viewer settings. `getUpdateData` copies a subset of those fields into a
 * `DbEpisodeUpdate`. Every `Date` column needs a Room type converter registered on the database to
 * be stored.
 */
package com.jalvania.kakaowebtoon.localdb.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import java.util.Date

/**
 * The composite key lets the same `episode_id` appear once per region. The `(content_id, region)`
 * index serves lookups of one content's episodes within a region. The separate `region` index
 * covers queries that filter by region alone, which the composite index cannot serve because it
 * leads with `content_id`.
 */
@Entity(
    tableName = "episode",
    primaryKeys = ["episode_id", "region"],
    indices = [
        Index(value = ["content_id", "region"]),
        Index(value = ["region"])
    ]
)
/**
 * Only `episodeId`, `region`, `contentId` and `updateDate` have no defaults, so a row can be built
 * from just those four. Note that the `position` property maps to the column spelled `postion`, so
 * raw SQL and migrations must use that exact name.
 */
data class DbEpisode(
    @ColumnInfo(name = "episode_id")
    val episodeId: Long,
    @ColumnInfo(name = "region")
    val region: String,
    @ColumnInfo(name = "content_id")
    val contentId: Long,
    @ColumnInfo(name = "episode_title")
    val episodeTitle: String? = null,
    @ColumnInfo(name = "content_image_url")
    val contentImageUrl: String? = null,
    @ColumnInfo(name = "aid")
    val aid: String? = null,
    @ColumnInfo(name = "zid")
    val zid: String? = null,
    @ColumnInfo(name = "file_count")
    val fileCount: Int = 0,
    @ColumnInfo(name = "postion")
    val position: Int = 0,
    @ColumnInfo(name = "episode_size")
    val episodeSize: Long = 0,
    @ColumnInfo(name = "episode_number")
    val episodeNumber: Int = 0,
    @ColumnInfo(name = "is_alive")
    val isAlive: Boolean = false,
    @ColumnInfo(name = "language")
    val language: String? = null,
    @ColumnInfo(name = "read_date")
    val readDate: Date? = null,
    @ColumnInfo(name = "download_date")
    val downloadDate: Date? = null,
    @ColumnInfo(name = "expire_date")
    val expireDate: Date? = null,
    @ColumnInfo(name = "purchased_date_time")
    val purchasedDateTime: Date? = null,
    @ColumnInfo(name = "serial_start_date_time")
    val serialStartDateTime: Date? = null,
    @ColumnInfo(name = "is_viewed_episode")
    val isViewedEpisode: Boolean = false,
    @ColumnInfo(name = "readable")
    val readable: Boolean = false,
    @ColumnInfo(name = "season_episode_no")
    val seasonEpisodeNo: Int = 0,
    @ColumnInfo(name = "season_no")
    val seasonNo: Int = 0,
    @ColumnInfo(name = "seo_id")
    val seoId: String? = null,
    @ColumnInfo(name = "status")
    val status: String? = null,
    @ColumnInfo(name = "use_type")
    val useType: String? = null,
    @ColumnInfo(name = "use_type_image_key")
    val useTypeImageKey: String? = null,
    @ColumnInfo(name = "bgm")
    val bgm: String? = null,
    @ColumnInfo(name = "external_video_key")
    val externalVideoKey: String? = null,
    @ColumnInfo(name = "external_video_from")
    val externalVideoFrom: String? = null,
    @ColumnInfo(name = "external_video_location")
    val externalVideoLocation: String? = null,
    @ColumnInfo(name = "default_view")
    val defaultView: String? = null,
    @ColumnInfo(name = "adult")
    val adult: Boolean = false,
    @ColumnInfo(name = "age_limit")
    val ageLimit: Int = 0,
    @ColumnInfo(name = "has_margin")
    val hasMargin: Boolean = false,
    @ColumnInfo(name = "scroll_view")
    val scrollView: Boolean = false,
    @ColumnInfo(name = "turning_page_direction")
    val turningPageDirection: Boolean = false,
    @ColumnInfo(name = "turning_page_view")
    val turningPageView: Boolean = false,
    @ColumnInfo(name = "history_sync")
    val historySync: Boolean = false,
    @ColumnInfo(name = "login_history")
    val loginHistory: Boolean = false,
    @ColumnInfo(name = "updated_date")
    val updateDate: Date,
) {

    // Passes the fields positionally, so the order must match the `DbEpisodeUpdate` constructor
    // exactly. A swap between two fields of the same type would still compile and silently store
    // values in the wrong columns.
    fun getUpdateData(): DbEpisodeUpdate {
        // Leaves out `position`, `readDate`, `downloadDate`, `isViewedEpisode`, `historySync` and
        // `loginHistory`. It carries neither `adult` nor `ageLimit` from this entity. Instead, it
        // passes a literal 0 in the slot between `defaultView` and `hasMargin`.
        return DbEpisodeUpdate(
            episodeId,
            region,
            contentId,
            episodeTitle,
            contentImageUrl,
            aid,
            zid,
            fileCount,
            episodeSize,
            episodeNumber,
            isAlive,
            language,
            expireDate,
            purchasedDateTime,
            serialStartDateTime,
            readable,
            seasonEpisodeNo,
            seasonNo,
            seoId,
            status,
            useType,
            useTypeImageKey,
            bgm,
            externalVideoKey,
            externalVideoFrom,
            externalVideoLocation,
            defaultView,
            0,
            hasMargin,
            scrollView,
            turningPageDirection,
            turningPageView,
            updateDate
        )
    }
}
