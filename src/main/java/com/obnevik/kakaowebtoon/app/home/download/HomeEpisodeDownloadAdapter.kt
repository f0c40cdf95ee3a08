/*
 * Supplies the rows of the episode download grid and creates the view holder for each row type.
 * Episode rows take one column, while alive and top rows span all spanSize columns. The
 * RecyclerView is held only weakly while the adapter is attached, and it is passed to episode
 * holders as they are created.
 */
package com.obnevik.kakaowebtoon.app.home.download

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadViewData
import com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadViewHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import java.lang.ref.WeakReference

class HomeEpisodeDownloadAdapter(var spanSize: Int, val clickHolder: HomeEpisodeDownloadClickHolder): BaseAdapter() {

    /**
     * Meant to be called by the grid's span lookup: an episode cell takes 1 column, and the alive
     * and top rows take spanSize columns.
     */
    fun getItemColumnSpan(position: Int): Int {
        // The view type is used as an index into the enum's values, so view types must follow the
        // enum's declaration order.
        val vhType = getEnumValues<HomeEpisodeDownloadViewHolderType>()[getItemViewType(position)]
        val span = when(vhType) {
            HomeEpisodeDownloadViewHolderType.EpisodeInfo -> {
                1
            }
            HomeEpisodeDownloadViewHolderType.AliveInfo,
            HomeEpisodeDownloadViewHolderType.TopInfo -> {
                spanSize
            }
        }
        return span
    }

    /**
     * Set on attach and cleared on detach; holders created while detached receive null.
     */
    private var recyclerviewRef: WeakReference<RecyclerView>? = null
    private var imageHeight = 0

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when(getEnumValues<HomeEpisodeDownloadViewHolderType>()[viewType]) {
            HomeEpisodeDownloadViewHolderType.EpisodeInfo -> {
                HomeEpisodeItemViewHolder(parent, clickHolder, spanSize, recyclerviewRef).apply {
                    // Computed only once, from the first parent that is measured, then reused by
                    // every later holder. For example, a width of 1000 with no padding and
                    // spanSize 3 gives 1000/3 = 333 (integer division), times 0.64 = 213.12, so
                    // 213.
                    if (imageHeight == 0) {
                        // thumbnail height is 64% of one column's width
                        imageHeight = ((parent.measuredWidth - parent.paddingStart - parent.paddingEnd) / spanSize * 0.64).toInt()
                    }
                    this.binding.episodeImageView.layoutParams.height = imageHeight
                }
            }
            HomeEpisodeDownloadViewHolderType.AliveInfo -> {
                HomeAliveItemViewHolder(parent, clickHolder)
            }
            HomeEpisodeDownloadViewHolderType.TopInfo -> {
                HomeTopItemViewHolder(parent)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerviewRef = WeakReference(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerviewRef = null
    }
}
