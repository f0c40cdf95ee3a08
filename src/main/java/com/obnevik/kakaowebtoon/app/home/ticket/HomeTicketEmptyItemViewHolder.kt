package com.obnevik.kakaowebtoon.app.home.ticket

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder

/**
 * Inflates a fixed layout and declares no onBind of its own.
 */
class HomeTicketEmptyItemViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder(parent, R.layout.home_ticket_empty_view_holder)
