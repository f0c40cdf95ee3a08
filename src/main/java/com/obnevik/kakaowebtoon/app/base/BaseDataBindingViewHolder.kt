/*
 * Binds a data-binding layout to a RecyclerView item. The secondary constructor inflates resId
 * without attaching it to parent, leaving RecyclerView to add the view.
 */
package com.obnevik.kakaowebtoon.app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.obnevik.kakaowebtoon.framework.repository.ViewData

abstract class BaseDataBindingViewHolder<BINDING : ViewDataBinding, out VD : ViewData>(view: View) : BaseViewHolder<VD>(view) {
    /**
     * The !! throws when the item view is not a data-binding layout, so the holder fails when
     * created rather than at bind time.
     */
    val binding: BINDING = itemView.let { DataBindingUtil.bind<BINDING>(it) }!!

    constructor(parent: ViewGroup, @LayoutRes resId: Int) : this(LayoutInflater.from(parent.context).inflate(resId, parent, false))
}
