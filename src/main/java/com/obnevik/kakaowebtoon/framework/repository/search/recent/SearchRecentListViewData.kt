/*
 * One recent search entry shown as a NORMAL row, keyed by its id as text.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.recent

data class SearchRecentListViewData(
    val id: Int,
    val keyword: String,
    val searchDate: Long
) : SearchRecentViewData(SearchRecentViewHolderType.NORMAL) {
    override val dataSourceKey: String get() = id.toString()
}
