package com.obnevik.kakaowebtoon.framework.repository.search.recent

data class SearchRecentListViewData(
    val id: Int,
    val keyword: String,
    val searchDate: Long
) : SearchRecentViewData(SearchRecentViewHolderType.NORMAL) {
    /**
     * Keyed by row id alone, so two entries with the same keyword stay distinct.
     */
    override fun getDataSourceKey(): String = id.toString()
}
