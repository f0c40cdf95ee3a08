/*
 * Holds the main_schedule_global_ad_item_view_holder layout through the data-binding base holder.
 * It adds no binding or click logic of its own.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainScheduleGlobalAdItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData

class ScheduleGlobalAdItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<MainScheduleGlobalAdItemViewHolderBinding, ViewData>(parent, R.layout.main_schedule_global_ad_item_view_holder) {

}
