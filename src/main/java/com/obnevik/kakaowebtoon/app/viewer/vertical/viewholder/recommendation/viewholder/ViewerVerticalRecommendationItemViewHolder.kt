/*
 * Binds one recommendation into the shared horizontal content item layout and forwards clicks and
 * impressions to the viewer's click holder. The generic onBind casts the data and delegates to the
 * typed overload. That overload stores the item so that onViewAttachedToWindow can report an
 * impression for whatever was bound last.
 */
package com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.recommendation.viewholder

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.databinding.CommonContentHorizontalItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalClickHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.recommendation.ViewerVerticalRecommendationAdapter
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentHorizontalItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

import java.lang.ref.WeakReference

class ViewerVerticalRecommendationItemViewHolder(
    val parent: ViewGroup,
    private val clickHolderRef: WeakReference<ViewerVerticalClickHolder>
) : CommonContentHorizontalItemViewHolder(parent) {

    /** The item last bound, reported on attach. */
    private var content: ViewerWebtoonViewData.MostSimilarRecommendation.Content? = null

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        // A non-Content item throws ClassCastException here, since this cast is unchecked.
        onBind(adapter, data as ViewerWebtoonViewData.MostSimilarRecommendation.Content, position)
    }

    fun onBind(adapter: BaseAdapter, data: ViewerWebtoonViewData.MostSimilarRecommendation.Content, position: Int) {
        // When the adapter is of another type, binding is skipped entirely and the stored content
        // and click listener stay as they were.
        val verticalRecommendationAdapter = adapter as? ViewerVerticalRecommendationAdapter ?: return
        content = data
        (binding as CommonContentHorizontalItemViewHolderBinding).contentContainerLayout.run {
            // The weak reference may yield null here if the recycler view has been collected.
            bindData(verticalRecommendationAdapter.recyclerViewRef.get(), position, data, false)

            binding.root.setOnClickListener {
                // Clicks are dropped silently once the click holder has been collected.
                clickHolderRef.get()?.recommendClick(data)
            }
        }
    }

    override fun onViewAttachedToWindow() {
        // Nothing is reported if the holder is attached before its first bind.
        content?.let { data ->
            clickHolderRef.get()?.onRecommendViewImp(data)
        }
    }
}
