/*
 * Builds the view holders for a list of MainScheduleNewViewData, with one holder class for each
 * MainScheduleNewViewHolderType value. The header holder's height is set to the main header height
 * plus the status bar height. The RecyclerView and lifecycle are kept only as weak references.
 * Normal item holders get the lifecycle reference and the click holder when they are created.
 */
package com.obnevik.kakaowebtoon.app.main.schedule

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ScrollHelperRecyclerView

import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.new_.ScheduleNewCompanyInfoItemViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.new_.ScheduleNewHeaderItemViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.new_.ScheduleNewItemViewHolder
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewViewHolderType
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.list.getEnumMap

import java.lang.ref.WeakReference

class MainScheduleNewAdapter(scrollHelperRecyclerView: ScrollHelperRecyclerView, lifecycle: Lifecycle) : BaseAdapter() {

    /**
     * Holders read this through get(), which returns null once the RecyclerView has been
     * collected.
     */
    internal val recyclerViewRef = WeakReference(scrollHelperRecyclerView)

    /**
     * Read when a Normal holder is created, so a value set later does not reach holders that
     * already exist.
     */
    var clickHolder: MainScheduleNewClickHolder? = null

    private val lifecycleRef = WeakReference(lifecycle)
    /**
     * Read once, at construction, from the application context.
     */
    private val headerGuideLine = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_height)

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // The enum values are cached in the shared map on first use. viewType is used as an
        // ordinal into them; a value outside that range throws instead of falling back.
        val scheduleNewItemViewHolderType = getViewHolderType<MainScheduleNewViewHolderType>(viewType)

        return when (scheduleNewItemViewHolderType) {
            // Header height = main_header_height + status bar height, for example 56 + 24 px gives
            // 80 px.
            MainScheduleNewViewHolderType.Header -> { ScheduleNewHeaderItemViewHolder(parent).apply { itemView.layoutParams.height = headerGuideLine + StatusBarManager.getInstance().statusBarHeight } }
            MainScheduleNewViewHolderType.Normal -> ScheduleNewItemViewHolder(parent, lifecycleRef, clickHolder)
            MainScheduleNewViewHolderType.CompanyInfo -> ScheduleNewCompanyInfoItemViewHolder(parent)
        }
    }

    /**
     * The cast throws if an item is not MainScheduleNewViewData.
     */
    override fun getItem(position: Int): MainScheduleNewViewData {
        return super.getItem(position) as MainScheduleNewViewData
    }
}
