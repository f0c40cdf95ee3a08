/*
 * Holds the title row of the My Page list, keyed by its id.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage

import org.apache.commons.lang.builder.HashCodeBuilder

data class MyPageTitleViewData(
    val id: Long,
    val title: String? = null,
    val contentCount: Int = -1,
    val episodeCount: Int = -1,
    val updateCount: Int = -1,
    val userNickName: String? = null,
    val contentTitle: String? = null,
    val genre: String? = null,
    val hasMoreData: Boolean = false,
) : MyPageListViewData(MyPageViewHolderType.TITLE, id.toString()) {
    /**
     * Only the title and the three counts feed this hash. Changes to the nickname, content title,
     * genre or hasMoreData leave it unchanged.
     */
    override fun getPayloadHash(): Int {
        return HashCodeBuilder().append(title).append(episodeCount).append(contentCount).append(updateCount).hashCode()
    }
}
