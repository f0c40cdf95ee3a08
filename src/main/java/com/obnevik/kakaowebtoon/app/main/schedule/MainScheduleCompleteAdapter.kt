/*
 * Builds view holders for the completed-series schedule list, where each row's type is a
 * MainScheduleCompleteViewHolderType ordinal that onCreateVH turns back into an enum value. Item
 * holders receive the click handler at creation, and wide rows also get the weakly held lifecycle.
 * The header's height comes from a dimension read once at construction plus the status bar height.
 * getViewType lets callers ask for a row's type and get null instead of an out-of-range lookup.
 */
package com.obnevik.kakaowebtoon.app.main.schedule

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ScrollHelperRecyclerView
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.complete.ScheduleCompleteBigItemViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.complete.ScheduleCompleteCompanyInfoItemViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.complete.ScheduleCompleteHeaderItemViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.complete.ScheduleCompleteNormalItemViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.complete.ScheduleCompleteWideItemViewHolder
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentBigEmptyItemViewHolder
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentEmptyItemViewHolder
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleCompleteViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleCompleteViewHolderType
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import java.lang.ref.WeakReference

class MainScheduleCompleteAdapter(recyclerView: ScrollHelperRecyclerView, lifecycle: Lifecycle) : BaseAdapter() {

    /**
     * Passed to each holder as it is created, so it should be set before rows are built; holders
     * made earlier keep whatever value they were given.
     */
    var clickHolder: MainScheduleCompleteClickHolder? = null
    internal val recyclerViewRef = WeakReference(recyclerView)

    private val lifecycleRef = WeakReference(lifecycle)
    /**
     * Read once in the constructor; onCreateVH adds the current status bar height each time it
     * creates a header holder.
     */
    private val headerGuideLine: Int = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_height_and_subtab_menu_height)

    /**
     * Example: with itemCount 3, positions 0 to 2 return the item's type, while 3, -1, or any
     * position on an empty list return null.
     */
    fun getViewType(position: Int): MainScheduleCompleteViewHolderType? {
        //position이 범위를 벗어나면 null 반환
        return if (itemCount > 0 && itemCount > position && position >= 0) {
            (getItem(position) as MainScheduleCompleteViewData).viewHolderType
        }else {
            null
        }
    }

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when(getEnumValues<MainScheduleCompleteViewHolderType>()[viewType]) {
            MainScheduleCompleteViewHolderType.Header -> {
                ScheduleCompleteHeaderItemViewHolder(parent).apply {
                    // Assumes the header's item view already has layout params; the height is set
                    // only here, when the holder is created.
                    itemView.layoutParams.height = headerGuideLine + StatusBarManager.getInstance().statusBarHeight
                }
            }
            MainScheduleCompleteViewHolderType.Wide -> ScheduleCompleteWideItemViewHolder(parent, lifecycleRef, clickHolder)
            MainScheduleCompleteViewHolderType.Normal -> ScheduleCompleteNormalItemViewHolder(parent, clickHolder)
            MainScheduleCompleteViewHolderType.Big -> ScheduleCompleteBigItemViewHolder(parent, clickHolder)
            MainScheduleCompleteViewHolderType.Empty -> CommonContentEmptyItemViewHolder(parent)
            MainScheduleCompleteViewHolderType.BigEmpty -> CommonContentBigEmptyItemViewHolder(parent)
            MainScheduleCompleteViewHolderType.CompanyInfo -> ScheduleCompleteCompanyInfoItemViewHolder(parent)
        }
    }
}
