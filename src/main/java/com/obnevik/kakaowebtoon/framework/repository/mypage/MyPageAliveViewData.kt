/*
 * Holds the fields of one alive entry on MyPage and passes the parent the ALIVE view holder type
 * and a key such as "A<region>/42" for aliveId 42. Only the selection and edit-mode flags feed the
 * payload hash.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.constants.UseType
import java.util.Date
import org.apache.commons.lang.builder.HashCodeBuilder

/**
 * MyPage list item for an alive entry, keyed by region and alive id.
 */
data class MyPageAliveViewData(
        val id: Long,
        val aliveId: Long,
        val contentId: Long,
        val title: String? = null,
        val contentImageUrl: String?,
        val purchasedDateTime: Date?,
        val serialStartDateTime: Date?,
        val expireDate: Date?,
        val episodeNumber: Int,
        val useType: UseType = UseType.NONE,
        val useTypeImageUrl: String? = null,
        val language: String? = null,
        val isAdult: Boolean = false,
        val isSelected: Boolean = false,
        val isEditMode: Boolean = false) : MyPageListViewData(MyPageViewHolderType.ALIVE, "A${KWRegion.region}/$aliveId") {


    /**
     * Fields other than isSelected and isEditMode never change this value, so two items differing
     * only in title or dates hash alike.
     */
    override fun getPayloadHash(): Int {
        // The append order is part of the result; swapping the two appends changes the hash.
        return HashCodeBuilder()
                .append(isSelected)
                .append(isEditMode)
                .hashCode()
    }
}
