/*
 * Adapter for the editable list of recently viewed works. Every view type is created as a content
 * view holder that shares the click holder. The adapter itself never reads isEditMode.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent

import android.view.ViewGroup

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.mypage.recent.viewholder.MyRecentContentViewHolder
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentViewData

/**
 * 내 최근 본 작품 ADAPTER
 *
 */
class MyRecentEditAdapter(private val clickHolder: MyRecentClickHolder) : BaseAdapter() {

    /**
     * Edit mode
     *
     */
    var isEditMode = false

    /**
     * viewType is ignored, so each row gets the same holder class whatever the data.
     */
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return MyRecentContentViewHolder(parent, clickHolder)
    }
}
