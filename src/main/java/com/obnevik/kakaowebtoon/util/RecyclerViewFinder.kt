package com.obnevik.kakaowebtoon.util

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The first RecyclerView in this view's tree, depth first, the view itself included; null when
 * there is none.
 */
fun View.findFirstRecyclerViewOrNull(): RecyclerView? {
    if (this is RecyclerView) return this
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).findFirstRecyclerViewOrNull()?.let { return it }
        }
    }
    return null
}

/**
 * Plain form of View.findFirstRecyclerViewOrNull.
 */
@JvmName("findFirstRecyclerViewOrNullOf")
fun findFirstRecyclerViewOrNull(view: View?): RecyclerView? = view?.findFirstRecyclerViewOrNull()
