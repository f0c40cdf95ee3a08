/*
 * Adapter for the recommend list that creates a RecommendItemViewHolder for its one holder type,
 * handing it the lifecycle reference and whatever recommendClickHolder is set at creation time.
 * The RecyclerView and Lifecycle are held only through weak references.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendViewHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import java.lang.ref.WeakReference

class MainRecommendAdapter(recyclerView: RecyclerView, lifecycle: Lifecycle) : BaseAdapter() {
    private val recyclerViewRef = WeakReference(recyclerView)
    private var lifecycleRef = WeakReference(lifecycle)
    var promotionDelay = 2000L
    var recommendClickHolder: RecommendClickHolder? = null

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (getEnumValues<MainRecommendViewHolderType>()[viewType]) {
            MainRecommendViewHolderType.RecommendData -> RecommendItemViewHolder(parent, lifecycleRef, recommendClickHolder)
        }
    }

    /**
     * Returns 1 when the first attached child's layout position is past the given position, 2
     * otherwise, and 0 once the RecyclerView has been collected. For example, with the first child
     * at 5, position 3 gives 1 and position 5 or 7 gives 2.
     */
    override fun getAttachedState(position: Int): Int {
        recyclerViewRef.get()?.let {
            val pos = it.getChildLayoutPosition(it.getChildAt(0))
            return if (pos > position) 1 else 2
        }
        return 0
    }

    /**
     * Passes the same offset to both background views of the holder.
     */
    fun applyOffset(holder: RecommendItemViewHolder, offset: Float) {
        val binding = holder.binding
        binding.leftBgView.setAnimateOffset(offset)
        binding.rightBgView.setAnimateOffset(offset)
    }
}
