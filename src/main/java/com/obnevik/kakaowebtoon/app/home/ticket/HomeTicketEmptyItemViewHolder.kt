/*
 * Inflates the empty ticket row layout and adds no binding logic of its own; only the layout is
 * chosen here.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import androidx.databinding.ViewDataBinding
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder

class HomeTicketEmptyItemViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<ViewDataBinding, ViewData>(parent, R.layout.home_ticket_empty_view_holder)
