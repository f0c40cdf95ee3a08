package com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder

/**
 * Layout-only holder: inflates the no-ad layout and adds no behaviour.
 */
class ScheduleNoAdItemViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder(parent, R.layout.main_schedule_no_ad_item_view_holder) {

}
