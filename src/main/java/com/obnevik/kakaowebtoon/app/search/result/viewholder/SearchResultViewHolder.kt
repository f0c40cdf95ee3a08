/*
 * Binds one search-result row by reusing the common wide content holder. The generic onBind
 * narrows the data, then the typed overload takes the RecyclerView from the owning adapter. It
 * hands drawing over to bindData and sets a row click that reports the item and its position.
 */
package com.obnevik.kakaowebtoon.app.search.result.viewholder

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.search.SearchResultClickHolder
import com.obnevik.kakaowebtoon.app.search.result.SearchResultAdapter
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentWideItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultListViewData
import java.lang.ref.WeakReference

class SearchResultViewHolder(
    parent: ViewGroup,
    lifecycleRef:WeakReference<Lifecycle>,
    private val clickHolder: SearchResultClickHolder
) : CommonContentWideItemViewHolder(parent, lifecycleRef) {
    /**
     * The cast is unchecked, so data that is not SearchResultListViewData throws
     * ClassCastException.
     */
    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        onBind(adapter, data as SearchResultListViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: SearchResultListViewData, position: Int) {
        // Assumes this holder is only used by SearchResultAdapter. The RecyclerView reference may
        // already be null and is passed on as it is.
        val contentAdapter = adapter as SearchResultAdapter
        val binding = binding as CommonContentWideItemViewHolderBinding
        bindData(binding.contentContainerLayout, contentAdapter.recyclerViewRef.get(), position, data)
        // The listener is replaced on each bind, so it captures the current data and position.
        // That position goes stale if rows move without rebinding.
        binding.root.setOnClickListener {
            clickHolder.itemClick(data, position)
        }
    }
}
