/*
 * Shows a webtoon episode one image per page in a ViewPager fed by ViewerPageAdapter, in either
 * normal order or PAGE_REVERSE order. In reverse order, pager indices are mirrored against page
 * numbers when seeking, saving and restoring position. The companion functions either install a
 * new fragment under the tag "ViewerBaseFragment" or reuse the existing one and ask it to load an
 * episode or a run-mode episode. Overridden update methods submit lists to the adapter and then
 * restore the saved page or shift the current page after neighbouring episodes are merged in. The
 * page-change listener reports the seek position to viewerManagerListener and, at an edge page,
 * either opens the menu or requests the previous or next episode in run mode.
 */
package com.obnevik.kakaowebtoon.app.viewer.page

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerPageFragmentBinding
import com.obnevik.kakaowebtoon.app.viewer.ViewerBaseFragment
import com.obnevik.kakaowebtoon.app.viewer.ViewerBaseFragment.SavePositionInfo
import com.obnevik.kakaowebtoon.app.viewer.manager.ViewerManagerListener
import com.obnevik.kakaowebtoon.customview.setOutlineRadius
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R.string
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent.ViewerPageUpdateThumbUp
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.Episode
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData.EpisodeHistory
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.webtoon.ViewerWebtoonIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.webtoon.ViewerWebtoonViewState.ErrorInfo

class ViewerPageFragment : ViewerBaseFragment<ViewerPageFragmentBinding>() {
    /**
     * Read only in applyEpisodeHistory, to decide whether the saved reading position is restored.
     */
    private val pref: ViewerPref by KoinHelper.inject(ViewerPref::class.java)
    /**
     * The page-guide toast built by showPageGuide; it is cancelled and cleared when the user
     * starts dragging and in onDestroyView.
     */
    private var guideToast: Toast? = null
    /**
     * Main-thread handler that holds only the delayed page guide, so onDestroyView can drop a
     * pending guide before it appears.
     */
    private val guideHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Cleared whenever the seek position ends on the first page.
     */
    private var isAbleReverseRun = false
    /**
     * Created in initPager; until then every count read below falls back to 0.
     */
    private var viewerAdapter: ViewerPageAdapter? = null

