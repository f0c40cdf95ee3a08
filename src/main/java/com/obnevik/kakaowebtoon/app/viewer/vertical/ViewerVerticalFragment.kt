/*
 * Shows an episode as one vertical, zoomable list and keeps the viewer menu, scroll bar, seek
 * value and auto scroll in step with it. The companion either attaches a new fragment under the
 * shared tag or reuses the one already there. The view model's results come back through the
 * update overrides, which submit lists to the adapter and restore the saved or preview position.
 * Scroll, tap and scroll bar events all lead to hideViewerControls, showViewerControls or
 * onScrollIdle, where episode ends, run mode paging and auto scroll restarts are decided.
 */
package com.obnevik.kakaowebtoon.app.viewer.vertical

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerVerticalFragmentBinding
import com.obnevik.kakaowebtoon.app.comment.CommentActivity
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.viewer.ViewerBaseFragment
import com.obnevik.kakaowebtoon.app.viewer.video.ViewerVideoActivity
import com.obnevik.kakaowebtoon.app.viewer.vertical.viewholder.ViewerVerticalClickHolder
import com.obnevik.kakaowebtoon.customview.layout.AutoScrollLinearLayoutManager
import com.obnevik.kakaowebtoon.customview.layout.ScalableRecyclerView
import com.obnevik.kakaowebtoon.customview.widget.ViewerScrollBarView
import com.obnevik.kakaowebtoon.customview.widget.ViewerThumbUpView
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.webtoon.ViewerWebtoonIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.webtoon.ViewerWebtoonViewState
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.UiUtils

/**
 * The scroll viewer: the episode's images one under another in a list that zooms, followed by the
 * episode's end rows (like, best comments, recommendations, next episode and banners).
 */
class ViewerVerticalFragment : ViewerBaseFragment<ViewerVerticalFragmentBinding>() {
    /**
     * Read for the zoom flag when the view is built, and for the auto scroll speed and the
     * remember position setting each time they are used.
     */
    private val pref: ViewerPref by KoinHelper.inject(ViewerPref::class.java)
    /**
     * Both this and the layout manager are created in setBinding and are null before it, so the
     * methods that use them return early or do nothing until the view exists.
     */
    private var verticalAdapter: ViewerVerticalAdapter? = null
    private var verticalLayoutManager: AutoScrollLinearLayoutManager? = null
    /**
     * True from startAutoScroll until stopAutoScroll; while it is true and the list is at neither
     * end, onScrollIdle starts the scroll again.
     */
    private var isAutoScrolling = false

    companion object {
        const val TAG = "ViewerVerticalFragment"

        fun showViewerData(
            fragmentManager: FragmentManager, contentId: Long, episodeId: Long,
            isFirstRequestInViewer: Boolean = false,
            isRunModeOff: Boolean = false,
            firstPreviewImagePosition: Int = 0
        ): ViewerVerticalFragment {
            // An existing fragment under the shared tag is reused and only loads the episode.
            var fragment = fragmentManager.findFragmentByTag(TAG_FRAGMENT) as? ViewerVerticalFragment
            // commitNow attaches the new fragment at once, so it is already in place under the tag
            // when it is returned.
            if (fragment == null) {
                fragment = newInstance(contentId, episodeId, isFirstRequestInViewer, firstPreviewImagePosition)
                fragmentManager.beginTransaction()
                    .replace(R.id.viewerManagerContainerLayout, fragment, TAG_FRAGMENT)
                    .commitNow()
            } else {
                // The reused fragment keeps its arguments; only the first request flag and the
                // loaded episode change.
                fragment.isFirstRequestInViewer = isFirstRequestInViewer
                fragment.loadEpisode(episodeId, contentId, true, isRunModeOff)
            }
            return fragment
        }

        fun newInstance(
            contentId: Long, episodeId: Long,
            isFirstRequestInViewer: Boolean = false,
            firstPreviewImagePosition: Int = 0
        ) = ViewerVerticalFragment().apply {
            // Arguments, unlike plain fields, are kept by the fragment manager when the fragment
            // is recreated.
            arguments = Bundle().apply {
                putLong(KEY_CONTENT_ID, contentId)
                putLong(KEY_EPISODE_ID, episodeId)
                putBoolean(KEY_IS_FIRST_REQUEST_IN_VIEWER, isFirstRequestInViewer)
                putInt(KEY_FIRST_PREVIEW_IMAGE_POSITION, firstPreviewImagePosition)
            }
        }

        /**
         * Does nothing when no scroll viewer is attached under the tag. Clearing the first request
         * flag means applyEpisodeHistory uses the stored history rather than a preview position.
         */
        fun showRunModeViewerData(
            fragmentManager: FragmentManager, contentId: Long,
            episodeId: Long, refreshDatas: Boolean
        ) {
            (fragmentManager.findFragmentByTag(TAG_FRAGMENT) as? ViewerVerticalFragment)?.apply {
                isFirstRequestInViewer = false
                loadRunModeEpisode(contentId, episodeId, refreshDatas)
            }
        }
    }

