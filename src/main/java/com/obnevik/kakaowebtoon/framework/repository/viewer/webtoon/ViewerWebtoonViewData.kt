package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import kotlin.NoWhenBranchMatchedException

sealed class ViewerWebtoonViewData(override val viewHolderType : ViewerViewHolderType): BaseViewHolderData<ViewerViewHolderType>() {

    companion object {

        /**
         * Filled with String.format: the %d keys need an integral argument and throw
         * IllegalFormatConversionException otherwise, while %s takes any value.
         */
        const val KEY_EPISODE_INFO = "viewer:info:%d"
        const val KEY_EPISODE_THUMB_UP = "viewer:thumbup:%s"
        const val KEY_EPISODE_HISTORY = "viewer:episode:history:%d"

    }

    /**
     * Subclasses share the base class's equality rules but must still supply their own key.
     */
    abstract class NothingViewHolderViewData(vhType: ViewerViewHolderType) : ViewerWebtoonViewData(vhType) {
        abstract override val dataSourceKey: String
    }

    abstract override val dataSourceKey: String

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is ViewerWebtoonViewData -> when (other) {
                is EpisodeImage, is EpisodeAdvertisement, is BestComment, is EpisodeThumbUp, is NothingViewHolderViewData, is EpisodeVideo, is EpisodePass, is Episode, is MostSimilarRecommendation, is PageNovel,
                is Footer, is PageEndOffset, is VerticalTopOffset, is AliveInfo, is AliveData, is GoToTop, is EpisodeHistory, is EpisodeLink, is NextEpisode, is ContentInfo, is RunModeInfo, is GidamooBanner -> other == this
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return when {
            this is EpisodeImage || this is EpisodeAdvertisement || this is BestComment
                    || this is EpisodeThumbUp || this is NothingViewHolderViewData
                    || this is EpisodeVideo || this is EpisodePass || this is Episode
                    || this is MostSimilarRecommendation || this is PageNovel
                    || this is Footer || this is PageEndOffset || this is VerticalTopOffset
                    || this is AliveInfo || this is AliveData
                    || this is GoToTop || this is EpisodeHistory
                    || this is EpisodeLink || this is NextEpisode || this is ContentInfo || this is RunModeInfo -> hashCode()
            this is GidamooBanner -> hashCode() // [기다무] 기다리면 무료 배너
            else -> throw NoWhenBranchMatchedException()
        }
    }


    data class AliveInfo(
        val aliveId : Long,
        val aliveEpisodeTitle : String,
        val webtoonId : Long = 0
    ): ViewerWebtoonViewData(ViewerViewHolderType.ALIVE_INFO) {
        /**
         * Keyed only by aliveId, so two AliveInfo with the same id but different titles share one
         * key. A Long id can never read "data:…", so this never collides with AliveData keys.
         */
        override val dataSourceKey: String get() = "viewer:alive:$aliveId"
    }

    data class AliveData(
        val imageId: Int,
        val imageFilePath: String,
        val bgmFilePath: String? = null
    ): ViewerWebtoonViewData(ViewerViewHolderType.ALIVE_DATA){
        override val dataSourceKey: String get() = "viewer:alive:data:$imageId"
    }


}
