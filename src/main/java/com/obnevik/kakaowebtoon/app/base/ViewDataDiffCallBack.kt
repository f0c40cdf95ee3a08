package com.obnevik.kakaowebtoon.app.base

import androidx.recyclerview.widget.DiffUtil
import com.obnevik.kakaowebtoon.framework.repository.ViewData

/**
 * Items are the same when they are of one class and share their dataSourceKey; their contents are
 * the same when their payload hashes match, so fields left out of a payload hash change nothing.
 */
class ViewDataDiffCallBack : DiffUtil.ItemCallback<ViewData>() {
    override fun areItemsTheSame(oldItem: ViewData, newItem: ViewData): Boolean =
        oldItem.javaClass == newItem.javaClass && oldItem.dataSourceKey == newItem.dataSourceKey

    override fun areContentsTheSame(oldItem: ViewData, newItem: ViewData): Boolean =
        oldItem.getPayloadHash() == newItem.getPayloadHash()
}
