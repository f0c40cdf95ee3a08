/*
 * Defines the sealed base for every menu row, which fixes its view holder type at construction and
 * makes each subclass supply a data source key. The companion holds constant ids for the header
 * and text box rows of three news sections.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class MenuViewData constructor(override val viewHolderType: MenuViewHolderType) : BaseViewHolderData<MenuViewHolderType>() {

    abstract override val dataSourceKey: String

    companion object {
        const val MY_NEWS_HEADER_ID = "my.news.header.id"
        const val MY_NEWS_TEXT_BOX_ID = "my.news.text.box.id"
        const val NOTICE_HEADER_ID = "notice.news.header.id"
        const val NOTICE_TEXT_BOX_ID = "notice.news.text.box.id"
        const val GIDAMOO_NEWS_HEADER_ID = "gidamoo.news.header.id"
        const val GIDAMOO_NEWS_TEXT_BOX_ID = "gidamoo.news.text.box.id"
    }
}
