package com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder

// 회사 정보 아이템
class ScheduleCompanyInfoItemViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.company_item_view_holder) {

}
