/*
 * Supplies the list adapter for downloaded content, building a content row that forwards image and
 * title taps to the assigned click holder.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.mypage.downloaded.viewholder.MyDownloadedContentViewHolder
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedViewHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class MyDownloadedAdapter(var editMode: Boolean = false) : BaseAdapter() {

    var clickHolder: MyDownloadedClickHolder? = null
    override fun onCreateVH(parent: ViewGroup, type: Int): BaseViewHolder<*> {
        // The integer view type indexes the enum's values, and CONTENT is its only branch, so each
        // row becomes a content holder.
        return when (getEnumValues<MyDownloadedViewHolderType>()[type]) {
            MyDownloadedViewHolderType.CONTENT -> MyDownloadedContentViewHolder(parent, clickHolder = clickHolder)
        }
    }
}
