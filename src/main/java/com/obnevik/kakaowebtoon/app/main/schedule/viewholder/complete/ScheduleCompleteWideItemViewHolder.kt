/*
 * Binds a wide completed-schedule item into the shared wide content layout and sends debounced
 * taps to the click holder. The lifecycle reference goes to the base holder. Binding happens only
 * under MainScheduleCompleteAdapter.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.viewholder.complete

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.main.schedule.MainScheduleCompleteAdapter
import com.obnevik.kakaowebtoon.app.main.schedule.MainScheduleCompleteClickHolder
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentWideItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleCompleteViewData
import com.obnevik.kakaowebtoon.util.UiUtils

import java.lang.ref.WeakReference

class ScheduleCompleteWideItemViewHolder(
    parent: ViewGroup,
    lifecycleRef: WeakReference<Lifecycle>,
    private val clickHolder: MainScheduleCompleteClickHolder?
): CommonContentWideItemViewHolder(parent, lifecycleRef) {

    /**
     * The cast throws if the adapter supplies any other ViewData type.
     */
    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        onBind(adapter, data as MainScheduleCompleteViewData.ScheduleCompleteWideData, position)
    }

    fun onBind(adapter: BaseAdapter, data: MainScheduleCompleteViewData.ScheduleCompleteWideData, position: Int) {
        if (adapter !is MainScheduleCompleteAdapter) return
        with(binding as CommonContentWideItemViewHolderBinding) {
            // Applies any pending data-binding changes right away, before bindData fills the
            // container.
            executePendingBindings()
            bindData(contentContainerLayout, adapter.recyclerViewRef.get(), position, data)

            // A null clickHolder drops the tap; checkDoubleClick filters out repeated taps.
            root.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    clickHolder?.onClick(data, position)
                }
            }
        }
    }
}
