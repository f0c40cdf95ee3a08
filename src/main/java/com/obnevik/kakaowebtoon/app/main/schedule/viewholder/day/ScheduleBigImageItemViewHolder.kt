/*
 * Binds a big-image schedule item into the shared big content layout and sends taps to the
 * schedule adapter's click holder. The generic onBind casts the data and hands off to the typed
 * overload, which does the binding.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainScheduleBigImageItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.main.schedule.MainScheduleAdapter
import com.obnevik.kakaowebtoon.app.viewholder.CommonContentBigItemViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class ScheduleBigImageItemViewHolder(parent: ViewGroup) : CommonContentBigItemViewHolder(parent, R.layout.main_schedule_big_image_item_view_holder) {

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        // Any other ViewData type throws ClassCastException here.
        onBind(adapter, data as MainScheduleViewData.ScheduleBigData, position)
    }

    fun onBind(adapter: BaseAdapter, data: MainScheduleViewData.ScheduleBigData, position: Int) {
        // With any adapter other than MainScheduleAdapter, nothing is bound and no click listener
        // is set.
        val webtoonAdapter = adapter as? MainScheduleAdapter ?: return
        with(getBinding() as MainScheduleBigImageItemViewHolderBinding) {
            bindData(contentContainerLayout, webtoonAdapter.recyclerViewRef.get(), position, data, false)
            root.setOnClickListener {
                // Taps that UiUtils.checkDoubleClick flags are dropped, and a null clickHolder
                // ignores the tap.
                if (!UiUtils.checkDoubleClick()) {
                    webtoonAdapter.clickHolder?.onClick(data, position)
                }
            }
        }
    }

}
