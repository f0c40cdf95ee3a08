/*
 * Adapter whose holders are all MyPageCollectionEpisodeViewholder, whatever position or type is
 * passed.
 */
package com.obnevik.kakaowebtoon.app.mypage.collection

import android.view.ViewGroup

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder
import com.obnevik.kakaowebtoon.app.mypage.collection.viewholder.MyPageCollectionEpisodeViewholder
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData

class MyCollectionDetailAdapter(private val clickHolder: MyPageEpisodeClickHolder): BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, position: Int): BaseViewHolder<*> {
            // Every holder shares the one non-null clickHolder given at construction.
            return MyPageCollectionEpisodeViewholder(parent, clickHolder)
    }
}
