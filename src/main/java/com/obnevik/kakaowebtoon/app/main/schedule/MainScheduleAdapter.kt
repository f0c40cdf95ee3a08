/*
 * Maps each daily-schedule row to a view holder for a RecyclerView. Row types are ordinals of
 * MainScheduleViewHolderType. getItemViewType takes the base adapter's value and, outside Korea,
 * turns AD rows into GlobalAD. onCreateVH then indexes the enum values by that number to build the
 * matching holder. The lifecycle and RecyclerView are held only through weak references, and the
 * lifecycle reference is shared with the wide-image and Korean ad holders.
 */
package com.obnevik.kakaowebtoon.app.main.schedule

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ExGridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day.ScheduleAdItemViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day.ScheduleBigImageItemViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day.ScheduleCompanyInfoItemViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day.ScheduleDayHeaderItemViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day.ScheduleGlobalAdItemViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day.ScheduleNoAdItemViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day.ScheduleNormalImageItemViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day.ScheduleWideImageItemViewHolder
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentBigEmptyItemViewHolder
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentEmptyItemViewHolder
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleViewHolderType
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import java.lang.ref.WeakReference

class MainScheduleAdapter(recyclerView: RecyclerView, lifecycle: Lifecycle) : BaseAdapter() {

    companion object {
        const val AD_KEY = "MainScheduleWebtoon"
    }

    var clickHolder: MainScheduleClickHolder? = null
    /**
     * Held weakly so the adapter does not keep the lifecycle owner reachable; holders receive this
     * same reference, not the lifecycle itself.
     */
    private val lifecycleRef = WeakReference(lifecycle)
    internal val recyclerViewRef = WeakReference(recyclerView)

    var isBlockedBannerViewImp: Boolean = false
    /**
     * initAD resets this to false; nothing in this class sets it to true.
     */
    internal var isLoadAd: Boolean = false

    /**
     * Assumes position is in range and the item is a MainScheduleViewData. Unlike the complete
     * adapter's version, it has no null result for an out-of-range position.
     */
    fun getViewType(position: Int): MainScheduleViewHolderType {
        return (getItem(position) as MainScheduleViewData).viewHolderType
    }

    override fun getItemViewType(position: Int): Int {
        val originItemViewType = super.getItemViewType(position)
        // Example: outside Korea, a row whose base type is AD.ordinal reports GlobalAD.ordinal, so
        // onCreateVH builds ScheduleGlobalAdItemViewHolder instead of ScheduleAdItemViewHolder. In
        // Korea, and for every other type, the base value passes through unchanged.
        return if (!KWRegion.isKorea() && originItemViewType == MainScheduleViewHolderType.AD.ordinal) {
            MainScheduleViewHolderType.GlobalAD.ordinal
        } else {
            originItemViewType
        }
    }

    fun initAD() {
        isLoadAd = false
    }

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // viewType must be a valid MainScheduleViewHolderType ordinal, as produced by
        // getItemViewType, since it is used directly as an index into the enum values.
        return when (getEnumValues<MainScheduleViewHolderType>()[viewType]) {
            MainScheduleViewHolderType.NormalImage -> ScheduleNormalImageItemViewHolder(parent)
            MainScheduleViewHolderType.BigImage -> ScheduleBigImageItemViewHolder(parent)
            MainScheduleViewHolderType.WideImage -> ScheduleWideImageItemViewHolder(parent, lifecycleRef)
            MainScheduleViewHolderType.Empty -> CommonContentEmptyItemViewHolder(parent)
            MainScheduleViewHolderType.BigEmpty -> CommonContentBigEmptyItemViewHolder(parent)
            MainScheduleViewHolderType.DayHeader -> {
                // Height is the header-plus-subtab dimension plus the status bar height, read once
                // when the holder is created, so existing headers keep that height. The cast
                // requires the item's layout params to be ExGridLayoutManager.LayoutParams.
                ScheduleDayHeaderItemViewHolder(parent).apply {
                    (itemView.layoutParams as ExGridLayoutManager.LayoutParams).height =
                        AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_height_and_subtab_menu_height) + StatusBarManager.getInstance().statusBarHeight
                }
            }
            MainScheduleViewHolderType.AD -> ScheduleAdItemViewHolder(parent, lifecycleRef)
            MainScheduleViewHolderType.GlobalAD -> ScheduleGlobalAdItemViewHolder(parent)
            MainScheduleViewHolderType.NoAD -> ScheduleNoAdItemViewHolder(parent)
            MainScheduleViewHolderType.CompanyInfo -> ScheduleCompanyInfoItemViewHolder(parent)
        }
    }
}
