/*
 * Describes one row of the viewer's episode list as immutable data, tied to a fixed view holder
 * type and keyed by its episode id.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType

/**
 * Only the two ids are required; every other field falls back to null, false, zero or -1.
 */
data class ViewerEpisodeListViewData(
    val contentId: Long,
    val episodeId: Long,
    val episodeNumber: Int = -1,
    val isCurrentEpisode: Boolean = false,
    val title: String? = null,
    val thumbnailImage: String? = null,
    val useType: EpisodeUseType = EpisodeUseType.NONE,
    val useTypeImageUrl: String? = null,
    val displayDate: String? = null,
    val readable: Boolean = false,
    val read: Boolean = false,
    val readProgress: Float = 0.0f,
    val isDownloaded: Boolean = false,
    val regDate: String? = null,
    val isWaitingGidamoo: Boolean = false,
) : BaseViewHolderData<ViewerEpisodeListViewHolderType>() {

    override val viewHolderType: ViewerEpisodeListViewHolderType
        get() = ViewerEpisodeListViewHolderType.NORMAL
    /**
     * Built from episodeId alone, so rows with equal episodeId but different contentId share one
     * key.
     */
    override val dataSourceKey: String
        get() = episodeId.toString()
}
