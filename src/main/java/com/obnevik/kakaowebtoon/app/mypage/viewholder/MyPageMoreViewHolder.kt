/*
 * Binds a MyPageMoreViewData row to its data-binding layout, passing along the position and a
 * click holder that may be null.
 */
package com.obnevik.kakaowebtoon.app.mypage.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManagerCopy
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MypageItemMoreViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageClickHolder
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageMoreViewData

class MyPageMoreViewHolder(
    parent: ViewGroup,
    private val clickHolder: MyPageClickHolder?
) : BaseDataBindingViewHolder<MypageItemMoreViewBinding, MyPageMoreViewData>(parent, R.layout.mypage_item_more_view) {

    /**
     * Makes this row span every column when the parent uses staggered-grid layout params. With any
     * other params, the safe cast yields null and nothing changes.
     */
    init {
        (itemView.layoutParams as? StaggeredGridLayoutManagerCopy.LayoutParams)?.isFullSpan = true
    }

    override fun onBind(adapter: BaseAdapter, data: MyPageMoreViewData, i: Int) {
        binding.data = data
        binding.position = i
        binding.clickHolder = clickHolder
    }
}
