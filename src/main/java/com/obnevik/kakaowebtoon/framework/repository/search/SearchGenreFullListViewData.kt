/*
 * A genre entry that passes the FULL holder type to its parent and is keyed by its index.
 */
package com.obnevik.kakaowebtoon.framework.repository.search

data class SearchGenreFullListViewData(
    val index: Int,
    val id: Long = 0,
    val title: String? = null,
    val imageUrl: String? = null,
    val bgImageUrl: String? = null
) : SearchGenreViewData(SearchGenreViewHolderType.FULL) {
    /**
     * The key comes from index alone, so index 3 gives "3" whatever the id or title.
     */
    override val dataSourceKey: String get() {
        return index.toString()
    }
}
