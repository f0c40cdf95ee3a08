/*
 * Builds the view holders for the recent-search list. Each view type integer is turned into a
 * SearchRecentViewHolderType constant, and each constant gets its own holder class. Only the
 * normal rows receive the click holder; title rows get none.
 */
package com.obnevik.kakaowebtoon.app.search.recent

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.search.SearchRecentClickHolder
import com.obnevik.kakaowebtoon.app.search.recent.viewholder.SearchRecentTitleViewHolder
import com.obnevik.kakaowebtoon.app.search.recent.viewholder.SearchRecentViewHolder
import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentViewHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class SearchRecentAdapter(private val clickHolder: SearchRecentClickHolder) : BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType is used as an index into the enum's constants, so each item's reported view
        // type must be a valid ordinal. The when must be exhaustive to compile, so a new constant
        // needs a branch here.
        return when (getEnumValues<SearchRecentViewHolderType>()[viewType]) {
            SearchRecentViewHolderType.NORMAL -> SearchRecentViewHolder(parent, clickHolder)
            SearchRecentViewHolderType.TITLE -> SearchRecentTitleViewHolder(parent)
        }
    }
}
