/*
 * Shows the purchased section title row and fades its title text as the row scrolls above a header
 * guide line. Binding stores the data and adapter position in the layout. The fade depends only on
 * where the row is laid out now, not on the dy or distance passed in.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased.viewholder

import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MypageItemTitlePurchasedViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageGridLayoutRecyclerView
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedTitleViewData

@Suppress("UNCHECKED_CAST")
class MyPurchasedTitleViewHolder(parent: ViewGroup) : BaseDataBindingViewHolder<MypageItemTitlePurchasedViewBinding, MyPurchasedTitleViewData>(parent, R.layout.mypage_item_title_purchased_view),
    MyPageGridLayoutRecyclerView.AnchorViewIndicator, MyPageGridLayoutRecyclerView.HolderScrollListener {

    /**
     * The guide line in pixels. A computed title top at or above it lowers alpha, and anything
     * below it keeps alpha at 1.
     */
    private val alphaGuideLineTop = itemView.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)
    override fun onBind(adapter: BaseAdapter, data: MyPurchasedTitleViewData, position: Int) {
        // Only the full bind calls super. A payload bind only resets the data and position.
        super.onBind(adapter, data, position)
        binding.data = data
        binding.position = position
    }

    override fun onBind(data: MyPurchasedTitleViewData, position: Int, payloads: MutableList<Any>) {
        binding.data = data
        binding.position = position
    }

    override fun onScrolled(position: Int, dy: Int, distance: Float) {
        val top = binding.root.top
        val height = binding.root.bottom - top
        // This is the same as root.bottom minus the title height, the title's top if it sat at the
        // row's bottom edge.
        val titleViewNewTop = top + (height - binding.titleTextView.height)
        if (titleViewNewTop <= alphaGuideLineTop)
            // For example, with a guide line of 200, a row bottom of 230 and a title height of 80,
            // the top is 150 and alpha is 0.75.
            binding.titleTextView.alpha = titleViewNewTop / alphaGuideLineTop.toFloat()
        else
            binding.titleTextView.alpha = 1f
    }
}
