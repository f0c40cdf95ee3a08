/*
 * Creates holders for the offline downloaded-content list by mapping each view type number to a
 * MyDownloadedViewHolderType. The edit flag and click holder are mutable fields that holders read.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import android.view.ViewGroup

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.mypage.downloaded.viewholder.MyDownloadedOfflineContentViewHolder
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedViewHolderType
import com.obnevik.kakaowebtoon.util.list.getEnumValues

class MyDownloadedOfflineAdapter: BaseAdapter() {

    /**
     * The content holder reads this on each full bind, so a change shows only on rows bound
     * afterwards.
     */
    var isEditMode = false
    /**
     * Passed in when a holder is created; holders built before this is set keep null.
     */
    var clickHolder: MyDownloadedClickHolder? = null

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (getEnumValues<MyDownloadedViewHolderType>()[viewType]) {
            MyDownloadedViewHolderType.CONTENT -> MyDownloadedOfflineContentViewHolder(parent, clickHolder)
        }
    }
}