    private fun loadRunModeEpisode(contentId: Long, episodeId: Long, refreshDatas: Boolean) {
        // The position is saved against the episode being left, before the ids change.
        saveViewerHistoryPosition()
        // An id of 0 or below keeps the current episode id (0 leaves 57 in place), while the
        // intent still carries the id as given.
        if (episodeId > 0) {
            this.episodeId = episodeId
        }
        this.contentId = contentId
        vm.sendIntent(ViewerWebtoonIntent.DataLoadRunMode(contentId, episodeId, refreshDatas))
    }

    override fun getLayoutResId(): Int = R.layout.viewer_vertical_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBinding()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Loads only on a fresh start, not when the state is restored.
        if (savedInstanceState == null) {
            loadEpisode(episodeId, contentId, false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen ends auto scroll, which also turns off the keep screen on state it
        // set.
        stopAutoScroll()
    }

    private fun setBinding() {
        val binding = binding ?: return
        val context = context ?: return
        val recyclerView = binding.viewerVerticalRecyclerView

        verticalLayoutManager = AutoScrollLinearLayoutManager(context).also { recyclerView.layoutManager = it }
        // The adapter gets the view's lifecycle rather than the fragment's. It also gets
        // clickHolder, which already exists because it is built together with the fragment.
        verticalAdapter = ViewerVerticalAdapter(recyclerView, viewLifecycleOwner.lifecycle).also {
            it.clickHolder = clickHolder
            recyclerView.adapter = it
        }
        // The zoom setting is read once, when the view is built.
        recyclerView.setUsingViewerZoom(pref.isZoomEnabled)
        recyclerView.setScalableRecyclerViewListener(object : ScalableRecyclerView.ScalableRecyclerViewListener {
            override fun onScrollStateChanged(scrollState: Int) {
                // Any dragging or settling hides the menu and the scroll bar; all position checks
                // wait for the idle state.
                if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    hideViewerControls()
                    return
                }
                onScrollIdle(recyclerView)
            }

            override fun onSingleTabUp(e: MotionEvent?) {
                // A tap ends auto scroll before it toggles the menu.
                if (isAutoScrolling) stopAutoScroll()
                // A null answer when there is no listener counts as hidden, so the tap shows the
                // controls.
                if (viewerManagerListener?.isViewerMenuVisible() == true) hideViewerControls() else showViewerControls(false)
            }

            // Double taps and pinches (onScale) belong to zooming, so all they do is hide the
            // controls.
            override fun onDoubleTap(e: MotionEvent?) {
                hideViewerControls()
            }

            override fun onLongPress(e: MotionEvent?) {}

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) {}

            override fun onScale(scaleGestureDetector: ScaleGestureDetector?) {
                hideViewerControls()
            }

            override fun onSingleTapConfirmed(e: MotionEvent?) {}

            override fun onDown(e: MotionEvent?) {}
        })

