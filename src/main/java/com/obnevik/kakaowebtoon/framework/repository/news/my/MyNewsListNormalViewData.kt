/*
 * One news entry in the list, carrying its display text, dates, thumbnail, landing link and a
 * paging cursor. Its key is the id, and its payload hash depends only on the new flag and the id.
 */
package com.obnevik.kakaowebtoon.framework.repository.news.my

import org.apache.commons.lang.builder.HashCodeBuilder

data class MyNewsListNormalViewData(
    val id: String,
    val title: String? = null,
    val type: NewsType = NewsType.NONE,
    val desc: String? = null,
    val receivedDateTime: String? = null,
    val expireDateTime: String? = null,
    val isNew: Boolean = false,
    val thumbnailUrl: String? = null,
    val isCircle: Boolean = false,
    val landingUrl: String? = null,
    val cursor: String? = null
) : MyNewsListViewData(MyNewsViewHolderType.NORMAL) {

    override val dataSourceKey: String get() = id
    /**
     * Only isNew and id feed the hash, so a change to title, desc, dates or URLs leaves the
     * payload hash unchanged.
     */
    override fun getPayloadHash(): Int {
        return HashCodeBuilder()
            .append(isNew)
            .append(id)
            .hashCode()
    }

    /**
     * NONE is the default when no news type is given.
     */
    enum class NewsType {
        TICKET_EXPIRATION,
        LUCKY_DRAW,
        INVITATION,
        CASH,
        EVENT,
        CASH_EXPIRATION,
        EVENT_WIN,
        GIFT_TICKET,
        NONE
    }
}
