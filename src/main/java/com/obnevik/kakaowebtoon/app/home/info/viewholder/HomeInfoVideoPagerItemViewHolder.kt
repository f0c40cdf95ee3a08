/*
 * Binds one video item by filling a nested ViewPager2 with that item's video list. Each bind
 * builds a fresh HomeInfoPagerAdapter from the weak lifecycle reference and the click holder,
 * sizes the pager to itemHeight, installs a page transformer and then submits data.videoList.
 */
package com.obnevik.kakaowebtoon.app.home.info.viewholder

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.CustomListAdapter
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoVideoViewpagerBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeInfoVideoClickHolder
import com.obnevik.kakaowebtoon.app.home.info.HomeInfoPagerAdapter
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoVideoViewData
import com.obnevik.kakaowebtoon.util.dpToPx
import java.lang.ref.WeakReference

class HomeInfoVideoPagerItemViewHolder(parent: ViewGroup, private val lifecycleRef: WeakReference<Lifecycle>, private val itemHeight: Float, private val homeInfoVideoClickHolder: HomeInfoVideoClickHolder) : BaseDataBindingViewHolder<HomeInfoVideoViewpagerBinding, HomeInfoVideoViewData>(parent, R.layout.home_info_video_viewpager) {

    override fun onBind(adapter: BaseAdapter, data: HomeInfoVideoViewData, position: Int) {
        // A new adapter is created on every bind, so anything held by the previous adapter is
        // dropped when the holder is rebound to other data.
        val infoAdapter: CustomListAdapter<*, *> = HomeInfoPagerAdapter(lifecycleRef, homeInfoVideoClickHolder)
        binding.homeInfoViewPager2.adapter = infoAdapter
        // Keeps one page on each side of the current page laid out.
        binding.homeInfoViewPager2.offscreenPageLimit = 1
        val pageMarginPx = dpToPx(10)
        binding.homeInfoViewPager2.layoutParams = binding.homeInfoViewPager2.layoutParams.apply {
            // itemHeight is truncated, so 240.7 becomes 240 px.
            height = itemHeight.toInt()
        }
        // Each page shifts by its position times pageMarginPx: position 1 moves right by that
        // amount, -1 moves left, 0 stays put.
        binding.homeInfoViewPager2.setPageTransformer { page, position -> page.translationX = position * pageMarginPx }
        (infoAdapter as HomeInfoPagerAdapter).submitList(data.videoList)
    }
}
