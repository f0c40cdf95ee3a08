/*
 * Builds edit-mode rows for downloaded content, handing every holder the one click holder passed
 * in.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import android.view.ViewGroup

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.mypage.downloaded.viewholder.MyDownloadedEditViewHolder
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedViewData

class MyDownloadedEditAdapter(
    private val clickHolder: MyDownloadedContentClickHolder
): BaseAdapter() {

    /**
     * viewType is ignored, so every row gets the same holder type.
     */
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return MyDownloadedEditViewHolder(parent, clickHolder)
    }
}
