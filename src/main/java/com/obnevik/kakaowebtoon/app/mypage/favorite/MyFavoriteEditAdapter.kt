/*
 * Builds the edit-mode grid of favorite contents. Every row, whatever its view type, is a
 * MyFavoriteEditViewHolder, and all rows share the one click holder given to the adapter.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite

import android.view.ViewGroup

import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.mypage.favorite.viewholder.MyFavoriteEditViewHolder
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteViewData

class MyFavoriteEditAdapter(private val contentClickHolder: MyFavoriteContentClickHolder) : BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return MyFavoriteEditViewHolder(parent, contentClickHolder)
    }
}
