package com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData

// 회사 정보 아이템
class ScheduleCompanyInfoItemViewHolder(parent: ViewGroup) : BaseViewHolder<ViewData>(parent, R.layout.company_item_view_holder) {

}
