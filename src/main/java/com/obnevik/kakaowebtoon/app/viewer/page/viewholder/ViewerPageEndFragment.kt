/*
 * Builds the episode's end page from three view-state kinds: onViewCreated observes the main and
 * like streams, asks for DataLoad, listens on the event bus for likes given elsewhere and installs
 * the gesture listener. render sends each state to a show method that creates its row on first
 * use, adds it to the container and to views, and rebinds it on later states. One clickHolder
 * serves every row and routes taps to the parent viewer, the view model, analytics or another
 * activity. onDestroyView empties the container so a rebuilt view starts over.
 */
package com.obnevik.kakaowebtoon.app.viewer.page.viewholder

import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerPageEndFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.comment.CommentActivity
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.viewer.page.ViewerPageFragment
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndBestCommentView
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndClickHolder
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndLikeView
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndNextEpisodeView
import com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end.ViewerPageEndView
import com.obnevik.kakaowebtoon.customview.layout.ScalableScrollView
import com.obnevik.kakaowebtoon.customview.widget.ViewerThumbUpView
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.page.ViewerPageEndIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.page.ViewerPageEndViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.page.ViewerPageEndViewState
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The page viewer's last page of an episode: like, best comments and the next episode, each a row
 * view added to the container as its state arrives (ViewerPageEndUseCase.dataLoad sends them in
 * that order). Build it through newInstance so the ids arrive as arguments.
 */
