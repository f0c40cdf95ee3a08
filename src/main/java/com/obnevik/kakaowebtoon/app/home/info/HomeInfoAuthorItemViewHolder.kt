/*
 * Binds an author item and forces the author view to a fixed width passed in at construction.
 */
package com.obnevik.kakaowebtoon.app.home.info

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoAuthorItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoAuthorViewData

class HomeInfoAuthorItemViewHolder(parent: ViewGroup, private val titleAreaWidth: Int) : BaseDataBindingViewHolder<HomeInfoAuthorItemViewHolderBinding, HomeInfoAuthorViewData>(parent, R.layout.home_info_author_item_view_holder) {
    override fun onBind(adapter: BaseAdapter, data: HomeInfoAuthorViewData, position: Int) {
        binding.data = data
        // titleAreaWidth is fixed per holder, so every item it binds gets the same author width
        // regardless of data.
        binding.author.layoutParams.width = titleAreaWidth
    }
}
