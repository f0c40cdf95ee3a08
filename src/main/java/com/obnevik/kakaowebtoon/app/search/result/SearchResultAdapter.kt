/*
 * Supplies rows for the search results. Every view type maps to a SearchResultViewHolder, which
 * receives the adapter's weak lifecycle reference and click holder. During binding, the holder
 * reads the RecyclerView back through recyclerViewRef. Both references are weak, so either get()
 * can return null once its target has been collected.
 */
package com.obnevik.kakaowebtoon.app.search.result

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.search.SearchResultClickHolder
import com.obnevik.kakaowebtoon.app.search.result.viewholder.SearchResultViewHolder
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultViewData
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultViewHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import java.lang.ref.WeakReference

class SearchResultAdapter(recyclerView: RecyclerView, lifecycle: Lifecycle, private val clickHolder: SearchResultClickHolder) : BaseAdapter() {
    val recyclerViewRef = WeakReference(recyclerView)
    val lifecycleRef = WeakReference(lifecycle)
    /**
     * Narrows the base item type with an unchecked cast. An item that is not SearchResultViewData
     * throws ClassCastException.
     */
    override fun getItem(position: Int): SearchResultViewData {
        return super.getItem(position) as SearchResultViewData
    }

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // The when must be exhaustive to compile, so NORMAL is the enum's only constant. Adding
        // another constant needs a new branch here.
        return when (getEnumValues<SearchResultViewHolderType>()[viewType]) {
            SearchResultViewHolderType.NORMAL -> SearchResultViewHolder(parent, lifecycleRef, clickHolder)
        }
    }
}
