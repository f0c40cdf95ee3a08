/*
 * A spacer row whose top padding is set to the status bar height, so the items after it begin
 * below the status bar area.
 */
package com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalTopOffsetViewHolderBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

class ViewerVerticalTopOffsetViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<ViewerVerticalTopOffsetViewHolderBinding, ViewerWebtoonViewData.VerticalTopOffset>(parent, R.layout.viewer_vertical_top_offset_view_holder) {
    override fun onBind(adapter: BaseAdapter, data: ViewerWebtoonViewData.VerticalTopOffset, id: Int) {
        super.onBind(adapter, data, id)
        StatusBarManager.getInstance().let {
            // Only the top padding is replaced; the left, right and bottom padding are kept. The
            // height is re-read on every bind, so it follows StatusBarManager's current value.
            itemView.setPadding(itemView.paddingLeft, it.statusBarHeight, itemView.paddingRight, itemView.paddingBottom)
        }

    }
}
