/*
 * Placeholder holder for holder types the adapter does not handle: its typed onBind casts the data
 * to HomeInfoHeaderViewData and then changes nothing, and recycling does nothing either.
 */
package com.obnevik.kakaowebtoon.app.home.info

import android.view.View
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseViewHolder
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoHeaderViewData

class HomeInfoEmptyItemViewHolder(itemView: View) : BaseViewHolder<ViewData>(itemView) {

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        onBind(adapter, data as HomeInfoHeaderViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: HomeInfoHeaderViewData, position: Int) {
    }

    override fun onRecycled() {
    }
}
