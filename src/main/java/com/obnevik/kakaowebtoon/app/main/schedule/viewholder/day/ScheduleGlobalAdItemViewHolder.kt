package com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder

/**
 * No binding logic here; everything comes from BaseDataBindingViewHolder.
 */
class ScheduleGlobalAdItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder(parent, R.layout.main_schedule_global_ad_item_view_holder) {

}
