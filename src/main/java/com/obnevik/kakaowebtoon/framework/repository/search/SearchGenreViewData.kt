/*
 * Base for every search genre item, carrying its holder type. Its equals and hashCode both defer
 * to the concrete subtype, so equality follows that subtype's own fields.
 */
package com.obnevik.kakaowebtoon.framework.repository.search

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class SearchGenreViewData(override val viewHolderType: SearchGenreViewHolderType) : BaseViewHolderData<SearchGenreViewHolderType>() {
    /**
     * A non-genre object is never equal. For a genre item, the result is the other object's own
     * equals applied to this one.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is SearchGenreViewData -> {
            when (other) {
                is SearchGenreListViewData -> other == this
                is SearchGenreFullListViewData -> other == this
            }
        }
        else -> false
    }

    override fun hashCode(): Int = when (this) {
        is SearchGenreListViewData -> this.hashCode()
        is SearchGenreFullListViewData -> this.hashCode()
    }
}
