/*
 * Binds a normal-image schedule item into the content layout from CommonContentItemViewHolder and
 * sends taps that are not flagged as double clicks to the schedule adapter's click holder. The
 * generic onBind casts the data and delegates to the typed overload.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.databinding.CommonContentItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.main.schedule.MainScheduleAdapter
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class ScheduleNormalImageItemViewHolder(parent: ViewGroup) : CommonContentItemViewHolder(parent) {

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        // Other ViewData types throw ClassCastException.
        onBind(adapter, data as MainScheduleViewData.ScheduleNormalData, position)
    }

    fun onBind(adapter: BaseAdapter, data: MainScheduleViewData.ScheduleNormalData, position: Int) {
        // Binding happens only under MainScheduleAdapter, which supplies the RecyclerView
        // reference and the click holder. Other adapters leave the row unbound.
        val webtoonAdapter = adapter as? MainScheduleAdapter ?: return
        with(getBinding() as CommonContentItemViewHolderBinding) {
            bindData(contentContainerLayout, webtoonAdapter.recyclerViewRef.get(), position, data, false)
            root.setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    webtoonAdapter.clickHolder?.onClick(data, position)
                }
            }
        }
    }

}