    companion object {
        const val TAG: String = "ViewerPageFragment"
        /**
         * Reuses the fragment already registered under "ViewerBaseFragment" and loads the
         * requested episode into it. Otherwise it creates one with arguments and installs it.
         * forceReload only reaches the reuse path, because a new fragment starts loading on its
         * own in onViewStateRestored.
         */
        fun showViewerData(
            fragmentManager: FragmentManager, contentId: Long, episodeId: Long,
            isFirstRequestInViewer: Boolean = false,
            isTicketUsed: Boolean = false,
            forceReload: Boolean = false,
            firstPreviewImagePosition: Int = 0
        ): ViewerPageFragment {
            var fragment: ViewerPageFragment? =
                fragmentManager.findFragmentByTag("ViewerBaseFragment") as? ViewerPageFragment
            // A fragment under the tag that is not a ViewerPageFragment also yields null here, so
            // it gets replaced.
            if (fragment == null) {
                fragment = newInstance(
                    contentId,
                    episodeId,
                    isFirstRequestInViewer,
                    isTicketUsed,
                    firstPreviewImagePosition
                )
                // commitNow runs the transaction synchronously, so the returned fragment is
                // already attached to the manager.
                fragmentManager.beginTransaction()
                    .replace(R.id.viewerManagerContainerLayout, fragment, "ViewerBaseFragment")
                    .commitNow()
            } else {
                // Flags are updated before loadEpisode because applyEpisodeHistory reads them when
                // the data arrives.
                fragment.isFirstRequestInViewer = isFirstRequestInViewer
                fragment.isTicketUsed = isTicketUsed
                fragment.loadEpisode(episodeId, contentId, true, forceReload)
            }
            return fragment
        }

        fun newInstance(
            contentId: Long, episodeId: Long,
            isFirstRequestInViewer: Boolean = false,
            isTicketUsed: Boolean = false,
            firstPreviewImagePosition: Int = 0
        ): ViewerPageFragment {
            val fragment = ViewerPageFragment()
            // Keys under which the constructor parameters travel, so they survive fragment
            // re-creation.
            val args = Bundle().apply {
                putLong("KEY_CONTENT_ID", contentId)
                putLong("KEY_EPISODE_ID", episodeId)
                putBoolean("KEY_IS_FIRST_REQUEST_IN_VIEWER", isFirstRequestInViewer)
                putBoolean("KEY_IS_TICKET_USED", isTicketUsed)
                putInt("KEY_FIRST_PREVIEW_IMAGE_POSITION", firstPreviewImagePosition)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Does nothing when no page fragment is installed. It clears isFirstRequestInViewer, so
         * the next history apply neither shows the guide nor uses firstPreviewImagePosition.
         */
        fun showRunModeViewerData(
            fragmentManager: FragmentManager, contentId: Long,
            episodeId: Long, refreshDatas: Boolean
        ) {
            val fragment: ViewerPageFragment? =
                fragmentManager.findFragmentByTag("ViewerBaseFragment") as? ViewerPageFragment
            fragment?.apply {
                this.isFirstRequestInViewer = false
                loadRunModeEpisode(contentId, episodeId, refreshDatas)
            }
        }
    }

    private fun loadRunModeEpisode(contentId: Long, episodeId: Long, refreshDatas: Boolean) {
        // The current position is saved before episodeId changes, so it is stored against the
        // episode being left.
        saveViewerHistoryPosition()
        // A non-positive id keeps the current episodeId, but the raw value is still sent in the
        // intent.
        if (episodeId > 0) {
            this.episodeId = episodeId
        }

        this.contentId = contentId
        vm.sendIntent(ViewerWebtoonIntent.DataLoadRunMode(contentId, episodeId, refreshDatas))
    }

    override fun getLayoutResId(): Int {
        return R.layout.viewer_page_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBinding()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Only a fresh creation loads here; a restored fragment skips this load.
        if (savedInstanceState == null) {
            loadEpisode(episodeId, contentId, false)
        }
    }

    private fun setBinding() {
        initPager()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        guideHandler.removeCallbacksAndMessages(null)
        guideToast?.cancel()
        guideToast = null
    }

    /**
     * pager
     */
    private fun initPager() {
        // Without a binding the pager is never wired, and viewerAdapter stays null.
        val binding: ViewerPageFragmentBinding = this.binding ?: return

        // The adapter captures isFirstRequestInViewer once, at creation.
        val adapter = ViewerPageAdapter(childFragmentManager, isFirstRequestInViewer)
        viewerAdapter = adapter
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // currentPos is the last selected index. draggingPos is the index when a drag began,
            // or -1 after a settle, so the edge check below can tell a drag that did not turn the
            // page.
            var currentPos: Int = 0
            var draggingPos: Int = 0

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentPos = position

                // The seek is 1-based and taken directly from the pager index, with no mirroring
                // for reverse order; index 0 of 10 gives setSeek(1, 10).
                val toPos: Int = position + 1
                val count: Int = viewerAdapter?.count ?: 0
                viewerManagerListener?.setSeek(toPos, count)
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        draggingPos = currentPos

                        viewerManagerListener?.hideViewerMenu()
                        guideToast?.cancel()
                        guideToast = null
                    }

                    ViewPager.SCROLL_STATE_IDLE -> {
                        // Scrolling has stopped, so currentPos now holds the page that was settled
                        // on.
                        val finalPos: Int = currentPos
                        viewerManagerListener?.apply {
                            if (vm.isRunMode) {
                                changeTitleForRunMode(viewerHistoryPosition?.firstVisiblePosition ?: -1)
                            }
                        }
                        val totalCount: Int = viewerAdapter?.count ?: 0
                        // Converts the index into a 1-based page number. With 10 pages, reverse
                        // order maps index 0 to page 10, and normal order maps index 9 to page 10.
                        val finalPageNumber: Int =
                            if (ViewerType.PAGE_REVERSE == viewerType) {
                                totalCount - finalPos
                            } else {
                                finalPos + 1
                            }

                        // Only the first or last page acts as an edge.
                        if (finalPageNumber == totalCount || finalPageNumber == 1) {
                            if (vm.isRunMode) {
                                // only when the drag ended on the same edge page
                                if (draggingPos != finalPos) {
                                    return
                                }

                                viewerManagerListener?.apply {
                                    // Page 1 asks for the previous episode, and the last page asks
                                    // for the next one.
                                    if (finalPageNumber == 1) {
                                        loadPrevViewerData(episodeId)
                                    } else {
                                        loadNextViewerData(episodeId)
                                    }
                                }

                            } else {
                                // Outside run mode, reaching either edge just reopens the menu.
                                viewerManagerListener?.showViewerMenu(false)
                            }
                        }
                    }

                    ViewPager.SCROLL_STATE_SETTLING -> {
                        draggingPos = -1
                    }
                }
            }
        })
    }

    override fun showError(errorInfo: ErrorInfo, data: List<ViewerWebtoonViewData>?) {
        // Null or empty messages are ignored silently.
        if (errorInfo?.errorMessage.isNullOrEmpty()) {
            return
        }
        CustomToastView.showAtMiddle(context, errorInfo?.errorMessage)
    }

    /**
     * Called after run mode merges neighbouring episodes into the list; keeps the reader on the
     * right page as the list grows or shrinks.
     */
    override fun updateRunModeMediaData(viewerDatas: List<ViewerWebtoonViewData>?) {
        super.updateRunModeMediaData(viewerDatas)

        // The count is read before submitList so the size change can be measured.
        val countForBefore: Int = viewerAdapter?.count ?: 0
        val binding: ViewerPageFragmentBinding = this.binding ?: return

        if (viewerDatas == null) {
            return
        }

        val countForAfter = viewerDatas.size
        var currentItem: Int = binding.viewPager.currentItem
        // Non-zero only when the list shrank; for example, 25 before and 10 after gives 15.
        val diffCount: Int =
            if (countForBefore > countForAfter) {
                (countForBefore - countForAfter)
            } else {
                0
            }

        viewerAdapter?.submitList(viewerDatas, true)

        // Growing from 10 to 25 pages while on index 0 means pages were prepended: the old first
        // page moves to 15, so index 14 is the last prepended page. On index 9, the last of 10,
        // the next index 10 is the first appended page.
        if (currentItem == 0) {
            // prev
            currentItem = countForAfter - countForBefore - 1
        } else if (currentItem == countForBefore - 1) {
            // next
            currentItem += 1
        }

        // In reverse order, pages removed by shrinking shift the current index down by the removed
        // count.
        if (ViewerType.PAGE_REVERSE == viewerType) {
            currentItem -= diffCount
        }

        // Clamped because the arithmetic above can go negative, for example when the list did not
        // grow.
        if (currentItem < 0) {
            currentItem = 0
        }
        // animate only when pages were added
        val isAnimated: Boolean = countForBefore < countForAfter
        binding.viewPager.setCurrentItem(currentItem, isAnimated)

        // Uses the pager's actual index after the move, mirrored against the new count in reverse
        // order.
        val currentSeekedIndex: Int =
            if (ViewerType.PAGE_REVERSE == viewerType) {
                (countForAfter - binding.viewPager.currentItem)
            } else {
                binding.viewPager.currentItem
            }

        if (currentSeekedIndex <= 0) {
            isAbleReverseRun = false
        }
        // The seek uses the unmirrored index, as onPageSelected does.
        viewerManagerListener?.setSeek(currentItem + 1, countForAfter)
    }

    override fun updateEpisodeExtraData(
        episodeInfo: Episode?,
        viewerDatas: List<ViewerWebtoonViewData>?,
        episodeHistory: EpisodeHistory?,
        isRunModeOff: Boolean
    ) {
        // The list must be submitted first, because applyEpisodeHistory takes the page count from
        // the adapter.
        viewerAdapter?.submitList(viewerDatas, false)
        applyEpisodeHistory(episodeInfo, episodeHistory, viewerDatas, isRunModeOff)
    }

    /**
     * Does nothing unless the episode, history, list and binding are all present. Shows the swipe
     * guide only on the first request while resumed with run mode on, then moves the pager to the
     * saved or preview page.
     */
    private fun applyEpisodeHistory(
        episodeInfo: Episode?,
        episodeHistory: EpisodeHistory?,
        viewerDatas: List<ViewerWebtoonViewData>?,
        isRunModeOff: Boolean
    ) {
        if (episodeInfo == null) {
            return
        }
        if (episodeHistory == null) {
            return
        }

        if (viewerDatas == null) {
            return
        }
        val binding: ViewerPageFragmentBinding = this.binding ?: return

        if (isResumed) {
            if (isFirstRequestInViewer) {
                // Toast Page Guide
                if (!isRunModeOff) {
                    // PAGE uses the plain swipe text; other types use the right-swipe text and the
                    // left-to-right image.
                    val action: () -> Unit = {
                        viewerManagerListener?.cancelToast()
                        guideToast = showPageGuide(
                            context,
                            if (ViewerType.PAGE == episodeInfo.currentViewerType) {
                                string.viewer_page_swipe_snackbar
                            } else {
                                string.viewer_page_swipe_right_snackbar
                            },
                            ViewerType.PAGE != episodeInfo.currentViewerType
                        )

                        guideToast?.show()
                    }
                    // With a ticket, the guide waits 1500 ms on guideHandler; otherwise it is
                    // posted to the next main-loop turn.
                    if (isTicketUsed) {
                        guideHandler.postDelayed({
                            action.invoke()
                        }, 1500L)
                    } else {
                        Handler(Looper.getMainLooper()).post(action)
                    }
                }
            }
        }
        // Reset on every apply that passes the checks above, so a later history apply shows the
        // guide without delay.
        isTicketUsed = false

        val countForHistory: Int = viewerAdapter?.count ?: 0
        // A non-zero preview position overrides the saved history, but only on the first request.
        val fl: Int =
            if (isFirstRequestInViewer && firstPreviewImagePosition != 0) {
                firstPreviewImagePosition
            } else {
                episodeHistory.historyPosition
            }
        val seekIndex: Int

        // Parsed as (seen-position disabled and run mode on) or a negative position. This case
        // starts at the beginning, which in reverse order is the last index: index 9 for 10 pages.
        if (!pref.isSeenPositionEnabled && !isRunModeOff || fl < 0) {
            viewerManagerListener?.setSeek(1, countForHistory)
            binding.viewPager.setCurrentItem(if (ViewerType.PAGE_REVERSE == episodeInfo.currentViewerType) (countForHistory - 1) else 0, false)
            seekIndex = 1
        } else {
            // PAGE uses the saved index directly. Every other type mirrors it: with 10 pages and
            // position 2, the pager goes to index 7 and the seek is 8.
            if (ViewerType.PAGE == episodeInfo.currentViewerType) {
                seekIndex = fl + 1
                viewerManagerListener?.setSeek(seekIndex, countForHistory)
                binding.viewPager.setCurrentItem(fl, false)
            } else {
                seekIndex = (countForHistory - 1) - fl + 1
                viewerManagerListener?.setSeek(seekIndex, countForHistory)
                binding.viewPager.setCurrentItem((countForHistory - 1) - fl, false)
            }
        }

        if (seekIndex == 1) {
            isAbleReverseRun = false
        }
    }

    override fun updateThumbUp(viewerDatas: List<ViewerWebtoonViewData>?) {
        // The list is not used; listeners receive only the event.
        EventBus.post(ViewerPageUpdateThumbUp())
    }

    /**
     * progress is a 0-based page number, and out-of-range values are ignored. In reverse order
     * with 10 pages, progress 2 maps to pager index 7.
     */
    override fun changePage(progress: Int) {
        val binding: ViewerPageFragmentBinding = this.binding ?: return

        val totalCount: Int = viewerAdapter?.count ?: 0
        if (progress in 0..<totalCount) {
            val viewPagerPos: Int =
                if (ViewerType.PAGE_REVERSE == viewerType) {
                    (totalCount - progress - 1)
                } else {
                    progress
                }

            binding.viewPager.setCurrentItem(viewPagerPos, false)
        }
    }

    override fun updateEpisodeInfo(episodeInfo: Episode?) {
        super.updateEpisodeInfo(episodeInfo)
    }

    override fun hideViewerMenu(): Unit? {
        return viewerManagerListener?.hideViewerMenu()
    }

    fun toggleViewerMenu(): Unit? {
        return viewerManagerListener?.toggleViewerMenu()
    }

    /**
     * Empty for this viewer; the list reaches the adapter through updateEpisodeExtraData.
     */
    override fun updateEpisodeMediaData(
        viewerDatas: List<ViewerWebtoonViewData>?,
        episodeInfo: Episode?,
        episodeHistory: EpisodeHistory?,
        isRunModeOff: Boolean
    ) {

    }

    override fun clearData(): Unit? {
        // Submitting null empties the adapter, so counts read afterwards are 0.
        return viewerAdapter?.submitList(null, false)
    }

    /**
     * Returns null without a binding and (-1, -1) for an empty adapter. Otherwise both fields hold
     * the logical page index; in reverse order with 10 pages, pager index 9 is page 0. The idle
     * handler passes firstVisiblePosition to changeTitleForRunMode.
     */
    override val viewerHistoryPosition: SavePositionInfo?
        get() {
        val binding: ViewerPageFragmentBinding = this.binding ?: return null
        val totalCount: Int = viewerAdapter?.count ?: 0
        if (totalCount == 0) {
            return SavePositionInfo(-1, -1)
        }

        val currentPosition: Int = binding.viewPager.currentItem
        val realPosition: Int =
            if (ViewerType.PAGE_REVERSE == viewerType) {
                (totalCount - currentPosition - 1)
            } else {
                currentPosition
            }
        return SavePositionInfo(realPosition, realPosition)
        }

    /**
     * Builds the guide toast without showing it; the caller must call show. Returns null when
     * there is no context.
     */
    @Synchronized
    fun showPageGuide(
        context: Context?,
        @StringRes textResId: Int,
        leftToRight: Boolean
    ): Toast? {
        if (context == null) {
            return null
        }

        val toast: Toast = Toast(context)
        val toastLayoutView =
            View.inflate(
                context,
                R.layout.viewer_page_guide_view,
                null
            ) as ConstraintLayout
        toastLayoutView.setOutlineRadius(8)
        val textView: TextView = toastLayoutView.findViewById(R.id.pageGuideDescTextView)
        textView.setText(textResId)

        val resId: Int = if (leftToRight) R.raw.pageview_img_left else R.raw.pageview_img_right

        val pageGuideImageView: AppCompatImageView =
            toastLayoutView.findViewById(R.id.pageGuideImageView)
        // The lambda handed to the image loader cancels the toast when the loader invokes it.
        ImageManager.getInstance()
            .loadAPngIntoImageView(resId, pageGuideImageView, 1) {
                toast.cancel()
            }

        toast.setView(toastLayoutView)
        // Centered with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0)

        return toast
    }

    /**
     * Steps one pager index left without a bounds check; canGoLeftPage reports whether a step is
     * possible.
     */
    fun goLeftPage() {
        val binding: ViewerPageFragmentBinding = this.binding ?: return
        val viewPager: ViewPager = binding.viewPager
        viewPager.currentItem = viewPager.currentItem - 1
    }

    val parentViewerManagerListener: ViewerManagerListener?
        get() = viewerManagerListener
    val currentViewerType: ViewerType
        get() = viewerType

    /**
     * Steps one pager index right without a bounds check; canGoRightPage reports whether a step is
     * possible.
     */
    fun goRightPage() {
        val binding: ViewerPageFragmentBinding = this.binding ?: return
        val viewPager: ViewPager = binding.viewPager
        viewPager.currentItem = viewPager.currentItem + 1
    }

    val isMenuShown: Boolean
        get() = viewerManagerListener?.isViewerMenuVisible() ?: false

    /**
     * False without a binding, and otherwise true only when the pager is past index 0.
     */
    fun canGoLeftPage(): Boolean {
        val binding: ViewerPageFragmentBinding = this.binding ?: return false

        return binding.viewPager.currentItem > 0
    }

    fun canGoRightPage(): Boolean {
        val binding: ViewerPageFragmentBinding = this.binding ?: return false

        if (viewerAdapter == null) {
            return false
        }

        // True only when a later index exists in the adapter; with 10 pages, index 8 is the last
        // one that can move right.
        return binding.viewPager.currentItem < (viewerAdapter?.count ?: 0) - 1
    }
}
