/*
 * Hosts a horizontal pager of video pages inside one list item, building a fresh
 * HomeInfoPagerAdapter on each bind. It sizes the pager to a given height and offsets each page by
 * its scroll position, then feeds it the item's video list.
 */
package com.obnevik.kakaowebtoon.app.home.info

import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoVideoViewpagerBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeInfoVideoClickHolder
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoVideoViewData
import com.obnevik.kakaowebtoon.util.dpToPx

import java.lang.ref.WeakReference

class HomeInfoVideoPagerItemViewHolder constructor(parent: ViewGroup, private val lifecycleRef: WeakReference<Lifecycle>, private val itemHeight: Float, private val homeInfoVideoClickHolder: HomeInfoVideoClickHolder) : BaseDataBindingViewHolder<HomeInfoVideoViewpagerBinding, HomeInfoVideoViewData>(parent, R.layout.home_info_video_viewpager) {
    override fun onBind(adapter: BaseAdapter, data: HomeInfoVideoViewData, position: Int) {
        val videoAdapter = HomeInfoPagerAdapter(lifecycleRef, homeInfoVideoClickHolder)
        binding.homeInfoViewPager2.adapter = videoAdapter
        // Keeps one page on each side of the current one alive.
        binding.homeInfoViewPager2.offscreenPageLimit = 1
        val nextItemVisibleOffset = 10.dpToPx()

        binding.homeInfoViewPager2.run {
            layoutParams.let {
                it.height = itemHeight.toInt()
                // itemHeight is truncated, so 200.7f becomes 200 px. Reassigning layoutParams
                // makes the new height take effect.
                layoutParams = it
            }
        }

        binding.homeInfoViewPager2.setPageTransformer { page, position ->
            page.translationX = position * nextItemVisibleOffset
        }
        // The list is submitted last, after the adapter, page limit, size and transformer are all
        // in place.
        videoAdapter.submitList(data.videoList)
    }
}
