/*
 * Shows the empty-list row. It ignores data and position and always applies a top padding of 19dp
 * plus the status-bar height and a bottom padding of 19dp.
 */
package com.obnevik.kakaowebtoon.app.home.comment

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeCommentListItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.home.comment.HomeCommentViewData.HomeCommentData
import com.obnevik.kakaowebtoon.util.dpToPx

class HomeCommentNoDataItemViewHolder(parent: ViewGroup) :
    BaseDataBindingViewHolder<HomeCommentListItemViewHolderBinding, HomeCommentData>(
        parent,
        R.layout.home_comment_no_data_item_view_holder
    ) {

    override fun onRecycled() {
    }

    override fun onBind(adapter: BaseAdapter, data: HomeCommentData, position: Int) {
        itemView.setPadding(
            0,
            19.dpToPx() + StatusBarManager.getInstance().getStatusBarHeight(),
            0,
            19.dpToPx()
        )
    }
}