        binding.viewerScrollBarView.setViewerScrollBarViewListener(object : ViewerScrollBarView.ViewerScrollBarViewListener {
            override fun onScroll() {
                viewerManagerListener?.hideViewerMenu()
            }

            // Reaching the end through the scroll bar reports true to arriveEpisodeEnd, while an
            // idle list at its end reports false.
            override fun onScrollBottom() {
                showViewerControls(false)
                viewerManagerListener?.arriveEpisodeEnd(true)
            }

            override fun onScrollByScrollBar(relativeY: Float) {
                scrollByScrollBar(relativeY)
            }

            override fun onScrollStop(relativeY: Float) {}

            override fun onScrollTop() {
                showViewerControls(false)
            }
        })
    }

    private fun onScrollIdle(recyclerView: RecyclerView) {
        // canScrollVertically(1) is false at the bottom and canScrollVertically(-1) is false at
        // the top. A list shorter than the screen is at both ends, so in run mode the bottom case
        // wins and the next episode is loaded.
        val bottom = !recyclerView.canScrollVertically(1)
        val top = !recyclerView.canScrollVertically(-1)
        syncViewerScrollBarPosition()
        // The seek is one based: a first visible row of 0 shows as 1 of itemCount. A -1 position
        // from an empty list skips the update.
        val position = viewerHistoryPosition
        if (position != null && position.firstVisiblePosition >= 0) {
            viewerManagerListener?.setSeek(position.firstVisiblePosition + 1, verticalAdapter?.itemCount ?: 0)
            if (vm.isRunMode) {
                viewerManagerListener?.changeTitleForRunMode(position.firstVisiblePosition)
            }
        }

        if (bottom || top) {
            // At either end the menu shows and auto scroll stops; in run mode the next or the
            // previous episode is appended.
            showViewerControls(true)
            stopAutoScroll()
            if (vm.isRunMode) {
                if (bottom) viewerManagerListener?.loadNextViewerData(episodeId)
                else viewerManagerListener?.loadPrevViewerData(episodeId)
            }
        } else if (isAutoScrolling) {
            // The smooth scroll ended early: it is started again.
            startAutoScroll()
        }
        // Checked after the end handling, so arriveEpisodeEnd(false) comes after the menu has been
        // shown and auto scroll stopped.
        if (bottom) {
            viewerManagerListener?.arriveEpisodeEnd(false)
        }
    }

    fun startAutoScroll() {
        isAutoScrolling = true
        // The speed is milliseconds per inch: a faster speed takes fewer.
        verticalLayoutManager?.millisecondsPerInch = pref.viewerAutoScrollSpeed
        val itemCount = verticalAdapter?.itemCount ?: return
        val binding = binding ?: return
        // The target is itemCount, one past the last index, so the scroll heads for the list's
        // end. When it stops short, onScrollIdle starts it again while isAutoScrolling is true.
        binding.viewerVerticalRecyclerView.smoothScrollToPosition(itemCount)
        // The screen stays on during auto scroll; stopAutoScroll turns this off again.
        UiUtils.keepScreenOn(activity)
    }

    fun stopAutoScroll() {
        // The flag is cleared before the binding check, so onScrollIdle stops restarting the
        // scroll even when the view is gone.
        isAutoScrolling = false
        val binding = binding ?: return
        binding.viewerVerticalRecyclerView.stopScroll()
        UiUtils.keepScreenOff(activity)
    }

    private fun scrollByScrollBar(relativeY: Float) {
        val binding = binding ?: return
        val itemCount = verticalAdapter?.itemCount ?: return
        val recyclerView = binding.viewerVerticalRecyclerView
        // Posted so it runs after any pending layout. A fraction of 1.0 over 40 rows gives 40,
        // which is clamped to the last row, 39. A negative fraction gives 0.
        recyclerView.post {
            recyclerView.stopScroll()
            // relativeY is a fraction of the list: 40 rows at 0.5 go to row 20.
            val resultPosition = (itemCount * relativeY).toInt().coerceAtMost(itemCount - 1).coerceAtLeast(0)
            // An offset of 0 puts the row's top at the top of the list.
            verticalLayoutManager?.scrollToPositionWithOffset(resultPosition, 0)
        }
    }

    private fun syncViewerScrollBarPosition() {
        val binding = binding ?: return
        val itemCount = verticalAdapter?.itemCount ?: return
        if (itemCount > 0) {
            // The first visible row is read after the pending layout. With 41 rows and row 10
            // first, the bar is placed at 10 of 40, and a -1 result is raised to 0.
            binding.viewerVerticalRecyclerView.post {
                val first = verticalLayoutManager?.findFirstVisibleItemPosition() ?: 0
                binding.viewerScrollBarView.setScrollBarYWithPosition(first.coerceAtLeast(0), itemCount - 1)
            }
        }
    }

    private fun hideViewerControls() {
        val binding = binding ?: return
        binding.viewerScrollBarView.hide()
        viewerManagerListener?.hideViewerMenu()
    }

    /**
     * forcedShow is passed on to the menu: the idle list at either end passes true, while taps and
     * the scroll bar's ends pass false.
     */
    private fun showViewerControls(forcedShow: Boolean) {
        val binding = binding ?: return
        binding.viewerScrollBarView.show()
        viewerManagerListener?.showViewerMenu(forcedShow)
    }

    override fun updateEpisodeMediaData(
        viewerDatas: List<ViewerWebtoonViewData>?,
        episodeInfo: ViewerWebtoonViewData.Episode?,
        episodeHistory: ViewerWebtoonViewData.EpisodeHistory?,
        isRunModeOff: Boolean
    ) {
        // A null list changes nothing; otherwise the list is shown first and the saved or preview
        // position is applied to it afterwards.
        viewerDatas ?: return
        verticalAdapter?.submitList(viewerDatas)
        applyEpisodeHistory(episodeHistory, isRunModeOff, viewerDatas.size)
    }

    override fun updateEpisodeExtraData(
        episodeInfo: ViewerWebtoonViewData.Episode?,
        viewerDatas: List<ViewerWebtoonViewData>?,
        episodeHistory: ViewerWebtoonViewData.EpisodeHistory?,
        isRunModeOff: Boolean
    ) {
        // Unlike the media update, a null list is passed on as it is, and no position is applied.
        verticalAdapter?.submitList(viewerDatas)
    }

    override fun updateRunModeMediaData(viewerDatas: List<ViewerWebtoonViewData>?) {
        viewerDatas ?: return
        verticalAdapter?.submitList(viewerDatas)
        // In run mode the seek follows the current first visible row, not the stored history. A
        // first row of 0, or no layout manager yet, gives 1 of the list's size.
        viewerManagerListener?.setSeek((viewerHistoryPosition?.firstVisiblePosition ?: 0) + 1, viewerDatas.size)
    }

    override fun updateThumbUp(viewerDatas: List<ViewerWebtoonViewData>?) {
        viewerDatas ?: return
        verticalAdapter?.submitList(viewerDatas)
    }

    private fun applyEpisodeHistory(episodeHistory: ViewerWebtoonViewData.EpisodeHistory?, isRunModeOff: Boolean, count: Int) {
        episodeHistory ?: return
        val binding = binding ?: return
        // A preview position is used only on the first request and only when it is not 0; in every
        // other case the stored history position is used.
        val position =
            if (isFirstRequestInViewer && firstPreviewImagePosition != 0) firstPreviewImagePosition
            else episodeHistory.historyPosition
        // As in the page viewer: without "remember position" (and not leaving run mode), or with no
        // stored position, the episode opens at its top.
        val target = if (!pref.isSeenPositionEnabled && !isRunModeOff || position < 0) 0 else position
        // Posted so the jump happens after the submitted list is laid out. With remember position
        // on and a history of 12, the list scrolls to row 12 and the seek shows 13 of count; a
        // history of -1 goes to row 0 and shows 1.
        binding.viewerVerticalRecyclerView.post {
            verticalLayoutManager?.scrollToPositionWithOffset(target, 0)
        }
        viewerManagerListener?.setSeek(target + 1, count)
    }

    override fun showError(errorInfo: ViewerWebtoonViewState.ErrorInfo, data: List<ViewerWebtoonViewData>?) {
        // A null or empty message shows no toast.
        if (errorInfo.errorMessage.isNullOrEmpty()) return
        CustomToastView.showAtMiddle(context, errorInfo.errorMessage)
    }

    override fun changePage(progress: Int) {
        val itemCount = verticalAdapter?.itemCount ?: return
        // Progress outside 0 until itemCount is ignored: with 30 rows, 29 is the last reachable
        // row and 30 does nothing.
        if (progress in 0..<itemCount) {
            verticalLayoutManager?.scrollToPositionWithOffset(progress, 0)
        }
    }

    /**
     * The result is null when there is no adapter yet.
     */
    override fun clearData(): Unit? = verticalAdapter?.submitList(null)

    override fun hideViewerMenu(): Unit? = viewerManagerListener?.hideViewerMenu()

    override val viewerHistoryPosition: SavePositionInfo?
        get() {
            // Null until setBinding has created the layout manager; onScrollIdle then skips the
            // seek, and updateRunModeMediaData counts from row 0.
            val layoutManager = verticalLayoutManager ?: return null
            // An empty list reports -1 for both, which saves nothing.
            if ((verticalAdapter?.itemCount ?: 0) == 0) return SavePositionInfo(-1, -1)
            return SavePositionInfo(
                layoutManager.findFirstVisibleItemPosition(),
                layoutManager.findLastVisibleItemPosition()
            )
        }

    /**
     * Each callback reads the fragment's current contentId and episodeId at the moment of the tap,
     * so the values follow any episode change made after the adapter was set up.
     */
    private val clickHolder = object : ViewerVerticalClickHolder {
        override fun goToTopClick() {
            // Jumps there without animation, unlike the smooth auto scroll.
            binding?.viewerVerticalRecyclerView?.scrollToPosition(0)
        }

        override fun onNextEpisodeClick(currentEpisodeId: Long, nextEpisodeId: Long) {
            // Only the current episode id is passed on to the listener.
            viewerManagerListener?.loadNextViewerData(currentEpisodeId)
        }

        override fun likeClick(readCount: Int) {
            // -1 means the like could not be given (not logged in).
            if (readCount < 0 || !LoginManager.getInstance().isLogin()) {
                viewerManagerListener?.needLoginForLike()
                return
            }
            // LIKE_MAX_COUNT + 1: the limit is reached, and nothing is sent.
            if (readCount > ViewerThumbUpView.LIKE_MAX_COUNT) return
            // The count goes to the listener and is also sent as the user's review of the current
            // content and episode; for example, 3 gives PutMyReviews(contentId, episodeId, 3).
            viewerManagerListener?.likeClick(readCount)
            vm.sendIntent(ViewerWebtoonIntent.PutMyReviews(contentId, episodeId, readCount))
        }

        override fun spoilerClick(contentId: Long) {}

        override fun bannerClick(bannerId: String?, bannerType: String?) {
            // Banner taps are only logged here; bannerType is sent as the owner field.
            UserEventLog.event(section = "viewer", page = "viewer", actionName = "banner",
                meta = UserEventMeta(contentId = contentId.toString(), episodeId = episodeId.toString(), bannerId = bannerId,
                    viewerType = ViewerType.SCROLL, owner = bannerType))
        }

        override fun bannerImpression(bannerId: String?, bannerType: String?) {
            // Impressions carry the same meta as taps but are logged with viewImp instead of
            // event.
            UserEventLog.viewImp(section = "viewer", page = "viewer",
                meta = UserEventMeta(contentId = contentId.toString(), episodeId = episodeId.toString(), bannerId = bannerId,
                    viewerType = ViewerType.SCROLL, owner = bannerType))
        }

        override fun commentClick() {
            CommentActivity.startActivity(
                fragment = this@ViewerVerticalFragment,
                contentId = contentId,
                relationId = episodeId,
                relationType = RelationType.EPISODE
            )
        }

        override fun recommendClick(data: ViewerWebtoonViewData.MostSimilarRecommendation.Content) {
            HomeActivity.startActivity(this@ViewerVerticalFragment, data)
        }

        override fun pageNovelClick(linkUrl: String) {
            // An empty link opens nothing.
            if (linkUrl.isEmpty()) return
            // NEW_TASK is needed because the activity is started from the application context, not
            // from this fragment's activity.
            val intent = Intent(Intent.ACTION_VIEW, linkUrl.toUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ActivityUtils.startActivitySafe(AppContextHolder.context, intent)
        }

        override fun onPageNovelViewImp() {
            UserEventLog.viewImp(section = "viewer", page = "viewer",
                meta = UserEventMeta(contentId = contentId.toString(), episodeId = episodeId.toString(),
                    viewerType = ViewerType.SCROLL, owner = "page_novel"))
        }

        override fun onRecommendViewImp(data: ViewerWebtoonViewData.MostSimilarRecommendation.Content) {
            // The logged contentId is the recommended work's, while episodeId stays the current
            // episode's.
            UserEventLog.viewImp(section = "viewer", page = "viewer",
                meta = UserEventMeta(contentId = data.contentId.toString(), episodeId = episodeId.toString(),
                    viewerType = ViewerType.SCROLL, owner = "recommendation"))
        }

        override fun onVideoClick() {
            // Touching a video only hides the menu; full screen goes to a separate activity.
            viewerManagerListener?.hideViewerMenu()
        }

        override fun onVideoFullScreenClick(videoPath: String, videoType: EventViewData.VideoType) {
            ViewerVideoActivity.startActivity(activity, videoPath, videoType)
        }
    }
}
