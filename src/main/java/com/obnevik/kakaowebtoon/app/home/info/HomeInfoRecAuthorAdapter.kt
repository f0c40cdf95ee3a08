/*
 * Adapter whose onCreateVH ignores the view type and always builds a
 * HomeInfoRecAuthorItemViewHolder, each sharing the click holder passed at construction.
 */
package com.obnevik.kakaowebtoon.app.home.info

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeInfoClickHolder

class HomeInfoRecAuthorAdapter     (private val homeInfoClickHolder: HomeInfoClickHolder) : BaseAdapter(){

    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return HomeInfoRecAuthorItemViewHolder(parent,homeInfoClickHolder)
    }

}
