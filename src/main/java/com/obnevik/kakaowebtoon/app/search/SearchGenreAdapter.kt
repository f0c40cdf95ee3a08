/*
 * Builds search genre view holders by turning the integer view type into a
 * SearchGenreViewHolderType and creating the full or the normal holder, both given the same click
 * holder.
 */
package com.obnevik.kakaowebtoon.app.search

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.search.viewholder.SearchGenreFullViewHolder
import com.obnevik.kakaowebtoon.app.search.viewholder.SearchGenreViewHolder
import com.obnevik.kakaowebtoon.framework.repository.search.SearchGenreViewData
import com.obnevik.kakaowebtoon.framework.repository.search.SearchGenreViewHolderType
import com.obnevik.kakaowebtoon.util.list.enumMap

class SearchGenreAdapter(private val clickHolder: SearchGenreClickHolder) : BaseAdapter() {

    @Suppress("UNCHECKED_CAST")
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Caches the values array in the shared enumMap on first use, since values() returns a new
        // copy on every call.
        if (enumMap[SearchGenreViewHolderType::class.java] == null) {
            enumMap[SearchGenreViewHolderType::class.java] = SearchGenreViewHolderType.values()
        }
        // viewType is an index into the constants in declaration order; a value outside that range
        // throws.
        val viewHolderType = (enumMap[SearchGenreViewHolderType::class.java] as Array<SearchGenreViewHolderType>)[viewType]

        return when (viewHolderType) {
            SearchGenreViewHolderType.FULL ->
                SearchGenreFullViewHolder(parent, clickHolder)
            SearchGenreViewHolderType.NORMAL ->
                SearchGenreViewHolder(parent, clickHolder)
        }
    }
}
