/*
 * Supplies a fixed list of similar-work recommendations to a horizontal list inside the vertical
 * viewer. The list is submitted once at construction, and each row is an item view holder sharing
 * the click holder reference. While binding, the holder reads the recycler view reference back off
 * this adapter.
 */
package com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.recommendation

import android.view.ViewGroup

import androidx.recyclerview.widget.ScrollHelperRecyclerView

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalClickHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.recommendation.viewholder.ViewerVerticalRecommendationItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

import java.lang.ref.WeakReference

class ViewerVerticalRecommendationAdapter(
    val recyclerViewRef: WeakReference<ScrollHelperRecyclerView>,
    val list: List<ViewerWebtoonViewData.MostSimilarRecommendation.Content>,
    private val clickHolderRef: WeakReference<ViewerVerticalClickHolder>
) : BaseAdapter() {
    init {
        submitList(list)
    }

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Every view type gets the same holder kind, so viewType is ignored.
        return ViewerVerticalRecommendationItemViewHolder(parent, clickHolderRef)
    }
}
