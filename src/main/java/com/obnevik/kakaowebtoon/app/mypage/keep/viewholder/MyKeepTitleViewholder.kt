/*
 * Binds the keep section's title row and fades its title text as the text's top edge passes a
 * header guide line during scrolling. The holder also implements AnchorViewIndicator, which
 * declares no members that it overrides. Each scroll callback recomputes the alpha from the
 * current layout position alone.
 */
package com.obnevik.kakaowebtoon.app.mypage.keep.viewholder

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MypageItemTitleKeepViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageGridLayoutRecyclerView
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData

class MyKeepTitleViewholder(
        parent: ViewGroup
    ) : BaseDataBindingViewHolder<MypageItemTitleKeepViewBinding, MyPageTitleViewData>(
    parent, R.layout.mypage_item_title_keep_view
), MyPageGridLayoutRecyclerView.AnchorViewIndicator, MyPageGridLayoutRecyclerView.HolderScrollListener {
    /**
     * Whole-pixel guide line; the alpha below divides it as a Float.
     */
    val alphaGuideLineTop: Int = itemView.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)

    override fun onBind(adapter: BaseAdapter, data: MyPageTitleViewData, position: Int) {
        super.onBind(adapter, data, position)
        binding.data = data
        binding.position = position
    }

    override fun onBind(data: MyPageTitleViewData, position: Int, payloads: MutableList<Any>) {
        binding.data = data
        binding.position = position
    }

    override fun onScrolled(dx: Int, dy: Int, distance: Float) {
        val rootTop: Int = binding.root.top
        val rootBottom: Int = binding.root.bottom
        // h is the height of the row left over once the text height is taken away, so textTop
        // equals rootBottom minus the text height.
        val h = (rootBottom - rootTop) - binding.titleTextView.height
        val textTop = rootTop + h
        if (textTop <= alphaGuideLineTop) {
            binding.titleTextView.alpha = textTop.toFloat() / alphaGuideLineTop
        } else {
            binding.titleTextView.alpha = 1f
        }
    }
}
