package com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainScheduleDayHeaderItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData

// 요일 헤더
class ScheduleDayHeaderItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<MainScheduleDayHeaderItemViewHolderBinding, ViewData>(parent, R.layout.main_schedule_day_header_item_view_holder) {

}
