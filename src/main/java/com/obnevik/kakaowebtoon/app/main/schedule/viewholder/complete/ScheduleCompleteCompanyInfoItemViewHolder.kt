/*
 * View holder that only inflates company_item_view_holder and has no binding logic of its own.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.viewholder.complete

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData

class ScheduleCompleteCompanyInfoItemViewHolder(parent: ViewGroup):
    BaseViewHolder<ViewData>(parent, R.layout.company_item_view_holder) {
}
