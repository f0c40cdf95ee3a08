/*
 * Shows a title's info as one recycler list fed by the info view model, and sends each item click
 * to a screen or a new request. onCreate reads the content id from the arguments. onViewCreated
 * builds the adapter, attaches observers for the info state and the pre-check state, and then asks
 * for the first load. Rendered states only replace the list or show the login popup. Clicks on
 * recommended and same-author titles go through the pre-check view model, and the callback's
 * homeStart opens that title's home.
 */
package com.obnevik.kakaowebtoon.app.home.info

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvania.kakaowebtoon.databinding.HomeInfoFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomeInfoClickHolder
import com.obnevik.kakaowebtoon.app.home.HomePrecheckRenderer
import com.obnevik.kakaowebtoon.app.home.observePrecheckViewState
import com.obnevik.kakaowebtoon.app.home.preview.HomePreviewVideoActivity
import com.obnevik.kakaowebtoon.app.home.webtoon.HomeWebtoonViewControlListener
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoOriginalProductViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoPromotionVideoViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRecAuthorViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRecommendViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoSpecialContentViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoViewData
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeVideoInfoViewData
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.info.HomeInfoIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.info.HomeInfoViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.info.HomeInfoViewState
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The info tab of a title's home: synopsis, keywords, videos, recommended titles and the
 * author's other titles, from the title's profile.
 */
