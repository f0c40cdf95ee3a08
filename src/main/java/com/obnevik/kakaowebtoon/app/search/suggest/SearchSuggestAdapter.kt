/*
 * Supplies the search suggestion list with rows: every view type gets a SearchSuggestViewholder
 * sharing the one click holder passed in, so all rows report taps to the same handler.
 */
package com.obnevik.kakaowebtoon.app.search.suggest

import android.view.ViewGroup

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.search.SearchSuggestClickHolder
import com.obnevik.kakaowebtoon.app.search.suggest.viewholder.SearchSuggestViewholder

class SearchSuggestAdapter(private val clickHolder: SearchSuggestClickHolder) : BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return SearchSuggestViewholder(parent, clickHolder)
    }
}
