/*
 * Supplies list rows for the special screen by creating a SpecialItemViewHolder for each row.
 * Every holder gets the same weak references to the lifecycle and the scroll-helper RecyclerView,
 * so holders do not keep either one alive.
 */
package com.obnevik.kakaowebtoon.app.main.spacial

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ScrollHelperRecyclerView
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import java.lang.ref.WeakReference

class MainSpecialAdapter(
    val clickHolder: SpecialBgImageClickHolder,
    lifecycle: Lifecycle,
    scrollHelperRecyclerView: ScrollHelperRecyclerView
) : BaseAdapter() {

    private val recyclerViewRef = WeakReference(scrollHelperRecyclerView)
    private var lifecycleRef = WeakReference(lifecycle)

    /**
     * viewType is ignored, so every row uses the same holder class.
     */
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return SpecialItemViewHolder(
            parent,
            lifecycleRef,
            recyclerViewRef
        )
    }
}
