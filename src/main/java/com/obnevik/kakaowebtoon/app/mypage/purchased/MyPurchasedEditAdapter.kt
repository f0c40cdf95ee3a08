/*
 * Builds the edit-mode grid of purchased contents. Every row, whatever its view type, is a
 * MyPurchasedEditViewHolder, and all rows share the one click holder given to the adapter.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import android.view.ViewGroup

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.mypage.purchased.viewholder.MyPurchasedEditViewHolder
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedViewData

class MyPurchasedEditAdapter(private val contentClickHolder: MyPurchasedContentClickHolder) : BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return MyPurchasedEditViewHolder(parent, contentClickHolder)
    }
}
