/*
 * Header row of the recent-search list, typed TITLE and keyed by its id.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.recent

data class SearchRecentTitleViewData(
    val id: Int
) : SearchRecentViewData(SearchRecentViewHolderType.TITLE) {
    override val dataSourceKey: String get() = id.toString()
}
