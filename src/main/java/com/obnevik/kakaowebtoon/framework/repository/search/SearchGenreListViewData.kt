/*
 * One entry in the search genre list, whose index also serves as its cache key.
 */
package com.obnevik.kakaowebtoon.framework.repository.search

/**
 * An isFullType value of true gives the FULL holder type, and false gives NORMAL.
 */
data class SearchGenreListViewData(
    val index: Int,
    val id: Long = 0L,
    val title: String? = null,
    val imageUrl: String? = null,
    val bgImageUrl: String? = null,
    val isFullType: Boolean
) : SearchGenreViewData(if (isFullType) SearchGenreViewHolderType.FULL else SearchGenreViewHolderType.NORMAL) {
    override val dataSourceKey: String get() = index.toString()
}
