/*
 * Binds a section title row in the collection grid and fades its title text as the row scrolls
 * under the header guide line. It takes part in the grid's scroll callbacks and is also marked as
 * an anchor view for that grid.
 */
package com.obnevik.kakaowebtoon.app.mypage.collection.viewholder

import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MypageItemTitleCollectionViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageGridLayoutRecyclerView
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData

class MyCollectionTitleViewholder (parent: ViewGroup)
    : BaseDataBindingViewHolder<MypageItemTitleCollectionViewBinding, MyPageTitleViewData>(parent, R.layout.mypage_item_title_collection_view), MyPageGridLayoutRecyclerView.AnchorViewIndicator, MyPageGridLayoutRecyclerView.HolderScrollListener {

    /**
     * The guide line is read as whole pixels here, so the alpha division below converts it to a
     * float.
     */
    private val alphaGuideLineTop = itemView.resources.getDimensionPixelSize(R.dimen.main_header_alpha_guide_line)

    override fun onBind(adapter: BaseAdapter, data: MyPageTitleViewData, position: Int) {
        super.onBind(adapter, data, position)
        binding.data = data
        binding.position = position
    }

    /**
     * The payload rebind updates data and position without calling super.
     */
    override fun onBind(data: MyPageTitleViewData, position: Int, payloads: MutableList<Any>) {
        binding.data = data
        binding.position = position
    }

    override fun onScrolled(position: Int, offset: Int, distance: Float) {
        binding.root.let {
            val top: Int = it.top
            val height: Int = it.bottom - top
            // This is the title text's top edge if the text sits at the bottom of the row. With a
            // top of 50, a height of 120 and a text height of 40 it is 130, so a guide line of 260
            // gives an alpha of 0.5.
            if (top + (height - binding.titleTextView.height) <= alphaGuideLineTop) {
                binding.titleTextView.alpha = (top + (height - binding.titleTextView.height)) / alphaGuideLineTop.toFloat()
            } else {
                binding.titleTextView.alpha = 1.0f
            }
        }
    }
}
