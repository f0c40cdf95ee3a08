/*
 * Holds a downloaded episode row in the ALIVE holder type of the download detail list.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import java.util.Date
import org.apache.commons.lang.builder.HashCodeBuilder

/**
 * The key combines the current region and aliveId. For example, aliveId 7 gives "A", then the
 * region, then "/7". The same aliveId in another region gives a different key.
 */
data class MyDownloadedAliveViewData(
    val id: Long,
    val aliveId: Long,
    val contentId: Long,
    val contentTitle: String? = null,
    val title: String? = null,
    val contentImageUrl: String?,
    val serialStartDateTime: Date?,
    val expireDate: Date?,
    val episodeNumber: Int,
    val useType: EpisodeUseType = EpisodeUseType.NONE,
    val language: String? = null,
    val isAdult: Boolean = false,
    val isSelected: Boolean = false
) : MyDownloadedDetailViewData(
        MyDownloadedDetailViewHolderType.ALIVE,
        "A${KWRegion.getRegion()}/$aliveId"
) {
    /**
     * A null contentTitle becomes an empty string, so callers never see null.
     */
    override val downloadContentTitle: String get() = contentTitle ?: ""

    /**
     * Only isSelected feeds the payload hash, so toggling selection changes it but edits to other
     * fields leave it unchanged.
     */
    override fun getPayloadHash(): Int {
        return HashCodeBuilder()
            .append(isSelected)
            .hashCode()
    }
}
