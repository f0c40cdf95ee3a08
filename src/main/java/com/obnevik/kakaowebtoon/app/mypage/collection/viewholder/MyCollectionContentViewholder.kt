/*
 * Binds one collection item to a grid cell and animates it as the list scrolls. The owning grid
 * list calls onScrolled with a scroll distance. Cells in the second to fourth grid columns are
 * pushed down by a clamped amount that grows with the column. The cell then fades its title text,
 * title image and two badges once they rise above a header guide line read from resources.
 */
package com.obnevik.kakaowebtoon.app.mypage.collection.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MypageItemContentCollectionViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageClickHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageGridLayoutRecyclerView
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.margin

class MyCollectionContentViewholder(parent: ViewGroup,
                                    private val clickHolder: MyPageClickHolder?)
    : BaseDataBindingViewHolder<MypageItemContentCollectionViewBinding, MyPageContentViewData>(parent, R.layout.mypage_item_content_collection_view), MyPageGridLayoutRecyclerView.HolderScrollListener {

    private val alphaGuideLineTop = itemView.resources.getDimension(R.dimen.main_header_alpha_guide_line)
    /**
     * Cap on the per-column shift, converted from 58 dp to pixels.
     */
    private val maxDistance = 58f.dpToPxFloat()

    override fun onBind(adapter: BaseAdapter, data: MyPageContentViewData, position: Int) {
        binding.data = data
        binding.position = position
        binding.clickHolder = clickHolder
        // Gives the title layer a 2 dp bottom margin and zero on the other sides, reset on every
        // bind.
        binding.contentTitleLayer.margin(left = 0, top = 0, right = 0, bottom = 2.times(1.dpToPx()))
    }

    override fun onScrolled(position: Int, offset: Int, distance: Float) {
        // Columns further right are shifted down more, giving a staggered scroll effect
        when ((itemView.layoutParams as GridLayoutManager.LayoutParams).spanIndex) {
            0 -> itemView.translationY = 0f
            1 -> {
                // The shift is distance divided by 1.5, kept between 0 and maxDistance. For
                // example, a distance of 30 gives 20 px, so column 2 moves 20 and column 3 moves
                // 40. A negative distance gives 0.
                val compensation = maxOf(0f, minOf(distance.div(1.5f), maxDistance))
                itemView.translationY = compensation
            }
            2 -> {
                val compensation = maxOf(0f, minOf(distance.div(1.5f), maxDistance))
                itemView.translationY = compensation * 2
            }
            3 -> {
                val compensation = maxOf(0f, minOf(distance.div(1.5f), maxDistance))
                itemView.translationY = compensation * 3
            }
        }
        // The fade runs after the shift is set, on every scroll callback.
        onScrolled()
    }

    fun onScrolled() {
        binding.root.let {
            val top: Int = it.top
            val bottom: Int = it.bottom
            // The title text fades in proportion to the cell's top. With a guide line of 200 and a
            // top of 100, its alpha becomes 0.5.
            if (top.toFloat() <= alphaGuideLineTop) {
                binding.contentTitleTextView.alpha = top / alphaGuideLineTop
                // The image and badges fade only once the cell's vertical centre passes the guide
                // line. With a top of 100 and a height of 300 the centre is 250, so they are left
                // unchanged.
                if (((bottom - top) / 2.0f + top.toFloat()) <= alphaGuideLineTop) {
                    val alpha = (((bottom - top) / 2.0f + top.toFloat()) / alphaGuideLineTop)
                    binding.contentTitleImageView.alpha = alpha
                    binding.badge01.alpha = alpha
                    binding.badge02.alpha = alpha
                }
            } else {
                binding.contentTitleTextView.alpha = 1.0f
                binding.contentTitleImageView.alpha = 1.0f
                binding.badge01.alpha = 1.0f
                binding.badge02.alpha = 1.0f
            }
        }
    }
}
