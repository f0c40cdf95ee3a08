/*
 * Builds the view holders for the vertical episode viewer. Each view type index is turned into a
 * ViewerViewHolderType constant, and the holder for that constant is created with the
 * collaborators it needs. The recycler view and the lifecycle are kept only through weak
 * references and handed to holders as those references, so holders never keep them alive. The
 * click holder is read when a holder is created, so it must be assigned before the list starts
 * creating holders. Holders built earlier keep the value they were given, possibly null.
 */
package com.obnevik.kakaowebtoon.app.viewer.vertical

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ScrollHelperRecyclerView

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalAdEventViewHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalAdMomentViewHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalAdSpecialViewHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalBestCommentViewHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalClickHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalFooterViewHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalGidamooBannerViewHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalGoToTopViewHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalImageViewHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalLikeViewHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalNextEpisodeViewHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalNothingViewHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalPageNovelViewHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalRecommendationViewHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalTopOffsetViewHolder
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalVideoViewHolder
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerViewHolderType
import com.obnevik.kakaowebtoon.util.list.enumMap

import java.lang.ref.WeakReference

class ViewerVerticalAdapter(
    recyclerView: ScrollHelperRecyclerView,
    lifecycle: Lifecycle
) : BaseAdapter() {
    /**
     * Public so outside code can reach the recycler view. get() returns null once it has been
     * collected, and the special ad holder receives this same reference.
     */
    val recyclerViewRef = WeakReference(recyclerView)
    private val lifecycleRef = WeakReference(lifecycle)
    /**
     * Image, GIDAMOO banner, footer, top offset and fallback holders are built without it.
     */
    var clickHolder : ViewerVerticalClickHolder? = null

    /**
     * The int parameter is used as an index into the enum's constants, i.e. a constant's ordinal.
     * An index outside that range throws instead of reaching the else branch.
     */
    override fun onCreateVH(parent: ViewGroup, position: Int): BaseViewHolder<*> {
        // values() allocates a fresh array on every call, so getOrPut stores it under the enum
        // class once and later calls reuse the cached array. Example: if the index equals
        // EPISODE_VIDEO's ordinal, a video holder is built with the lifecycle reference and the
        // click holder.
        return when((enumMap.getOrPut(ViewerViewHolderType::class.java) { ViewerViewHolderType.values() } as Array<ViewerViewHolderType>)[position]) {
            ViewerViewHolderType.EPISODE_IMAGE -> ViewerVerticalImageViewHolder(parent)
            // Video and moment ad holders get the lifecycle reference, while the special ad holder
            // gets the recycler view reference instead.
            ViewerViewHolderType.EPISODE_VIDEO -> ViewerVerticalVideoViewHolder(parent, lifecycleRef, clickHolder)
            ViewerViewHolderType.EPISODE_ADVERTISEMENT_EVENT -> ViewerVerticalAdEventViewHolder(parent, clickHolder)
            ViewerViewHolderType.EPISODE_ADVERTISEMENT_SPECIAL-> ViewerVerticalAdSpecialViewHolder(parent, recyclerViewRef, clickHolder)
            ViewerViewHolderType.EPISODE_ADVERTISEMENT_MOMENT -> ViewerVerticalAdMomentViewHolder(parent, clickHolder, lifecycleRef)
            ViewerViewHolderType.GIDAMOO_BANNER -> ViewerVerticalGidamooBannerViewHolder(parent)
            ViewerViewHolderType.BEST_COMMENT -> ViewerVerticalBestCommentViewHolder(parent, clickHolder)
            ViewerViewHolderType.EPISODE_LIKE -> ViewerVerticalLikeViewHolder(parent, clickHolder)
            ViewerViewHolderType.NEXT_EPISODE -> ViewerVerticalNextEpisodeViewHolder(parent, clickHolder)
            ViewerViewHolderType.MOST_SIMILAR_RECOMMENDATION -> ViewerVerticalRecommendationViewHolder(parent, clickHolder)
            ViewerViewHolderType.PAGE_NOVEL -> ViewerVerticalPageNovelViewHolder(parent, clickHolder)
            ViewerViewHolderType.GO_TO_TOP -> ViewerVerticalGoToTopViewHolder(parent, clickHolder)
            ViewerViewHolderType.FOOTER -> ViewerVerticalFooterViewHolder(parent)
            ViewerViewHolderType.VERTICAL_TOP_OFFSET -> ViewerVerticalTopOffsetViewHolder(parent)
            else -> ViewerVerticalNothingViewHolder(parent)
        }
    }
}
