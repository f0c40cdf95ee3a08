/*
 * A purchased-title list row, keyed by its id string under the TITLE type, with a payload hash
 * over title and episodeCount.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.purchased

import org.apache.commons.lang.builder.HashCodeBuilder

data class MyPurchasedTitleViewData(
    val id: Long,
    val title: String? = null,
    val episodeCount: Int = -1,
    val hasMoreData: Boolean = false

) : MyPurchasedViewData(MyPurchasedViewHolderType.TITLE, id.toString()) {

    /**
     * id and hasMoreData stay out of the hash, so only a new title or episodeCount changes it.
     */
    override fun getPayloadHash(): Int {
        return HashCodeBuilder()
            .append(title)
            .append(episodeCount)
            .hashCode()
    }
}
