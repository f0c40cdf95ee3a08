package com.obnevik.kakaowebtoon.app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.obnevik.kakaowebtoon.framework.repository.ViewData

/**
 * View holder that BaseAdapter binds. VD is declared out so that BaseAdapter can hand any
 * BaseViewHolder<*> the ViewData of its position.
 */
abstract class BaseViewHolder<out VD : ViewData>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    constructor(parent: ViewGroup, @LayoutRes resId: Int) : this(LayoutInflater.from(parent.context).inflate(resId, parent, false))

    open fun onBind(adapter: BaseAdapter, data: @UnsafeVariance VD, position: Int) {}

    /**
     * The bind for adapters whose getAttachedState is nonzero; isTop is true for ATTACHED_TOP.
     * Holders that do not tell the two apart get the plain bind.
     */
    open fun onBind(adapter: BaseAdapter, data: @UnsafeVariance VD, position: Int, isTop: Boolean) {
        onBind(adapter, data, position)
    }

    /**
     * A partial bind with the payloads of a change. Holders that do not handle payloads are bound
     * again in full.
     */
    open fun onBind(data: @UnsafeVariance VD, position: Int, payloads: MutableList<Any>) {
        (bindingAdapter as? BaseAdapter)?.let { onBind(it, data, position) }
    }

    open fun onRecycled() {}
    open fun onViewAttachedToWindow() {}
    open fun onViewDetachedFromWindow() {}
}
