/*
 * Creates a HomeInfoRecommendItemViewHolder for every view type and passes each one the click
 * holder this adapter was built with.
 */
package com.obnevik.kakaowebtoon.app.home.info

import android.view.ViewGroup
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeInfoClickHolder

class HomeInfoRecommendAdapter(private val homeInfoClickHolder: HomeInfoClickHolder): BaseAdapter() {
    override fun onCreateVH(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return HomeInfoRecommendItemViewHolder(parent, homeInfoClickHolder)
    }
}