class ViewerPageEndFragment :
    BaseViewModelFragment<ViewerWebtoonViewData, ViewerPageEndViewModel, ViewerPageEndFragmentBinding>() {
    /**
     * Both ids stay 0 when arguments are missing.
     */
    private var episodeId = 0L
    private var contentId = 0L
    private var isFirstRequestInViewer: Boolean = false
    /**
     * Every row added, in order, so removeContainerChild can call onDestroyView on each.
     */
    private val views: ArrayList<ViewerPageEndView> = ArrayList()
    /**
     * Each row field is null until its first state arrives and again after removeContainerChild,
     * which makes the next state create a fresh row.
     */
    private var likeView: ViewerPageEndLikeView? = null
    private var bestCommentView: ViewerPageEndBestCommentView? = null
    private var nextEpisodeView: ViewerPageEndNextEpisodeView? = null

    /**
     * Width of each edge zone where a single tap turns the page; set to 80dp in onViewCreated.
     */
    internal var pageTouchWidth = 0F
    /**
     * Null when the parent is not a ViewerPageFragment; every call through it is then skipped.
     */
    internal var viewerPageFragment: ViewerPageFragment? = null

    companion object {
        fun newInstance(episodeId: Long, contentId: Long, isFirstRequestInViewer: Boolean): Fragment {
            return ViewerPageEndFragment().apply {
                arguments = Bundle().apply {
                    putLong("KEY_EPISODE_ID", episodeId)
                    putLong("KEY_CONTENT_ID", contentId)
                    putBoolean("KEY_IS_FIRST_REQUEST_IN_VIEWER", isFirstRequestInViewer)
                }
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.viewer_page_end_fragment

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
        // The rows go with the view; a rebuilt view creates them again as states arrive.
        removeContainerChild()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageTouchWidth = 80.dpToPxFloat()
        viewerPageFragment = parentFragment as? ViewerPageFragment
        vm.viewState.observe(viewLifecycleOwner) { render(it as? ViewerPageEndViewState) }
        // Like updates arrive on a separate stream but go through the same render.
        vm.viewStateForLike.observe(viewLifecycleOwner) { render(it) }
        // The load request goes out once per view creation.
        vm.sendIntent(ViewerPageEndIntent.DataLoad(episodeId))

        // the like given on another page of the viewer shows here too
        EventBus.events.onEach {
            if (it is KWEvent.ViewerPageUpdateThumbUp) {
                // Asks again for this episode's reviews.
                vm.sendIntent(ViewerPageEndIntent.GetMyReviews(episodeId))
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        setScalableScrollViewListener()
    }

    fun render(viewState: ViewerPageEndViewState?) {
        viewState ?: return
        when (viewState.uiState) {
            ViewerPageEndViewState.UiState.UI_DATA_REVIEW,
            ViewerPageEndViewState.UiState.UI_REVIEW_UPDATED,
            ViewerPageEndViewState.UiState.UI_REVIEW_FAILURE -> viewState.myReviewData?.let { showLike(it) }
            // A state whose data is null is ignored.
            ViewerPageEndViewState.UiState.UI_DATA_BEST_COMMENT -> viewState.bestCommentData?.let { showBestComment(it) }
            ViewerPageEndViewState.UiState.UI_DATA_NEXT_EP -> viewState.nextEpData?.let { showNextEpisode(it) }
            else -> {
            }
        }
    }

    private fun showLike(data: ViewerWebtoonViewData.EpisodeThumbUp) {
        val binding = binding ?: return
        // Rows join the container in the order their first states arrive; later states only
        // rebind.
        val view = likeView ?: ViewerPageEndLikeView(binding.viewerPageEndContainerLayout, clickHolder).also {
            likeView = it
            addRow(binding, it)
        }
        view.onBind(data)
    }

    private fun showBestComment(data: ViewerWebtoonViewData.BestComment) {
        val binding = binding ?: return
        val view = bestCommentView ?: ViewerPageEndBestCommentView(binding.viewerPageEndContainerLayout, clickHolder).also {
            bestCommentView = it
            addRow(binding, it)
        }
        view.onBind(data)
    }

    private fun showNextEpisode(data: ViewerWebtoonViewData.NextEpisode) {
        // the last episode has no next one to show
        if (data.nextEpisodeId <= 0L) return
        val binding = binding ?: return
        val view = nextEpisodeView ?: ViewerPageEndNextEpisodeView(binding.viewerPageEndContainerLayout, clickHolder).also {
            nextEpisodeView = it
            addRow(binding, it)
        }
        view.onBind(data)
    }

    /**
     * T must be both a View and a ViewerPageEndView, so one object goes into the layout and into
     * views.
     */
    private fun <T> addRow(binding: ViewerPageEndFragmentBinding, row: T) where T : View, T : ViewerPageEndView {
        binding.viewerPageEndContainerLayout.addView(row)
        views.add(row)
    }

    private val clickHolder: ViewerPageEndClickHolder = object : ViewerPageEndClickHolder {
        override fun onNextEpisodeClick(currentEpisodeId: Long, nextEpisodeId: Long) {
            // Only the current episode id is passed on; nextEpisodeId is not used here.
            viewerPageFragment?.parentViewerManagerListener?.loadNextViewerData(currentEpisodeId)
        }

        override fun likeClick(readCount: Int) {
            // -1 means the like could not be given (not logged in).
            if (readCount < 0 || !LoginManager.getInstance().isLogin()) {
                viewerPageFragment?.parentViewerManagerListener?.needLoginForLike()
                return
            }
            // LIKE_MAX_COUNT + 1: the limit is reached, and nothing is sent.
            if (readCount > ViewerThumbUpView.LIKE_MAX_COUNT) return
            // The parent is told first, then PutMyReviews is sent through the like channel with
            // the tapped count.
            viewerPageFragment?.parentViewerManagerListener?.likeClick(readCount)
            vm.sendIntentForLike(ViewerPageEndIntent.PutMyReviews(contentId = contentId, episodeId = episodeId, likeCount = readCount))
        }

        // Spoiler taps do nothing on this page.
        override fun spoilerClick(contentId: Long) {}

        override fun bannerClick(bannerId: String?, bannerType: String?) {
            // Banner clicks log under the fragment's section and page; impressions below use
            // viewer for both.
            UserEventLog.event(section = section, page = page, actionName = "banner",
                meta = UserEventMeta(contentId = contentId.toString(), episodeId = episodeId.toString(), bannerId = bannerId,
                    viewerType = ViewerType.PAGE, owner = bannerType))
        }

        override fun bannerImpression(bannerId: String?, bannerType: String?) {
            UserEventLog.viewImp(section = "viewer", page = "viewer",
                meta = UserEventMeta(contentId = contentId.toString(), episodeId = episodeId.toString(), bannerId = bannerId,
                    viewerType = ViewerType.PAGE, owner = bannerType))
        }

        override fun commentClick() {
            // Opens the comments of this episode.
            CommentActivity.startActivity(
                fragment = this@ViewerPageEndFragment,
                contentId = contentId,
                relationId = episodeId,
                relationType = RelationType.EPISODE
            )
        }

        override fun recommendClick(data: ViewerWebtoonViewData.MostSimilarRecommendation.Content) {
            // Opens the recommended title's home from this fragment.
            HomeActivity.startActivity(this@ViewerPageEndFragment, data)
        }
    }

    private fun removeContainerChild() {
        // Views are removed before each row's onDestroyView, and the references are cleared last
        // so nothing points at destroyed rows.
        binding?.viewerPageEndContainerLayout?.removeAllViews()
        views.forEach {
            it.onDestroyView()
        }
        views.clear()
        likeView = null
        bestCommentView = null
        nextEpisodeView = null
    }

    private fun setScalableScrollViewListener() {
        val binding = binding ?: return
        binding.scalableScrollView.setUsingViewerScalable(false)
        binding.scalableScrollView.setScalableScrollViewListener(object : ScalableScrollView.ScalableScrollViewListener {
            override fun onDoubleTap(event: MotionEvent?) {
                viewerPageFragment?.hideViewerMenu()
            }

            override fun onScale(detector: ScaleGestureDetector) {
                viewerPageFragment?.hideViewerMenu()
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) {
                // A scroll during a scale gesture leaves the menu alone.
                if (!binding.scalableScrollView.isUsingScale()) {
                    viewerPageFragment?.hideViewerMenu()
                }
            }

            override fun onSingleTapConfirmed(event: MotionEvent?) {
                val tap = event ?: return
                // Taps are checked in order: an open menu closes; a tap within pageTouchWidth of
                // the left or right edge turns the page if allowed; anything else toggles the
                // menu. E.g. width 1080px with an 80dp zone of 240px at density 3: x=200 goes
                // left, x=900 goes right, x=500 toggles.
                if (viewerPageFragment?.isMenuShown == true) {
                    viewerPageFragment?.toggleViewerMenu()
                    return
                }
                // Without a view there is no width to measure, and the tap is dropped.
                val width = view?.measuredWidth?.toFloat() ?: return
                // When the page cannot go left, the tap falls through to the right-edge check and
                // then to the menu toggle.
                if (tap.x <= pageTouchWidth && viewerPageFragment?.canGoLeftPage() == true) {
                    viewerPageFragment?.goLeftPage()
                    return
                }
                if (tap.x >= width - pageTouchWidth && viewerPageFragment?.canGoRightPage() == true) {
                    viewerPageFragment?.goRightPage()
                    return
                }
                viewerPageFragment?.toggleViewerMenu()
            }
        })
    }
}