class HomeInfoFragment :
    BaseFlowViewModelFragment<HomeInfoViewData, HomeInfoViewModel, HomeInfoFragmentBinding>(),
    HomeInfoClickHolder {

    companion object {
        const val TAG = "HomeInfoFragment"

        /**
         * The id travels in the arguments under the key onCreate reads, so it survives fragment
         * recreation.
         */
        fun newInstance(contentId: String): HomeInfoFragment {
            return HomeInfoFragment().apply {
                arguments = Bundle().apply { putString("key.webtoon.id", contentId) }
            }
        }
    }

    /**
     * Holds the placeholder only until onCreate replaces it from the arguments; other code can
     * read it but not set it.
     */
    var contentId: String = "invalid id"
        private set

    private var infoAdapter: HomeInfoAdapter? = null

    /** A recommended title opens only after the home pre-check (adult, login, language) passes. */
    private val preCheckViewModel: HomePreCheckViewModel by viewModel()

    /**
     * Links the pre-check to navigation. tryPrecheck sends the clicked item to the pre-check view
     * model, and homeStart opens the clicked title's home with its background image and colour.
     * homeStart ignores data of any other type.
     */
    private val preCheckCallback = object : HomePrecheckRenderer.HomePrecheckCallback {
        override fun homeStart(data: ViewData) {
            when (data) {
                is HomeInfoRecommendViewData -> HomeActivity.startActivity(
                    activity, data.contentId.toString(),
                    bgImageUrl = data.contentBackgroundImageUrl, bgColor = data.contentBackgroundColor
                )
                is HomeInfoRecAuthorViewData -> HomeActivity.startActivity(
                    activity, data.contentId.toString(),
                    bgImageUrl = data.contentBackgroundImageUrl, bgColor = data.contentBackgroundColor
                )
            }
        }

        override fun tryPrecheck(data: ViewData) {
            preCheckViewModel.sendIntent(HomePreCheckIntent.PreCheck(clickedData = data))
        }
    }

    /**
     * Looked up on each access, so it is null whenever the parent fragment is absent or does not
     * implement the listener.
     */
    private val webtoonViewController: HomeWebtoonViewControlListener?
        get() = parentFragment as? HomeWebtoonViewControlListener

    override fun getLayoutResId(): Int = com.jalvania.kakaowebtoon.R.layout.home_info_fragment

    override fun initViewModel(): HomeInfoViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id throws here, so every later request carries a real id.
        contentId = arguments?.getString("key.webtoon.id") ?: throw WebtoonException("invalid id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.homeInfoRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // The adapter gets the recycler view, this fragment as click holder, the parent's
            // background colour (0 without a controller) and the view's lifecycle rather than the
            // fragment's.
            infoAdapter = HomeInfoAdapter(
                recyclerView,
                this,
                webtoonViewController?.bgColor ?: 0,
                viewLifecycleOwner.lifecycle
            ).also { recyclerView.adapter = it }
        }
        vm.viewState.observe(viewLifecycleOwner, HomeInfoStateRenderer(this))
        preCheckViewModel.viewState.observePrecheckViewState(viewLifecycleOwner, this, preCheckCallback)
        // Sent last, once the adapter and both observers are in place.
        vm.sendIntent(HomeInfoIntent.LoadData(true, contentId))
    }

    override fun onDestroyView() {
        // The adapter holds the recycler view, so it is dropped with the view. Until a new view
        // builds a new adapter, render submits nothing.
        infoAdapter = null
        super.onDestroyView()
    }

    /**
     * Null states are ignored, and so is every ui state other than a data change or a login
     * request.
     */
    fun render(state: HomeInfoViewState?) {
        state ?: return
        when (state.uiState) {
            HomeInfoViewState.UiState.UI_DATA_CHANGED -> infoAdapter?.submitList(state.data)
            HomeInfoViewState.UiState.UI_NEED_LOGIN -> LoginPopupDialogFragment.show(childFragmentManager)
            else -> {}
        }
    }

    /**
     * A video impression needs no action here. The same holds for the other empty ViewImp methods
     * below.
     */
    override fun onVideoViewImp(videoInfoViewData: HomeVideoInfoViewData) {}

    override fun onVideoClick(videoInfoViewData: HomeVideoInfoViewData) {
        HomeInfoVideoActivity.startActivity(activity, videoInfoViewData.videoUrl, videoInfoViewData.videoType)
    }

    override fun onSynopsisClick() {
        // Changes nothing in the view itself: it sends a LoadDataByShowFlag request for this
        // title, and the resulting state reaches render.
        vm.sendIntent(HomeInfoIntent.LoadDataByShowFlag(contentId))
    }

    override fun onOriginalProductViewImp() {}

    override fun onOriginalProductClick(originalProductViewData: HomeInfoOriginalProductViewData) {
        HomeActivity.startActivity(activity, originalProductViewData.originalId)
    }

    override fun onRecommendContentViewImp(recommendViewData: HomeInfoRecommendViewData) {}

    override fun onRecommendContentClick(recommendViewData: HomeInfoRecommendViewData, type: Int) {
        // The title opens only through the pre-check callback, never straight from the click. The
        // same author's titles below follow the same path.
        preCheckCallback.tryPrecheck(recommendViewData)
    }

    override fun onRecAuthorContentViewImp(recAuthorViewData: HomeInfoRecAuthorViewData) {}

    override fun onRecAuthorContentClick(recAuthorViewData: HomeInfoRecAuthorViewData, type: Int) {
        preCheckCallback.tryPrecheck(recAuthorViewData)
    }

    override fun onPromotionVideoClick(promotionVideoViewData: HomeInfoPromotionVideoViewData) {
        // The vertical video is preferred. The horizontal one is passed only when the vertical one
        // is null.
        HomePreviewVideoActivity.startActivity(
            activity,
            promotionVideoViewData.verticalVideo ?: promotionVideoViewData.horizontalVideo
        )
    }

    override fun onKeywordClick(keyword: String) {
        // The current title's id goes along as fromContentId.
        KeyWordResultActivity.startActivity(activity, keyword, fromContentId = contentId)
    }

    /**
     * Special content clicks and impressions have no action in this fragment.
     */
    override fun onSpecialContentClick(specialContentViewData: HomeInfoSpecialContentViewData, type: Int) {}

    override fun onSpecialContentViewImp(specialContentViewData: HomeInfoSpecialContentViewData) {}
}
