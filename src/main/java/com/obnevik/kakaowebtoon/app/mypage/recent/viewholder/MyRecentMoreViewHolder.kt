/*
 * Binds the 'more' row of the recent-works list. It hands the data, the position and the optional
 * click holder to the layout through data binding.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.StaggeredGridLayoutManagerCopy

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyRecentItemMoreViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentClickHolder
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentMoreViewData

/**
 * 내 최근본작품 '더보기' ViewHolder
 */
class MyRecentMoreViewHolder(parent: ViewGroup
                             , private val clickHolder: MyRecentClickHolder?)
    : BaseDataBindingViewHolder<MyRecentItemMoreViewBinding, MyRecentMoreViewData>(parent, R.layout.my_recent_item_more_view) {

    /**
     * Makes the row span all columns when the parent uses the staggered grid layout manager. With
     * any other layout params the safe cast yields null and nothing changes.
     */
    init {
        (itemView.layoutParams as? StaggeredGridLayoutManagerCopy.LayoutParams)?.let {
            it.isFullSpan = true
        }
    }

    override fun onBind(adapter: BaseAdapter, data: MyRecentMoreViewData, position: Int) {
        binding.data = data
        binding.position = position
        binding.clickHolder = clickHolder
    }

}
