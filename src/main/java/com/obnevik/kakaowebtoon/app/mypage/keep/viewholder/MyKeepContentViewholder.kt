/*
 * Binds a kept-content grid cell and, while the grid scrolls, moves the cell and fades its title
 * parts. onScrolled(dx, dy, distance) turns the scroll distance into a capped offset, shifts the
 * cell down in proportion to its column, then calls onScrolled() to set alphas. Alphas are
 * measured against alphaGuideLineTop, in pixels from the top of the parent.
 */
package com.obnevik.kakaowebtoon.app.mypage.keep.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MypageItemContentAlarmViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageClickHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageGridLayoutRecyclerView
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.margin
import kotlin.math.max
import kotlin.math.min

class MyKeepContentViewholder(
    parent: ViewGroup,
    private val clickHolder: MyPageClickHolder?
) : BaseDataBindingViewHolder<MypageItemContentAlarmViewBinding, MyPageContentViewData>(
    parent, R.layout.mypage_item_content_alarm_view
), MyPageGridLayoutRecyclerView.HolderScrollListener {
    private val alphaGuideLineTop: Float = itemView.resources.getDimension(R.dimen.main_header_alpha_guide_line)
    /**
     * Upper limit of the column offset, in pixels; a 58dp offset is reached once distance is 87dp.
     */
    private val maxDistance: Float = dpToPxFloat(58f)

    override fun onBind(adapter: BaseAdapter, data: MyPageContentViewData, position: Int) {
        binding.data = data
        binding.position = position
        binding.clickHolder = clickHolder
        binding.isAlarmOn = data.alarmOn
        // Sets a 2dp bottom margin; the payload bind below leaves this margin and clickHolder as
        // they are.
        binding.contentTitleLayer.margin(0, 0, 0, 2*1.dpToPx())
    }

    /**
     * Partial rebind that refreshes only the data, position and alarm state.
     */
    override fun onBind(data: MyPageContentViewData, position: Int, payloads: MutableList<Any>) {
        binding.data = data
        binding.position = position
        binding.isAlarmOn = data.alarmOn
    }

    override fun onScrolled(dx: Int, dy: Int, distance: Float) {
        // This cast needs the holder to be laid out by a GridLayoutManager.
        val layoutParams = itemView.layoutParams as GridLayoutManager.LayoutParams
        val spanIndex = layoutParams.spanIndex
        // 스크롤 거리를 1.5로 나눈 값을 0 ~ maxDistance 범위로 제한
        val offsetPx = max(0f, min(distance / 1.5f, maxDistance))

        // 열 위치(spanIndex)에 비례해서 아이템을 아래로 이동, 첫 번째 열은 고정
        when(spanIndex) {
            // Example: distance 30 gives offset 20, so column 3 moves 60 px and column 1 moves 20
            // px; any other spanIndex keeps its current translationY.
            3 -> itemView.translationY = offsetPx*3
            2 -> itemView.translationY = offsetPx*2
            1 -> itemView.translationY = offsetPx
            0 -> itemView.translationY = 0f
        }
        onScrolled()
    }

    fun onScrolled() {
        val rootTop: Int = binding.root.top
        val rootBottom: Int = binding.root.bottom

        if (rootTop.toFloat() <= alphaGuideLineTop) {
            // Example: with a guide line of 100 px and a top of 50, the title alpha is 0.5.
            binding.contentTitleTextView.alpha = rootTop.toFloat() / alphaGuideLineTop
            // 타이틀 등장과 함께 이미지아이콘이 서서히 사라짐. 즉, 타이틀이 딱 절반 등장한 시점을 기준으로 이미지아이콘의 알파 결정
            val half = (rootBottom - rootTop) / 2f + rootTop
            // The icon and badges fade only once the cell's midpoint reaches the guide line; until
            // then they keep their last alpha.
            if (half <= alphaGuideLineTop) {
                val value = half / alphaGuideLineTop
                binding.contentTitleImageView.alpha = value
                binding.badge01.alpha = value
                binding.badge02.alpha = value
            }
        } else {
            // Below the guide line, every faded view is restored to full opacity.
            binding.contentTitleTextView.alpha = 1f
            binding.contentTitleImageView.alpha = 1f
            binding.badge01.alpha = 1f
            binding.badge02.alpha = 1f
        }
    }
}
