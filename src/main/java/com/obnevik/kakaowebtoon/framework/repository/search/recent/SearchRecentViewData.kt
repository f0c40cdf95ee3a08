/*
 * Closed base type for recent-search list rows. Each subclass fixes its view holder type through
 * the constructor and supplies its own data source key.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.recent

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class SearchRecentViewData(type: SearchRecentViewHolderType) :
    BaseViewHolderData<SearchRecentViewHolderType>() {

    /**
     * The value is fixed at construction, so a row's type never changes afterwards.
     */
    override val viewHolderType: SearchRecentViewHolderType = type

    abstract override val dataSourceKey: String

    /**
     * Returns false for anything that is not a SearchRecentViewData; otherwise it branches on the
     * other object's subtype.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is SearchRecentViewData) false
        else {
            when (other) {
                is SearchRecentListViewData -> other == this
                is SearchRecentTitleViewData -> other == this
            }
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is SearchRecentListViewData -> hashCode()
            is SearchRecentTitleViewData -> hashCode()
        }
    }
}
