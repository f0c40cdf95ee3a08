/*
 * Binds a section title row in the downloaded list and fades the title text as the row nears the
 * top. onScrolled finds where the title's top would be if it sat at the bottom of the row. Below
 * the guide line, the alpha is that position divided by the guide line; otherwise the title stays
 * fully opaque.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded.viewholder

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MypageItemTitleDownloadedViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageGridLayoutRecyclerView
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedTitleViewData

class MyDownloadedTitleViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<MypageItemTitleDownloadedViewBinding, MyDownloadedTitleViewData>(
    parent, R.layout.mypage_item_title_downloaded_view
), MyPageGridLayoutRecyclerView.AnchorViewIndicator, MyPageGridLayoutRecyclerView.HolderScrollListener {

    /**
     * Guide line in pixels, read from a dimension resource.
     */
    val alphaGuideLineTop = itemView.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)

    override fun onBind(adapter: BaseAdapter, data: MyDownloadedTitleViewData, position: Int) {
        // Only the full bind calls the base class first; the payload bind skips it.
        super.onBind(adapter, data, position)
        binding.data = data
        binding.position = position
    }

    override fun onBind(data: MyDownloadedTitleViewData, position: Int, payloads: MutableList<Any>) {
        binding.data = data
        binding.position = position
    }

    override fun onScrolled(position: Int, dy: Int, distance: Float) {
        // Equals root.bottom minus the title height.
        val yPos = binding.root.top + ((binding.root.bottom - binding.root.top) - binding.titleTextView.height)
        if (yPos <= alphaGuideLineTop) {
            val position = yPos.toFloat()
            // With a 100px guide line, a yPos of 40 gives an alpha of 0.4.
            val alpha = position / alphaGuideLineTop
            binding.titleTextView.alpha = alpha
        } else {
            binding.titleTextView.alpha = 1f
        }
    }
}
