/*
 * Backs the home episode list, which shows episodes as grid cells or as list rows, alongside ad,
 * alive, notice, filter and go-top rows. In list mode getItemViewType adds 10000 to the episode
 * type, so grid and list holders never share a recycle pool. ensureViewType removes that offset
 * before onCreateVH and getItemColumnSpan choose a holder or a span. The RecyclerView reference is
 * kept only between attach and detach, and it lets updateEpisodeDownloadProgress reach a visible
 * row directly.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeEpisodeClickHolder
import com.obnevik.kakaowebtoon.framework.repository.home.episode.EpisodeStatus
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import java.lang.ref.WeakReference

class HomeEpisodeAdapter(val spanSize:Int, val episodeClickHolder: HomeEpisodeClickHolder,  lifecycle: Lifecycle) : BaseAdapter() {
    private val lifecycleRef= WeakReference(lifecycle)
    /**
     * Copied into episode holders when they are created, so a later change reaches only holders
     * created afterwards.
     */
    var bgColor= 0
    private var recyclerviewRef: WeakReference<RecyclerView>? = null
    /**
     * Grid image height, computed from the first measured parent and then reused for every later
     * grid holder.
     */
    private var imageHeight = 0
    internal var isLoadAd = false
    var isListType = false

    /**
     * Maps a view type back to its enum value by undoing the offset added in getItemViewType, e.g.
     * 10000 + EpisodeInfo.ordinal gives EpisodeInfo. The values array is cached by getEnumValues on
     * first use.
     */
    private fun ensureViewType(viewIndex:Int) :HomeEpisodeViewHolderType {
        // list-type episode rows are offset by 10000 in getItemViewType
        val finalIndex = viewIndex - if (viewIndex < 10000) 0 else 10000
        return getEnumValues<HomeEpisodeViewHolderType>()[finalIndex]
    }

    /**
     * Returns true only when the next item exists, is an EpisodeInfo, has been read and has status
     * Selling.
     */
    fun hasNextItemReadMask(position:Int): Boolean {
        val nextIndex = position.inc()
        if(nextIndex >= itemCount) return false
        (getItem(nextIndex) as? HomeEpisodeViewData.EpisodeInfo)?.run {
            return read && status == EpisodeStatus.Selling
        }
        return false
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerviewRef = WeakReference(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerviewRef = null
    }

    override fun getItemViewType(position: Int): Int {
        val viewIndex = super.getItemViewType(position)
        // Only EpisodeInfo is shifted, and only while isListType is set; every other type keeps
        // its ordinal.
        return viewIndex+(viewIndex.takeIf{it == HomeEpisodeViewHolderType.EpisodeInfo.ordinal}?.run{if(isListType) 10000 else 0}?:0)
    }

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val viewHolderType = ensureViewType(viewType)
        return when (viewHolderType) {
            HomeEpisodeViewHolderType.Advertisement -> {
                HomeEpisodeAdViewHolder(parent, lifecycleRef, AD_KEY)
            }
            HomeEpisodeViewHolderType.AliveInfo -> {
                HomeAliveItemViewHolder(parent)
            }
            HomeEpisodeViewHolderType.EpisodeInfo -> {
                // The mode is read when the holder is created; holders already built keep their
                // layout, and the separate view types keep the two kinds apart.
                if (isListType) {
                    HomeEpisodeItemViewHolder(parent, recyclerviewRef, bgColor, episodeClickHolder)
                } else {
                    HomeEpisodeGirdViewHolder(parent, recyclerviewRef, bgColor).also {
                        if(imageHeight == 0) {
                            // Content width is split per column, then 64 % of it is taken.
                            // Example: width 1080, no padding, spanSize 3 gives 1080 / 3 = 360,
                            // and 360 × 0.64 = 230 px. An unmeasured parent gives 0, so the height
                            // is computed again for the next holder.
                            imageHeight = (((((parent.measuredWidth-parent.paddingStart-parent.paddingEnd) / spanSize).toFloat())) * 0.64).toInt()
                        }
                        (it.binding as HomeEpisodeItemViewHolderBinding).run {
                            episodeImageView.layoutParams.height = imageHeight
                        }
                    }
                }
            }
            HomeEpisodeViewHolderType.NoticeInfo -> {
                HomeEpisodeNoticeInfoViewHolder(parent, episodeClickHolder)
            }
            HomeEpisodeViewHolderType.FilterInfo -> {
                HomeEpisodeFilterInfoViewHolder(parent, episodeClickHolder)
            }
            HomeEpisodeViewHolderType.GoTop -> {
                HomeEpisodeGirdViewHolder.HomeEpisodeGoTopViewHolder(parent, episodeClickHolder)
            }
        }
    }

    fun getItemColumnSpan(position: Int): Int {
        // Episode cells take one column, and every other row spans all spanSize columns. List-mode
        // episode types map back through ensureViewType, so they also get 1.
        return when (ensureViewType(getItemViewType(position))) {
            HomeEpisodeViewHolderType.EpisodeInfo -> {
                1
            }
            HomeEpisodeViewHolderType.Advertisement, HomeEpisodeViewHolderType.NoticeInfo,
            HomeEpisodeViewHolderType.FilterInfo, HomeEpisodeViewHolderType.AliveInfo,HomeEpisodeViewHolderType.GoTop -> {
                spanSize
            }
        }
    }

    fun initAD() {
        this.isLoadAd = false
    }

    fun setBackgroundColor(bgColor:Int) {
        this.bgColor = bgColor
    }

    companion object {
        const val AD_KEY = "HomeEpisode"
    }

    /**
     * isListType is set before the list is submitted so that the new items get view types for the
     * new mode.
     */
    fun applyTypeChange(newList:List<HomeEpisodeViewData>, isListType:Boolean) {
        this.isListType = isListType
        submitListControl(newList, true)
    }

    fun updateEpisodeDownloadProgress(data: HomeEpisodeViewData.EpisodeInfo?, percent:Int) {
        if(data == null) return
        val recyclerView = recyclerviewRef?.get()?:return
        // Matches on episodeId and takes the first hit; no match, or no attached RecyclerView,
        // means nothing is updated.
        val targetPosition = currentList.indexOfFirst {
            (it as? HomeEpisodeViewData.EpisodeInfo)?.episodeId == data.episodeId
        }.takeIf { it>= 0 }
        targetPosition?.run {
            // Only a visible list-mode holder gets the progress; grid holders and rows off screen
            // are skipped.
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(this) as? HomeEpisodeItemViewHolder
            viewHolder?.updateEpisodeDownloadProgress(percent)
        }
    }

}
