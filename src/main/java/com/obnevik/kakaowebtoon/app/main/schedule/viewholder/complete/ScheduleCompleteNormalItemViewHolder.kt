/*
 * Binds a normal completed-schedule item into the shared content layout and sends taps to the
 * click holder. The taps are debounced, and binding happens only under
 * MainScheduleCompleteAdapter.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.viewholder.complete

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.databinding.CommonContentItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.main.schedule.MainScheduleCompleteAdapter
import com.obnevik.kakaowebtoon.app.main.schedule.MainScheduleCompleteClickHolder
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleCompleteViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class ScheduleCompleteNormalItemViewHolder(parent: ViewGroup, val clickHolder: MainScheduleCompleteClickHolder?): CommonContentItemViewHolder(parent) {
    /**
     * The cast throws if the adapter supplies any other ViewData type.
     */
    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        onBind(adapter, data as MainScheduleCompleteViewData.ScheduleCompleteNormalData, position)
    }

    fun onBind(adapter: BaseAdapter, data: MainScheduleCompleteViewData.ScheduleCompleteNormalData, position: Int) {
        // Under any other adapter the holder is left unbound.
        if (adapter !is MainScheduleCompleteAdapter) return
        with(binding as CommonContentItemViewHolderBinding) {
            bindData(contentContainerLayout, adapter.recyclerViewRef.get(), position, data)

            // The listener is set on the content container's root rather than the holder's root.
            contentContainerLayout.root.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    clickHolder?.onClick(data, position)
                }
            }
        }
    }
}
