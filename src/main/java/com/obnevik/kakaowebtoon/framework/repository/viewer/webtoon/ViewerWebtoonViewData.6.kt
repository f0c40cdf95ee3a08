package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.image.GlideModelImage
import com.obnevik.kakaowebtoon.framework.repository.home.episode.EpisodeStatus

sealed class ViewerWebtoonViewData(viewHolderType: ViewerViewHolderType) : BaseViewHolderData<ViewerViewHolderType>(viewHolderType) {

    data class EpisodeImage(
        override val episodeId: Long = 0,
        override val contentId: Long = 0,
        val imageId: String,
        val imageWidth: Int = 0,
        val imageHeight: Int = 0,
        override val aid: String,
        override val zid: String,
        override val url: String
    ) : ViewerWebtoonViewData(ViewerViewHolderType.EPISODE_IMAGE),
        GlideModelImage {

        /**
         * Distinct prefixes keep image keys apart from link keys.
         */
        override val dataSourceKey get() = "viewer:image:$imageId"

        /**
         * A 720x1280 image gives "H,720:1280"; the zero defaults give "H,0:0".
         */
        val dimensionRatio: String
            get() = "H,$imageWidth:$imageHeight"
    }

    data class EpisodeLink(
        val episodeId: Long,
        val nextEpisodeId: Long = -1,
        val prevEpisodeId: Long = -1,
        val nextEpThumbnailImageUrl: String? = null,
        val nextEpTitle: String? = null,
        val nextEpUseType: EpisodeUseType? = null,
        val nextEpStatus: EpisodeStatus? = EpisodeStatus.None,
        val regDate: String? = null,
        val hasWaitForFreeTicket: Boolean = false,
        val positionInWebtoon: Int = -1,
        val totalCountInWebtoon: Int = -1,
        val isWaitingGidamoo: Boolean = false
    ) : ViewerWebtoonViewData(ViewerViewHolderType.EPISODE_INFO) {
        override val dataSourceKey get() = "viewer:episode:link:$episodeId"

        /**
         * Float division, so a total of 0 gives NaN or Infinity rather than throwing. Position 3
         * of 10 gives 0.3, and the -1/-1 defaults give 1.0.
         */
        val progress get() = positionInWebtoon.toFloat() / totalCountInWebtoon

        /**
         * Only positive ids count, so the -1 default and 0 both mean there is no linked episode.
         */
        fun hasNextEpisode() = nextEpisodeId > 0
        fun hasPrevEpisode() = prevEpisodeId > 0
    }
}
