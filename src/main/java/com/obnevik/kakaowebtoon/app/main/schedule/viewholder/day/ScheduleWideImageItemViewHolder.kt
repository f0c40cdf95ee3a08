/*
 * Binds a wide-image schedule item into the wide content layout and sends taps that are not
 * flagged as double clicks to the schedule adapter's click holder. The lifecycle is passed to
 * CommonContentWideItemViewHolder as a weak reference, so this holder does not keep it reachable.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.main.schedule.MainScheduleAdapter
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentWideItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleViewData
import com.obnevik.kakaowebtoon.util.UiUtils

import java.lang.ref.WeakReference

class ScheduleWideImageItemViewHolder(parent: ViewGroup, lifecycleRef: WeakReference<Lifecycle>) : CommonContentWideItemViewHolder(parent, lifecycleRef) {

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        // Other ViewData types throw ClassCastException.
        onBind(adapter, data as MainScheduleViewData.ScheduleWideData, position)
    }

    fun onBind(adapter: BaseAdapter, data: MainScheduleViewData.ScheduleWideData, position: Int) {
        // Returns without binding for any adapter other than MainScheduleAdapter.
        val webtoonAdapter = adapter as? MainScheduleAdapter ?: return
        with(getBinding() as CommonContentWideItemViewHolderBinding) {
            // Unlike the big and normal holders, this call passes no trailing boolean. The
            // RecyclerView may be null if its weak reference was cleared.
            bindData(contentContainerLayout, webtoonAdapter.recyclerViewRef.get(), position, data)
            root.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    webtoonAdapter.clickHolder?.onClick(data, position)
                }
            }
        }
    }

}
