/*
 * Binds one downloaded item in edit mode through data binding. It copies the item, its adult and
 * selected flags and its position into the layout.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded.viewholder

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyDownloadedEditViewholderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedContentClickHolder
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData

class MyDownloadedEditViewHolder(parent: ViewGroup,
                                 private val clickHolder: MyDownloadedContentClickHolder
) : BaseDataBindingViewHolder<MyDownloadedEditViewholderBinding, MyDownloadedContentViewData>(parent, R.layout.my_downloaded_edit_viewholder) {

    /**
     * Only the full bind sets the click holder.
     */
    override fun onBind(adapter: BaseAdapter, data: MyDownloadedContentViewData, position: Int) {
        binding.data = data
        binding.isAdult = data.isAdult
        binding.isSelected = data.isSelected
        binding.position = position
        binding.clickHolder = clickHolder
    }

    /**
     * Payload bind refreshes the item fields and position but keeps the click holder from the last
     * full bind.
     */
    override fun onBind(data: MyDownloadedContentViewData, position: Int, payloads: MutableList<Any>) {
        binding.data = data
        binding.isAdult = data.isAdult
        binding.isSelected = data.isSelected
        binding.position = position
    }

    /**
     * Nothing to release when the holder is recycled.
     */
    override fun onRecycled() {}
}
