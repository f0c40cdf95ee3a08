/*
 * Single header row of the news list, keyed by a fixed default id.
 */
package com.obnevik.kakaowebtoon.framework.repository.news.my

data class MyNewsHeaderViewData(
    val id: String = "news.header.id"
) : MyNewsListViewData(MyNewsViewHolderType.HEADER) {
    override val dataSourceKey: String get() = id
}
