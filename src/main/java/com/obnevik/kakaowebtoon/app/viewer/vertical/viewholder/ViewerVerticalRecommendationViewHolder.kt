/*
 * Binds the similar works row: the title goes to a text view and the works go to a horizontal
 * list. The list's adapter shares this row's weak reference to the click holder, so the row and
 * every work in it report to the same holder.
 */
package com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ScrollHelperRecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalRecommendationViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.recommendation.ViewerVerticalRecommendationAdapter
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import java.lang.ref.WeakReference

/**
 * The similar works row at an episode's end: its title and a horizontal list of the works.
 */
class ViewerVerticalRecommendationViewHolder(parent: ViewGroup, holder: ViewerVerticalClickHolder?) :
    BaseDataBindingViewHolder<ViewerVerticalRecommendationViewHolderBinding, ViewerWebtoonViewData.MostSimilarRecommendation>(
        parent, R.layout.viewer_vertical_recommendation_view_holder
    ) {

    /** Held weakly so the row never keeps the click holder alive; the layout's list is a ScrollHelperRecyclerView. */
    private val clickHolderRef = WeakReference<ViewerVerticalClickHolder>(holder)

    override fun onBind(adapter: BaseAdapter, data: ViewerWebtoonViewData.MostSimilarRecommendation, position: Int) {
        binding.recommendationTitleTextView.text = data.title
        binding.viewerVerticalRecommendationRecyclerView.run {
            // The layout manager is set on the first bind and kept when the row is bound again.
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            // A new adapter is made on every bind, holding the list weakly; null contents give an
            // empty list.
            this.adapter = ViewerVerticalRecommendationAdapter(
                WeakReference(this as ScrollHelperRecyclerView),
                data.contents.orEmpty(),
                clickHolderRef
            )
        }
    }
}
