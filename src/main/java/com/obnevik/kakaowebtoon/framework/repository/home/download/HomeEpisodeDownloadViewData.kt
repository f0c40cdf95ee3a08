/*
 * Models the rows of a download list as a sealed set of three row types. Each row is tied to a
 * fixed view-holder type and has a string key made of a type prefix plus its id. Episode and alive
 * rows also carry a download status and progress. For those two rows, the payload hash is built
 * from those two fields alone.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.download

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.repository.home.episode.EpisodeStatus

import org.apache.commons.lang.builder.HashCodeBuilder

/**
 * Each subclass passes its own HomeEpisodeDownloadViewHolderType constant, so the view-holder type
 * is set by which subclass is built, not by any field.
 */
sealed class HomeEpisodeDownloadViewData(
    override val viewHolderType: HomeEpisodeDownloadViewHolderType
) : BaseViewHolderData<HomeEpisodeDownloadViewHolderType>()  {

    data class TopInfo(
        val id: Long = -1
    ) : HomeEpisodeDownloadViewData(HomeEpisodeDownloadViewHolderType.TopInfo) {
        /**
         * With the default id of -1, the key is "TopInfo#-1".
         */
        override val dataSourceKey: String get() = "TopInfo#" + id
    }

    data class EpisodeInfo(
        val episodeId: String,
        val episodeImageUrl: String? = null,
        val episodeTitle: String? = null,
        val regDate: String? = null,
        val contentId: Long = 0,
        val adult: Boolean = false,
        val seasonNo: Int = 0,
        val seasonEpisodeNo: Int = 0,
        val status: EpisodeStatus = EpisodeStatus.None,
        val useType: EpisodeUseType = EpisodeUseType.NONE,
        val useTypeImageKey: String? = null,
        val readable: Boolean = false,
        val read: Boolean = false,
        val downloadProgress: Float = 0f,
        val downloadStatus: EpisodeDownloadStatus = EpisodeDownloadStatus.NOT_PURCHASED,
        val downloadInfo: DownloadInfo? = null
    ) : HomeEpisodeDownloadViewData(HomeEpisodeDownloadViewHolderType.EpisodeInfo) {
        /**
         * The key depends only on episodeId, so two episodes with equal ids share a key even when
         * their other fields differ.
         */
        override val dataSourceKey: String get() = "EpisodeInfo#" + episodeId

        /**
         * Only downloadStatus and then downloadProgress feed this hash. A change to title, image,
         * read flags or season fields leaves it the same, while progress moving from 0.5f to 0.6f
         * changes it.
         */
        override fun getPayloadHash(): Int {
            return HashCodeBuilder()
                .append(downloadStatus)
                .append(downloadProgress)
                .hashCode()
        }
    }

    data class AliveInfo(
        val id: Long = 0,
        val contentId: Long,
        val title: String? = null,
        val thumbnailImageUrl: String? = null,
        val gifImageUrl: String? = null,
        val aliveFileUrl: String? = null,
        val displayFileSize: String? = null,
        val fileSize: Long = 0,
        val fileVersion: Long = 0,
        val downloadProgress: Float = 0f,
        val downloadStatus: EpisodeDownloadStatus = EpisodeDownloadStatus.NOT_PURCHASED,
        val downloadInfo: DownloadInfo? = null
    )  : HomeEpisodeDownloadViewData(HomeEpisodeDownloadViewHolderType.AliveInfo) {
        /**
         * The key uses id, not contentId. With the default id of 0 the key is "AliveInfo#0".
         */
        override val dataSourceKey: String get() = DATA_SOURCE_KEY_STR + id

        companion object {
            /**
             * Being const and public, the key prefix can be read outside the class without an
             * instance.
             */
            const val DATA_SOURCE_KEY_STR = "AliveInfo#"
        }

        /**
         * This hash uses the same two fields, in the same order, as the one in EpisodeInfo.
         */
        override fun getPayloadHash(): Int {
            return HashCodeBuilder()
                .append(downloadStatus)
                .append(downloadProgress)
                .hashCode()
        }
    }

    /**
     * Declared abstract, so every subclass must supply its own key.
     */
    abstract override val dataSourceKey: String

    override fun equals(other: Any?): Boolean {
        if (other !is HomeEpisodeDownloadViewData) return false
        return when (other) {
            is EpisodeInfo -> other == this
            is AliveInfo -> other == this
            is TopInfo -> other == this
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is EpisodeInfo -> hashCode()
            is AliveInfo -> hashCode()
            is TopInfo -> hashCode()
        }
    }
}
