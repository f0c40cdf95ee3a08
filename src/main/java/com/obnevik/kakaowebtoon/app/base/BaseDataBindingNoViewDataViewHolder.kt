/*
 * Binds an inflated item view to its data-binding class. The secondary constructor inflates resId
 * into parent without attaching it. The non-null assertion throws if the layout is not a
 * data-binding layout.
 */
package com.obnevik.kakaowebtoon.app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDataBindingNoViewDataViewHolder<BINDING:ViewDataBinding, DATA>(view: View): BaseNoViewDataViewHolder<DATA>(view) {
    val binding : BINDING = itemView.let { DataBindingUtil.bind(it) }!!
    constructor(parent: ViewGroup, @LayoutRes resId: Int) : this(LayoutInflater.from(parent.context).inflate(resId, parent, false))
}
