/*
 * Inflates company_item_view_holder as a row of the new-schedule list; this class declares no
 * binding code of its own.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.viewholder.new_

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData

class ScheduleNewCompanyInfoItemViewHolder(parent: ViewGroup) : BaseViewHolder<ViewData>(parent, R.layout.company_item_view_holder)
