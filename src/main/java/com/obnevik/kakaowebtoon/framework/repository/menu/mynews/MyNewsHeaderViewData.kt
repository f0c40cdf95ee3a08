/*
 * Header row of the news list, whose fixed id also serves as its key.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.mynews

data class MyNewsHeaderViewData (
    val id: String = "news.header.id"
) : MyNewsListViewData(MyNewsViewHolderType.HEADER) {

    override val dataSourceKey: String get() = id
}
