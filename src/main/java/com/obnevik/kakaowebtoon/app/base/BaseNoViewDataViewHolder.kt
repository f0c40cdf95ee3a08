/*
 * Gives RecyclerView holders no-op hooks for bind, recycle and window attach or detach, so
 * subclasses override only what they need.
 */
package com.obnevik.kakaowebtoon.app.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseNoViewDataViewHolder<DATA>(view: View): RecyclerView.ViewHolder(view) {
    open fun onBind(data: DATA, position: Int) {}
    open fun onRecycled() {}
    open fun onViewAttachedToWindow() {}
    open fun onViewDetachedFromWindow() {}
}
