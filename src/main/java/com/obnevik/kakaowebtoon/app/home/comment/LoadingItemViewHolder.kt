/*
 * Has no binding: a comment-list view holder whose bind and recycle hooks leave the inflated view
 * untouched.
 */
package com.obnevik.kakaowebtoon.app.home.comment

import android.view.View
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData

class LoadingItemViewHolder(itemView: View): BaseViewHolder<CommentListViewData>(itemView) {

    /**
     * Data and position are ignored, so every row of this type looks the same.
     */
    override fun onBind(adapter: BaseAdapter, data: CommentListViewData, position: Int){
    }

    override fun onRecycled() {

    }
}
