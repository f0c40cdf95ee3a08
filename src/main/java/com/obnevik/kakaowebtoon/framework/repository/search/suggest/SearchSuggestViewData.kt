/*
 * Sealed base for autocomplete rows, which default to the NORMAL view holder type and must supply
 * a dataSourceKey.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.suggest

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class SearchSuggestViewData : BaseViewHolderData<SearchAutoViewHolderType>() {

    override val viewHolderType get() = SearchAutoViewHolderType.NORMAL

    override fun equals(other: Any?): Boolean {
        if (other !is SearchSuggestViewData) return false

        // This when must cover every sealed subclass, so adding one means adding a branch here and
        // in hashCode.
        return when (other) {
            is SearchSuggestListViewData -> other == this
        }
    }

    override fun hashCode() = when (this) {
        is SearchSuggestListViewData -> hashCode()
    }

    abstract override val dataSourceKey: String

}
