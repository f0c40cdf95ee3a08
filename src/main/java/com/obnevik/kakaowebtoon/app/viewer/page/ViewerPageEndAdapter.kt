/*
 * Creates view holders for the list shown at the end of a viewer episode. onCreateVH turns the
 * integer viewType into a ViewerViewHolderType by indexing the enum's values array, which is
 * stored in the shared enumMap, so each viewType must equal an enum ordinal. Advertisement holders
 * receive the sizes, recycler view or lifecycle given to the constructor, while the types rendered
 * elsewhere in the viewer get an empty placeholder holder.
 */
package com.obnevik.kakaowebtoon.app.viewer.page

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ScrollHelperRecyclerView

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndAdEventViewHolder
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndAdMomentViewHolder
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndAdSpecialViewHolder
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndBestCommentViewHolder
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndClickHolder
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndFooterViewHolder
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndLikeViewHolder
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndNothingViewHolder
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndRecommendationViewHolder
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndTopOffsetViewHolder
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerViewHolderType
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.util.list.enumMap

import java.lang.ref.WeakReference

class ViewerPageEndAdapter(private val adItemHeight: Int, private val itemWidth: Int, val recyclerView : ScrollHelperRecyclerView, lifecycle: Lifecycle, private val clickHolder: ViewerPageEndClickHolder) : BaseAdapter() {
    /**
     * Held weakly, so get() returns null once the lifecycle has been collected.
     */
    private val lifecycleRef = WeakReference(lifecycle)

    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> {
        // cache the enum values on first use
        if (enumMap[ViewerViewHolderType::class.java] == null) {
            enumMap[ViewerViewHolderType::class.java] = ViewerViewHolderType.values()
        }
        // The cast is unchecked; a viewType outside 0 until the number of constants throws
        // ArrayIndexOutOfBoundsException, and viewType 0 picks the first declared constant.
        // Because this when is an expression over an enum, it must cover every constant, so a new
        // ViewerViewHolderType needs a branch here before the code compiles.
        return when (enumMap.get(ViewerViewHolderType::class.java).let {it as Array<ViewerViewHolderType> }.get(viewType))  {
            ViewerViewHolderType.PAGE_END_OFFSET -> ViewerPageEndTopOffsetViewHolder(parent)

            ViewerViewHolderType.FOOTER -> ViewerPageEndFooterViewHolder(parent)
            ViewerViewHolderType.MOST_SIMILAR_RECOMMENDATION -> ViewerPageEndRecommendationViewHolder(parent, clickHolder)
            ViewerViewHolderType.BEST_COMMENT -> ViewerPageEndBestCommentViewHolder(parent, clickHolder)
            ViewerViewHolderType.EPISODE_LIKE -> ViewerPageEndLikeViewHolder(parent, clickHolder)

            ViewerViewHolderType.EPISODE_ADVERTISEMENT_SPECIAL -> ViewerPageEndAdSpecialViewHolder(parent, recyclerView, clickHolder)
            // This holder may receive null if the lifecycle is already gone.
            ViewerViewHolderType.EPISODE_ADVERTISEMENT_MOMENT -> ViewerPageEndAdMomentViewHolder(parent, adItemHeight, lifecycleRef.get(), clickHolder)
            ViewerViewHolderType.EPISODE_ADVERTISEMENT_EVENT -> ViewerPageEndAdEventViewHolder(parent, itemWidth, clickHolder)

            // This type and the ones below produce a holder that shows nothing in this list.
            ViewerViewHolderType.VERTICAL_TOP_OFFSET -> ViewerPageEndNothingViewHolder(parent)
            ViewerViewHolderType.EPISODE_VIDEO,
            ViewerViewHolderType.EPISODE_IMAGE -> ViewerPageEndNothingViewHolder(parent)
            ViewerViewHolderType.EPISODE_INFO -> ViewerPageEndNothingViewHolder(parent)
            ViewerViewHolderType.EPISODE_PASS -> ViewerPageEndNothingViewHolder(parent)
            ViewerViewHolderType.EPISODE -> ViewerPageEndNothingViewHolder(parent)
            ViewerViewHolderType.PAGE_END -> ViewerPageEndNothingViewHolder(parent)
        }
    }
}
