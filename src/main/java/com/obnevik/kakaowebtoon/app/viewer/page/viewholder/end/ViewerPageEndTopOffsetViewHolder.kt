/*
 * Gives the top-offset item at the end of a webtoon viewer page a top padding equal to the current
 * status bar height each time it is bound, and keeps its other padding.
 */
package com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndTopOffsetViewHolderBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

class ViewerPageEndTopOffsetViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<ViewerPageEndTopOffsetViewHolderBinding, ViewerWebtoonViewData.PageEndOffset>(
        parent,
        R.layout.viewer_page_end_top_offset_view_holder
    ) {
    override fun onBind(adapter: BaseAdapter, data: ViewerWebtoonViewData.PageEndOffset, position: Int) {
        super.onBind(adapter, data, position)

        with(itemView) {
            val statusBarHeight = StatusBarManager.getInstance().statusBarHeight
            // Padding is set on every bind rather than once, so a recycled holder uses the status
            // bar height current at bind time.
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }
    }
}
