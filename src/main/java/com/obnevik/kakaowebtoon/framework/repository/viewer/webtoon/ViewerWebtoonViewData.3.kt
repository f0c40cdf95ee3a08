package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.serverapi.data.common.Badge
import com.obnevik.kakaowebtoon.serverapi.data.common.Statistics
import java.util.Date

/**
 * Each subclass fixes its view holder type in its supertype call, so the type follows from the
 * subclass and callers never pass it.
 */
sealed class ViewerWebtoonViewData(viewHolderType: ViewerViewHolderType) :
    BaseViewHolderData<ViewerViewHolderType>(viewHolderType) {

    /**
     * Only episodeId, contentId and language must be given, and language may be null. Unset
     * numbering fields default to -1, grades to 0. This class keeps the base getDataSourceKey.
     */
    data class Episode(
        val episodeId: Long,
        val episodeNo: Int = -1,
        val episodeTitle: String? = null,
        val seoId: String? = null,
        val contentId: Long,
        val contentTitle: String? = null,
        val contentAgeGrade: Int = 0,
        val seasonNo: Int = -1,
        val seasonEpisodeNo: Int = -1,
        val language: String?,
        val ageGrade: Int = 0,
        val adult: Boolean = false,
        val bgmUrl: String? = null,
        val currentViewerType: ViewerType = ViewerType.UNKNOWN,
        val originViewerType: ViewerType = ViewerType.UNKNOWN,
        val canScrollViewer: Boolean = false,
        val canPageViewer: Boolean = false,
        val isPageReverse: Boolean = false,
        val selling: Boolean = false,
        val readable: Boolean = false,
        val useType: EpisodeUseType = EpisodeUseType.NONE,
        val serialStartDateTime: String? = null,
        val useEndDateTime: String? = null,

        val alreadyPass: Boolean = false,
        val downloadDate: Date? = null,
        val gidamooPlusBadge: List<BadgeType>? = null,
        val isGidamooPlus: Boolean = false,
        val gidamooInterval: Int = 0
    ) : ViewerWebtoonViewData(ViewerViewHolderType.EPISODE_INFO)

    /**
     * Every field must be passed, though most of them may be null.
     */
    data class ContentInfo(
        val backgroundColor: Int,
        val backgroundImage: String?,
        val badges: List<Badge>?,
        val contentId: Long,
        val seoId: String?,
        val featuredCharacterImageA: String?,
        val featuredCharacterImageB: String?,
        val statistics: Statistics?,
        val title: String?,
        val titleImageB: String?
    ) : ViewerWebtoonViewData(ViewerViewHolderType.CONTENT_INFO){
        // The key uses only contentId, so two items for the same content share a key even if their
        // titles or images differ. For example, contentId 42 gives "viewer:content:42".
        override val dataSourceKey: String get() = "viewer:content:$contentId"
    }
}
