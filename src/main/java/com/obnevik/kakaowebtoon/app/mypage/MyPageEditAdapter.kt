/*
 * Adapter for the my-page edit list that builds one kind of row and hands each row the content
 * click callback.
 */
package com.obnevik.kakaowebtoon.app.mypage

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.mypage.viewholder.MyPageEditViewHolder
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData

class MyPageEditAdapter(private val clickHolder: MyPageContentClickHolder) : BaseAdapter() {

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // With only an else branch, every viewType value creates a MyPageEditViewHolder that
        // shares the same clickHolder.
        return when(viewType){
            else -> MyPageEditViewHolder(parent, clickHolder)
        }
    }
}
