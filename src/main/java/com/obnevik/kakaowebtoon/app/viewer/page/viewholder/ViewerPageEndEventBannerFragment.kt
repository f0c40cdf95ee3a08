/*
 * Shows end-of-episode event banners inside a page viewer. onCreate reads the ids from the
 * arguments, and onViewCreated observes the view model and sends an ad-load intent. When the state
 * carries ad and banner data, one view is built per supported item, added to a container and kept
 * in a list. onDestroyView empties the container and calls onDestroyView on every kept view.
 * Gestures on the scalable scroll view are passed to the parent ViewerPageFragment to turn pages
 * or hide or toggle its menu.
 */
package com.obnevik.kakaowebtoon.app.viewer.page.viewholder

import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.fragment.app.Fragment

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndEventBannerFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.viewer.page.ViewerPageFragment
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndAdMomentView
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndClickHolder
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndGidamooBannerView
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndView
import com.obnevik.kakaowebtoon.customview.layout.ScalableScrollView
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.AdModuleType
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.page.ViewerPageEndIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.page.ViewerPageEndViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.page.ViewerPageEndViewState
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ViewerPageEndEventBannerFragment
    : BaseViewModelFragment<ViewerWebtoonViewData, ViewerPageEndViewModel, ViewerPageEndEventBannerFragmentBinding>() {
    // These ids and the flag stay at 0 or false if the fragment is created without arguments, for
    // example without going through newInstance.
    private var episodeId = 0L
    private var contentId = 0L
    private var isFirstRequestInViewer: Boolean = false
    // Holds every banner view added to the container, so each can be given onDestroyView when the
    // fragment's view is torn down.
    private val views: ArrayList<ViewerPageEndView> = ArrayList()

    // Width in pixels of the left and right edge strips that turn pages on a single tap; set in
    // onViewCreated.
    internal var pageTouchWidth = 0F
    internal var viewerPageFragment: ViewerPageFragment? = null

    companion object {
        /**
         * Stores the ids and the flag under the same keys that onCreate reads back.
         */
        fun newInstance(episodeId: Long,contentId: Long, isFirstRequestInViewer: Boolean): Fragment {
            return ViewerPageEndEventBannerFragment().apply {
                arguments = Bundle().apply {
                    putLong("KEY_EPISODE_ID", episodeId)
                    putLong("KEY_CONTENT_ID", contentId)
                    putBoolean("KEY_IS_FIRST_REQUEST_IN_VIEWER", isFirstRequestInViewer)
                }
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.viewer_page_end_event_banner_fragment

    override fun initViewModel(): ViewerPageEndViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            contentId = it.getLong("KEY_CONTENT_ID")
            episodeId = it.getLong("KEY_EPISODE_ID")
            isFirstRequestInViewer = it.getBoolean("KEY_IS_FIRST_REQUEST_IN_VIEWER")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the container and releases the banner views, so a recreated view starts with an
        // empty list instead of keeping old views.
        removeContainerChild()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 80 dp converted to pixels; at density 2.0 this gives 160 px per edge strip.
        pageTouchWidth = 80.dpToPxFloat()
        // The cast throws if this fragment is not hosted by a ViewerPageFragment.
        viewerPageFragment = parentFragment as ViewerPageFragment
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; a state of any
        // other type becomes null and render ignores it.
        vm.viewState.observe(viewLifecycleOwner) { render(it as? ViewerPageEndViewState) }
        // Sent after the observer is registered, so the state that follows the load is rendered.
        vm.sendIntent(ViewerPageEndIntent.AdDataLoad(episodeId,contentId))

        setScalableScrollViewListener()
    }

    // Only the advertisement-and-banner state builds views, and each time it arrives the views are
    // appended to the ones already in the container.
    fun render(viewState: ViewerPageEndViewState?) {
        viewState?.uiState?.let {
            when (it) {
                ViewerPageEndViewState.UiState.UI_DATA_ADVERTISEMENT_AND_GIDAMOO_BANNER -> {
                    addAdvertisementAndGidamooBannerData(viewState.advertisementAndGidamooBannerData)
                }
                else -> {
                }
            }
        }
    }

    private fun addAdvertisementAndGidamooBannerData(adList: List<Any>?) {
        // Nothing is built once the binding is gone.
        val viewerPageBinding = binding ?: return
        // index is the item's position in the whole list, skipped items included, and it is passed
        // to the ad view's onBind.
        adList?.forEachIndexed { index, data ->
            val viewerWebtoonViewData = data as ViewerWebtoonViewData
            when (viewerWebtoonViewData) {
                is ViewerWebtoonViewData.EpisodeAdvertisement -> {
                    // Only these two ad module types get a view; other advertisements are skipped.
                    if (viewerWebtoonViewData.moduleType == AdModuleType.AD_BIG_MOMENT ||
                        viewerWebtoonViewData.moduleType == AdModuleType.AD_NORMAL_EVENT
                    ) {
                        val adMomentView = ViewerPageEndAdMomentView(
                            viewerPageBinding.viewerPageEventBannerContainerLayout,
                            lifecycle,
                            viewerPageBinding.root.width,
                            clickHolder
                        )
                        // The view is attached to the container before it is bound and recorded in
                        // views.
                        viewerPageBinding.viewerPageEventBannerContainerLayout.addView(adMomentView)
                        adMomentView.onBind(viewerWebtoonViewData, index)
                        views.add(adMomentView)
                    }
                }
                is ViewerWebtoonViewData.GidamooBanner -> {
                    val gidamooBannerGroupView = ViewerPageEndGidamooBannerView(viewerPageBinding.viewerPageEventBannerContainerLayout)
                    viewerPageBinding.viewerPageEventBannerContainerLayout.addView(gidamooBannerGroupView)
                    gidamooBannerGroupView.onBind(viewerWebtoonViewData)
                    views.add(gidamooBannerGroupView)
                }
                else -> {
                }
            }
        }
    }

    // Initialized when the fragment is constructed, so it is ready before render first runs. Only
    // banner clicks and impressions do anything: both log with this fragment's ids and
    // ViewerType.PAGE, while the other callbacks are empty.
    private val clickHolder: ViewerPageEndClickHolder
            = object : ViewerPageEndClickHolder {
        override fun onNextEpisodeClick(currentEpisodeId: Long, nextEpisodeId: Long) {
        }

        override fun likeClick(readCount: Int) {}

        override fun spoilerClick(contentId: Long) {}

        override fun bannerClick(bannerId: String?, bannerType: String?) {
            UserEventLog.event(section = section,
                page = page,
                actionName = "banner",
                meta = UserEventMeta(contentId = contentId.toString(), episodeId = episodeId.toString(), bannerId = bannerId,
                    viewerType = ViewerType.PAGE, owner = bannerType))
        }

        override fun bannerImpression(bannerId: String?, bannerType: String?) {
            // Unlike bannerClick, which uses the fragment's section and page values, impressions
            // are logged under the fixed section and page "viewer".
            UserEventLog.viewImp(section = "viewer",
                page = "viewer",
                meta = UserEventMeta(contentId = contentId.toString(), episodeId = episodeId.toString(), bannerId = bannerId,
                    viewerType = ViewerType.PAGE, owner = bannerType))
        }

        override fun commentClick() {
        }


        override fun recommendClick(data: ViewerWebtoonViewData.MostSimilarRecommendation.Content) {
        }
    }

    // Removes the views from the container, calls onDestroyView on each, then clears the list, so
    // a second call does nothing.
    private fun removeContainerChild() {
        binding?.let {
            it.viewerPageEventBannerContainerLayout?.removeAllViews()
        }
        views.forEach {
            it.onDestroyView()
        }
        views.clear()
    }

    private fun setScalableScrollViewListener() {
        // If the binding is null, no gesture listener is installed and taps on this page do
        // nothing.
        val binding = binding ?: return
        binding.scalableScrollView.setUsingViewerScalable(false)
        binding.scalableScrollView.setScalableScrollViewListener(object: ScalableScrollView.ScalableScrollViewListener{
            override fun onDoubleTap(event: MotionEvent?) {
                viewerPageFragment?.hideViewerMenu()
            }

            override fun onScale(detector: ScaleGestureDetector) {
                viewerPageFragment?.hideViewerMenu()
            }

            override fun onScroll(firstEvent: MotionEvent?, secondEvent: MotionEvent?, distanceX: Float, distanceY: Float) {
                // While a scale gesture is in progress, scrolling leaves the menu as it is.
                if(binding.scalableScrollView.isUsingScale() == false) {
                    viewerPageFragment?.hideViewerMenu()
                }
            }

            // If the menu is showing, a tap only toggles it. Otherwise, with a width of 1080 and
            // pageTouchWidth 160, a tap at x ≤ 160 goes left and one at x ≥ 920 goes right, if
            // that page exists. Any other tap, or an edge tap where the page cannot move, toggles
            // the menu.
            override fun onSingleTapConfirmed(event: MotionEvent?) {
                val event = event ?: return
                if (viewerPageFragment?.isMenuShown  == true) {
                    viewerPageFragment?.toggleViewerMenu()
                    return
                }

                val x = event.x
                // The fragment's own view width is used; the tap is ignored if that view is gone.
                val width = view?.measuredWidth?.toFloat() ?: return
                if (x <= pageTouchWidth) {
                    if (viewerPageFragment?.canGoLeftPage() == true) {
                        viewerPageFragment?.goLeftPage()
                        return
                    }
                }
                if (x >= width - pageTouchWidth) {
                    if (viewerPageFragment?.canGoRightPage() == true) {
                        viewerPageFragment?.goRightPage()
                        return
                    }
                }
                viewerPageFragment?.toggleViewerMenu()
            }
        })

    }
}
