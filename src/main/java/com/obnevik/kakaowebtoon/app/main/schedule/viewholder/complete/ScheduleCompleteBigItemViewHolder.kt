/*
 * Binds a big-image completed-schedule item into the shared big content layout and sends taps to
 * the click holder. Binding happens only when the holder is used with MainScheduleCompleteAdapter.
 * A tap is passed on only when the double-click check lets it through.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.viewholder.complete

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainScheduleBigImageItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.main.schedule.MainScheduleCompleteAdapter
import com.obnevik.kakaowebtoon.app.main.schedule.MainScheduleCompleteClickHolder
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentBigItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleCompleteViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class ScheduleCompleteBigItemViewHolder(parent: ViewGroup, val clickHolder: MainScheduleCompleteClickHolder?):
    CommonContentBigItemViewHolder(parent, R.layout.main_schedule_big_image_item_view_holder) {
    /**
     * The cast throws if the adapter supplies any other ViewData type.
     */
    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        onBind(adapter, data as MainScheduleCompleteViewData.ScheduleCompleteBigData, position)
    }

    fun onBind(adapter: BaseAdapter, data: MainScheduleCompleteViewData.ScheduleCompleteBigData, position: Int) {
        // Under any other adapter the holder is left unbound.
        if (adapter !is MainScheduleCompleteAdapter) return
        with(binding as MainScheduleBigImageItemViewHolderBinding) {
            // The RecyclerView reference can be null here once the weak reference has been
            // cleared.
            bindData(contentContainerLayout, adapter.recyclerViewRef.get(), position, data, false)

            // The click listener is set on the whole root, and a null clickHolder silently drops
            // the tap.
            root.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    clickHolder?.onClick(data, position)
                }
            }
        }
    }
}
