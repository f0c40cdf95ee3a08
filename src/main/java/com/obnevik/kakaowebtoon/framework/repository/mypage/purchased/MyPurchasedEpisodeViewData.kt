/*
 * Holds one purchased-episode row: ids, title, thumbnail, and the date label and colour chosen by
 * the remote data source. Its dataSourceKey is built from the region and episodeId. So two
 * purchases of the same episode in one region share a key, while id stays distinct.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.purchased

import androidx.annotation.ColorInt
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import org.apache.commons.lang.builder.HashCodeBuilder

data class MyPurchasedEpisodeViewData(
        val id: Long,
        val episodeId: Long,
        val contentId: Long,
        val title: String? = null,
        val contentImageUrl: String? = null,
        val descriptionDate: String,
        @ColorInt val descriptionDateColor: Int = -1,
        val isExpired: Boolean = false,
        val useType: EpisodeUseType = EpisodeUseType.NONE,
        val isAdult: Boolean = false
):MyPurchasedDetailViewData(viewHolderType = MyPurchasedDetailViewHolderType.EPISODE, dataSourceKeyStr="E${KWRegion.getRegion()}/${episodeId}") {

    /**
     * Only displayed fields are hashed; id, episodeId and contentId are left out, so rows
     * differing only in those give the same payload hash.
     */
    override fun getPayloadHash(): Int {
        return HashCodeBuilder().append(title).append(contentImageUrl).append(descriptionDate).append(descriptionDateColor).append(isExpired).append(useType).append(isAdult).toHashCode()
    }
}
