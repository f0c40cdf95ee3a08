/*
 * Holds the display fields of one episode row in the my-page list, such as the purchase,
 * serial-start and expiry dates, the use type and the selection state. The parent receives EPISODE
 * as the row type and a key made from the region and the episode id, so region R with episode 42
 * gives the key "ER/42".
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.UseType
import java.util.Date
import org.apache.commons.lang.builder.HashCodeBuilder

data class MyPageEpisodeViewData(
    val id: Long,
    val episodeId: Long,
    val contentId: Long,
    val title: String? = null,
    val contentImageUrl: String?,
    val purchasedDateTime: Date?,
    val serialStartDateTime: Date?,
    val expireDate: Date?,
    val episodeNumber: Int,
    val useType: UseType = UseType.NONE,
    val useTypeImageUrl: String? = null,
    val ticketType: String? = null,
    val language: String? = null,
    val isAdult: Boolean = false,
    val isSelected: Boolean = false,
    val isEditMode: Boolean = false
) : MyPageListViewData(
        MyPageViewHolderType.EPISODE,
        "E${KWRegion.region}/${episodeId}"
    ) {
    /**
     * Only isSelected and isEditMode feed this hash, so toggling selection or edit mode changes
     * it, while edits to the title, dates or images do not.
     */
    override fun getPayloadHash(): Int {
        return HashCodeBuilder()
            .append(isSelected)
            .append(isEditMode)
            .hashCode()
    }
}
