package com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder

// 요일 헤더
class ScheduleDayHeaderItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder(parent, R.layout.main_schedule_day_header_item_view_holder) {

}
