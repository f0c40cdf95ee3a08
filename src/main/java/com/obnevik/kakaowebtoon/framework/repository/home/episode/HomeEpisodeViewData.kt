/*
 * Models each kind of row in a content's home episode list as one subtype of a sealed class, so
 * every when-expression over it must cover all six cases. Each subtype passes its view holder type
 * and a fixed order number to the base constructor and supplies a string dataSourceKey that
 * identifies the row. Base helpers switch on the subtype, and getEpisodeId yields a real number
 * only for episode rows. Episode rows also narrow their payload hash to the download status alone.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.episode

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.constants.HomeEpisodeShowType
import com.obnevik.kakaowebtoon.framework.download.AliveDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.home.download.DownloadInfo
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel

import org.apache.commons.lang.builder.HashCodeBuilder

/**
 * The private constructor lets only the nested subtypes extend this class; their order values are
 * Advertisement 0, NoticeInfo 1, FilterInfo 2, AliveInfo 3, EpisodeInfo 4 and GoTop 5.
 */
sealed class HomeEpisodeViewData private constructor(
    override val viewHolderType: HomeEpisodeViewHolderType,
    val order: Int
): BaseViewHolderData<HomeEpisodeViewHolderType>() {

    /**
     * Defers to the subtype: other == this calls other's own equals with this, so the concrete
     * data class decides the result.
     */
    override fun equals(other: Any?): Boolean {
        if(other !is HomeEpisodeViewData) return false

        return when(other) {
            is Advertisement,
            is NoticeInfo,
            is FilterInfo,
            is EpisodeInfo,
            is AliveInfo,
            is GoTop -> other == this
        }
    }

    abstract override val dataSourceKey: String

    /**
     * Only EpisodeInfo gives a real id, parsed from its string field with toLong, so "1024"
     * becomes 1024L and a non-numeric id throws NumberFormatException; every other row returns 0L.
     */
    fun getEpisodeId(): Long = when(this) {
        is Advertisement,
        is NoticeInfo,
        is FilterInfo -> 0L
        is EpisodeInfo -> episodeId.toLong()
        is AliveInfo,
        is GoTop -> 0L
    }

    override fun hashCode(): Int {
        return when(this) {
            is Advertisement,
            is NoticeInfo,
            is FilterInfo,
            is EpisodeInfo -> hashCode()
            is AliveInfo -> hashCode()
            is GoTop -> hashCode()
        }
    }

    /**
     * The color defaults are ARGB ints; 0xFF000000 is larger than Int.MAX_VALUE, so toInt wraps it
     * to a negative int that still reads as opaque black.
     */
    data class Advertisement constructor(
        val itemId: String,
        val moment: Boolean = false,
        val backgroundColor: Int = 0xFF000000.toInt(),
        val titleColor: Int = 0xFF000000.toInt(),
        val subtitle: String? = null,
        val title: String? = null,
        val thumbnailImage: String? = null,
        val url: String? = null,
        val status: Boolean = false,
        val defaultAdBackgroundColor: Int = 0xFF000000.toInt(),
        val defaultAdTitleColor: Int = 0xFFFFFFFF.toInt(),
        val defaultAdSubtitle: String? = null,
        val defaultAdTitle: String? = null,
        val defaultAdThumbnailImage: String? = null,
        val defaultAdUrl: String? = null,
        val cardGroupId: String? = null,
        val contentId: String? = null
    ): HomeEpisodeViewData(HomeEpisodeViewHolderType.Advertisement, 0) {

        /**
         * Includes itemId, so ads with different itemIds get distinct keys, for example
         * "Advertisement:7:ad".
         */
        override val dataSourceKey: String
            get() = "Advertisement:$itemId:ad"

        /**
         * Checks run in priority order: a non-empty title wins even when moment is true, so title
         * "Sale" with moment true gives OPERATION. With no title, moment gives ADFIT, then a
         * non-empty defaultAdTitle gives DEFAULT, and otherwise NONE.
         */
        val adType: AdType
            get() = when {
                title.isNullOrEmpty().not() -> AdType.OPERATION
                moment -> AdType.ADFIT
                defaultAdTitle.isNullOrEmpty().not() -> AdType.DEFAULT
                else -> AdType.NONE
            }
    }

    data class NoticeInfo constructor(
        val id: Long = 0,
        val contentId: Long = 0,
        val title: String? = null,
        val content: String? = null,
        val createdDateTime: String? = null,
        val updatedDateTime: String? = null
    ): HomeEpisodeViewData(HomeEpisodeViewHolderType.NoticeInfo, 1) {

        /**
         * The key is constant, so any two NoticeInfo rows share one key whatever their id or text.
         */
        override val dataSourceKey: String
            get() = "NoticeInfo"
    }

    data class FilterInfo constructor(
        val contentId: Long = 0,
        val episodeTotalCount: Int = 0,
        val sortType: HomeEpisodeViewModel.SortType = HomeEpisodeViewModel.SortType.DEFAULT,
        val showType: HomeEpisodeShowType = HomeEpisodeShowType.Grid
    ): HomeEpisodeViewData(HomeEpisodeViewHolderType.FilterInfo, 2) {

        /**
         * The key is constant, so FilterInfo rows with different sort or show types still share
         * one key.
         */
        override val dataSourceKey: String
            get() = "FilterInfo"
    }

    data class EpisodeInfo constructor(
        // renamed on the JVM so it does not clash with the base getEpisodeId(): Long
        @get:JvmName("getEpisodeId_2")
        val episodeId: String,
        val episodeImageUrl: String? = null,
        val episodeTitle: String? = null,
        val adult: Boolean = false,
        val ageLimit: Long = 0,
        val serialStartRegDate: String? = null,
        val regDate: String? = null,
        val contentId: Long = 0,
        val seasonNo: Int = 0,
        val seasonEpisodeNo: Int = 0,
        val status: EpisodeStatus = EpisodeStatus.None,
        val useType: EpisodeUseType = EpisodeUseType.NONE,
        val useTypeImageUrl: String? = null,
        val useTypeImageKey: String? = null,
        val readable: Boolean = false,
        val read: Boolean = false,
        val readProgress: Int = 0,
        val downloadStatus: EpisodeDownloadStatus = EpisodeDownloadStatus.NOT_PURCHASED,
        val downloadInfo: DownloadInfo? = null,
        val isFirstEpisode: Boolean = false,
        val readDate: Long = 0,
        val isWaitingGidamoo: Boolean = false
    ): HomeEpisodeViewData(HomeEpisodeViewHolderType.EpisodeInfo, 4) {

        /**
         * Keyed by episodeId only, so an updated copy of the same episode keeps its key.
         */
        override val dataSourceKey: String
            get() = "EpisodeInfo#$episodeId"

        /**
         * Hashes only downloadStatus, so two copies that differ in readProgress give the same
         * payload hash, while a move away from NOT_PURCHASED changes it.
         */
        override fun getPayloadHash(): Int {
            return HashCodeBuilder()
                .append(downloadStatus)
                .hashCode()
        }
    }

    data class AliveInfo constructor(
        val id: Long = 0,
        val contentId: Long = 0,
        val title: String? = null,
        val thumbnailImageUrl: String? = null,
        val gifImageUrl: String? = null,
        val aliveFileUrl: String? = null,
        val displayFileSize: String? = null,
        val fileSize: Long = 0,
        val fileVersion: Long = 0,
        val isDownload: Boolean = false,
        val downloadStatus: AliveDownloadStatus = AliveDownloadStatus.PENDING,
        val contentThumbnailUrl: String? = null
    ): HomeEpisodeViewData(HomeEpisodeViewHolderType.AliveInfo, 3) {

        /**
         * Keyed by id alone, so a change in downloadStatus or fileVersion leaves the key
         * unchanged.
         */
        override val dataSourceKey: String
            get() = "AliveInfo#$id"
    }

    data class GoTop constructor(
        val contentId: Long = 0L,
        val isVisible: Boolean = false
    ): HomeEpisodeViewData(HomeEpisodeViewHolderType.GoTop, 5) {

        /**
         * isVisible is not part of the key, so for contentId 42 both states give "GoTop#42".
         */
        override val dataSourceKey: String
            get() = "GoTop#$contentId"
    }
}
