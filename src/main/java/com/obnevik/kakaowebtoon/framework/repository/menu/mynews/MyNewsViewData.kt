/*
 * Holds one normal-type entry of the my-news list, with nullable display fields and a news type
 * that defaults to NONE. Its key comes from the id, and its payload hash from the id and the new
 * flag.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.mynews

import org.apache.commons.lang.builder.HashCodeBuilder

data class MyNewsViewData(
    val id: String,
    val title: String? = null,
    val type: NewsType = NewsType.NONE,
    val desc: String? = null,
    val receivedDateTime: String? = null,
    val expireDateTime: String? = null,
    val isNew: Boolean = false,
    val thumbnailUrl: String? = null,
    val isCircle: Boolean = false,
    val landingUrl: String? = null
) : MyNewsListViewData(MyNewsViewHolderType.NORMAL) {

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

    /**
     * The id alone is the key, so two entries with equal ids share a key.
     */
    override val dataSourceKey: String get() {
        return this.id
    }

    /**
     * Only isNew and id feed this hash, so changes to the title, dates or URLs leave it the same,
     * while flipping isNew alone changes it.
     */
    override fun getPayloadHash(): Int {
        return HashCodeBuilder().append(isNew).append(this.id).hashCode()
    }
}
