/*
 * Shows an author entry by assigning HomeInfoAuthorViewData to the layout's data binding, whose
 * expressions fill the views; the holder sets no view directly.
 */
package com.obnevik.kakaowebtoon.app.home.info.viewholder

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoAuthorItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoAuthorViewData

/**
 * [HomeInfoAuthorViewData]의 뷰홀더
 */
class HomeInfoAuthorItemViewHolder(
    parent: ViewGroup
) : BaseDataBindingViewHolder<HomeInfoAuthorItemViewHolderBinding, HomeInfoAuthorViewData>(
    parent, R.layout.home_info_author_item_view_holder,
) {
    /**
     * 바인딩
     */
    override fun onBind(
        adapter: BaseAdapter,
        data: HomeInfoAuthorViewData,
        position: Int
    ) {
        binding.data = data
    }
}
