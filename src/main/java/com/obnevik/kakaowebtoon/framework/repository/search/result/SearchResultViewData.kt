/*
 * Sealed base for search result rows, where each subclass passes in its view holder type and must
 * supply a dataSourceKey.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.result

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class SearchResultViewData(override val viewHolderType: SearchResultViewHolderType) : BaseViewHolderData<SearchResultViewHolderType>() {
    override fun equals(other: Any?): Boolean {
        if (other !is SearchResultViewData) return false

        // This when must cover every sealed subclass, so a new subclass needs a branch here and in
        // hashCode.
        return when (other) {
            is SearchResultListViewData -> other == this
        }
    }

    override fun hashCode() = when (this) {
        is SearchResultListViewData -> hashCode()
    }

    abstract override val dataSourceKey: String
}
