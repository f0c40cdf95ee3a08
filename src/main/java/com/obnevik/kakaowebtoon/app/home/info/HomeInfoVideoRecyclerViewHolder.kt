/*
 * Shows a row's video list in a ViewPager2. Each bind creates a fresh HomeInfoVideoAdapter, turns
 * off overscroll, sizes the pager to itemHeight, puts a 4dp gap between pages, and then submits
 * data.videoList.
 */
package com.obnevik.kakaowebtoon.app.home.info

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeInfoVideoViewpagerBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.home.HomeInfoClickHolder
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoVideoViewData
import com.obnevik.kakaowebtoon.util.dpToPx
import java.lang.ref.WeakReference

class HomeInfoVideoRecyclerViewHolder(val parent: ViewGroup, private val lifecycleRef: WeakReference<Lifecycle>, private val itemHeight: Float, private val homeInfoClickHolder: HomeInfoClickHolder) :
	BaseDataBindingViewHolder<HomeInfoVideoViewpagerBinding, HomeInfoVideoViewData>(parent, R.layout.home_info_video_viewpager) {

	override fun onBind(adapter: BaseAdapter, data: HomeInfoVideoViewData, position: Int) {
		// A new adapter is made on every bind, so pages left over from an earlier bind are not
		// reused.
		val videoAdapter = HomeInfoVideoAdapter(lifecycleRef, homeInfoClickHolder)
		binding.videoViewPager2.adapter = videoAdapter
		// Up to three pages on each side of the current one stay bound, so their web views stay
		// loaded.
		binding.videoViewPager2.offscreenPageLimit = 3

		val pageMargin = 4.dpToPx()

		// The pager's first child is its internal RecyclerView, and overscroll is disabled on it.
		binding.videoViewPager2.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
		binding.videoViewPager2.layoutParams.apply {
			// itemHeight is truncated toward zero, so 210.7 becomes 210. Assigning layoutParams
			// back applies the changed height.
			height = itemHeight.toInt()
			binding.videoViewPager2.layoutParams = this
		}

		val compositePageTransformer = CompositePageTransformer()
		// MarginPageTransformer offsets the pages so that 4dp, converted to pixels, separates
		// neighbouring pages.
		compositePageTransformer.addTransformer(MarginPageTransformer(pageMargin))

		binding.videoViewPager2.setPageTransformer(compositePageTransformer)

		videoAdapter.submitList(data.videoList)
	}
}
