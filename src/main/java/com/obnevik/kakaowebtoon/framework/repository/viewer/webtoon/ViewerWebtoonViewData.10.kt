package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.repository.home.episode.EpisodeStatus

// View data for the rows of the webtoon viewer, keyed by their view holder type.
sealed class ViewerWebtoonViewData(
    private val vhType: ViewerViewHolderType
) : BaseViewHolderData<ViewerViewHolderType>() {

    abstract class NothingViewHolderViewData(
        vhType: ViewerViewHolderType
    ) : ViewerWebtoonViewData(vhType) {
        /**
         * Each subclass must supply its own key.
         */
        abstract override val dataSourceKey: String
    }

    data class NextEpisode(
        val episodeId: Long,
        val nextEpisodeId: Long = -1L,
        val nextEpThumbnailImageUrl: String? = null,
        val nextEpTitle: String? = null,
        val nextEpUseType: EpisodeUseType? = null,
        val nextEpStatus: EpisodeStatus? = EpisodeStatus.None,
        val regDate: String? = null,
        val hasWaitForFreeTicket: Boolean = false,
        val isWaitingGidamoo: Boolean = false
    ) : ViewerWebtoonViewData(ViewerViewHolderType.NEXT_EPISODE) {
        /**
         * True only for a GIDAMOO episode that is not already being waited on, so a waiting
         * episode reports none of these four flags as true.
         */
        val isGidamoo: Boolean = nextEpUseType == EpisodeUseType.GIDAMOO && !isWaitingGidamoo
        val isFree: Boolean = nextEpUseType == EpisodeUseType.FREE
        val isRental: Boolean = nextEpUseType == EpisodeUseType.RENTAL
        val isPossession: Boolean = nextEpUseType == EpisodeUseType.POSSESSION
        /**
         * Null and empty both count as no date.
         */
        val hasRegDate: Boolean = !regDate.isNullOrEmpty()

        /**
         * Keyed by the current episodeId, not nextEpisodeId, so there is one next-episode row per
         * episode whether or not the next one is known.
         */
        override val dataSourceKey: String get() = "viewer:episode:next:ep:${episodeId}"
    }

    data class PageEnd(
        val episodeId: Long = -1,
        val contentId: Long = -1,
        val viewerType: ViewerType = ViewerType.UNKNOWN
    ) : NothingViewHolderViewData(ViewerViewHolderType.PAGE_END) {
        override val dataSourceKey: String get() = "viewer:page:end:${episodeId}"
    }

    data class PageEndAdvertisementEvent(
        val episodeId: Long = -1,
        val contentId: Long = -1,
        val viewerType: ViewerType = ViewerType.UNKNOWN
    ) : NothingViewHolderViewData(ViewerViewHolderType.PAGE_END_ADVERTISEMENT_EVENT) {
        /**
         * The extra ":event" segment keeps this key apart from PageEnd's key for the same episode.
         */
        override val dataSourceKey: String get() = "viewer:page:end:event:${episodeId}"
    }

    data class PageEndOffset(
        val id: String
    ) : ViewerWebtoonViewData(ViewerViewHolderType.PAGE_END_OFFSET) {
        override val dataSourceKey: String get() = "viewer:page:offset:$id"
    }
}
