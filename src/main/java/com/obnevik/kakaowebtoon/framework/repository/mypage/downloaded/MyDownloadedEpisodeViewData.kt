/*
 * Carries one downloaded episode's display data as an EPISODE row of the downloaded detail list.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType

import org.apache.commons.lang.builder.HashCodeBuilder

/**
 * The parent key is "E", the current region, a slash and the episode id, so the same episode id
 * gives distinct keys in different regions.
 */
data class MyDownloadedEpisodeViewData(
    val id: Long,
    val episodeId: Long,
    val contentId: Long,
    val title: String? = null,
    val contentTitle: String? = null,
    val contentImageUrl: String? = null,
    val episodeNumber: Int = -1,
    val useType: EpisodeUseType = EpisodeUseType.NONE,
    val language: String? = null,
    val isAdult: Boolean = false,
    val isSelected: Boolean = false,
    val isExpired: Boolean = false,
    val descriptionDate: String?,
    val descriptionDateColor: Int,
) : MyDownloadedDetailViewData(
    MyDownloadedDetailViewHolderType.EPISODE,
    "E${KWRegion.region}/$episodeId") {

    /**
     * A missing content title yields an empty string rather than null.
     */
    override val downloadContentTitle: String get() = contentTitle ?: ""

    override fun getPayloadHash(): Int {
        // Only episodeId and isSelected feed this hash, so toggling selection changes it while
        // changes to other fields do not.
        return HashCodeBuilder().append(episodeId).append(isSelected).hashCode()
    }
}
