/*
 * Menu list row for one news item, built with the MY_NEWS holder type and keyed by its raw id.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsViewData
import org.apache.commons.lang.builder.HashCodeBuilder

data class MenuMyNewsViewData(
    val id: String,
    val title: String? = null,
    val type: MyNewsViewData.NewsType = MyNewsViewData.NewsType.NONE,
    val desc: String? = null,
    val receivedDateTime: String? = null,
    val expireDateTime:String? = null,
    val isNew: Boolean = false,
    val thumbnailUrl: String? = null,
    val isCircle: Boolean = false,
    val landingUrl: String? = null
) : MenuViewData(MenuViewHolderType.MY_NEWS) {
    override val dataSourceKey: String get() = id

    /**
     * The hash is built from isNew and id only, so a change to the title, desc, dates or URLs
     * leaves it the same.
     */
    override fun getPayloadHash(): Int {
        return HashCodeBuilder()
            .append(isNew)
            .append(id)
            .hashCode()
    }
}
