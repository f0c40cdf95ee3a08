package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import java.util.ArrayList

/**
 * Each subtype's key begins with a distinct prefix, so keys from different subtypes never match,
 * even for equal ids.
 */
sealed class ViewerWebtoonViewData(type: ViewerViewHolderType) :
    BaseViewHolderData<ViewerViewHolderType>(type) {

    data class PageNovel(
        val title: String? = null,
        val contentTitle: String? = null,
        val id: Long = 0L,
        val titleReplaceForm: String = "{CONTENT_TITLE}",
        val titleImage: String? = null,
        val thumbnailImage: String? = null,
        val isServiceVisible:Boolean = false,
        val isConnectVisible: Boolean = false,
        val linkUrl: String? = null,
        val backgroundColor: Int = Color.BLACK
    ) : ViewerWebtoonViewData(ViewerViewHolderType.PAGE_NOVEL) {
        /**
         * A PageNovel left at the default id of 0 gets "viewer:page:novel:0".
         */
        override val dataSourceKey: String get() {
            return "viewer:page:novel:$id"
        }
    }

    data class RunModeInfo(
        val contentId: Long,
        val viewerType: ViewerType,
        val episodeInfos: ArrayList<RunModeEpisodeInfo>,
        val nextEpisodeId: Long = -1L,
        val prevEpisodeId: Long = -1L
    ) : ViewerWebtoonViewData(ViewerViewHolderType.EPISODE_INFO) {
        /**
         * Only contentId goes into the key, so instances with different episodes or neighbour ids
         * share one key.
         */
        override val dataSourceKey: String get() {
            return "viewer:runmode:$contentId"
        }
    }

    data class VerticalTopOffset(val id: String) : ViewerWebtoonViewData(ViewerViewHolderType.VERTICAL_TOP_OFFSET) {
        override val dataSourceKey: String get() {
            return "viewer:vertical:offset:$id"
        }
    }
}
