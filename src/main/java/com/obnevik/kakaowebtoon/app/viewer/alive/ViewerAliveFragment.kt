/*
 * Shows an episode as a vertical RecyclerView and mirrors the first visible item in a separate
 * image view. Whenever that item's background-music path changes, the new track starts. A custom
 * scroll bar view both follows the list position and drives it. Scrolling hides the controls; a
 * tap, either end of the list, or the scroll bar's top and bottom show them. Auto-scroll is a
 * smooth scroll toward the end of the list that is restarted on each idle stop away from the ends.
 * Ids are read from arguments in onCreate. loadAliveEpisode runs only when there is no saved
 * state, and its result arrives through showAlive.
 */
package com.obnevik.kakaowebtoon.app.viewer.alive

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ScrollerCustomRecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerAliveFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.viewer.ViewerBaseFragment
import com.obnevik.kakaowebtoon.customview.layout.AutoScrollLinearLayoutManager
import com.obnevik.kakaowebtoon.customview.widget.ViewerScrollBarView
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerViewHolderType
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.webtoon.ViewerWebtoonViewState
import com.obnevik.kakaowebtoon.util.UiUtils
import java.io.IOException

class ViewerAliveFragment : ViewerBaseFragment<ViewerAliveFragmentBinding>() {
    private var aliveAdapter: ViewerAliveAdapter? = null
    private var aliveLayoutManager: AutoScrollLinearLayoutManager? = null

    /**
     * Path of the track last chosen. onScrolled compares against it so music restarts only when
     * the visible item's track differs.
     */
    private var bgmFilePath: String? = null
    /**
     * Stays true across idle events so onScrollStateChanged can call startAutoScroll again when a
     * smooth scroll stops mid-list.
     */
    private var isAutoScrolling: Boolean = false

    override fun getLayoutResId(): Int {
        return R.layout.viewer_alive_fragment
    }

    private fun getExtra() {
        arguments?.let {
            episodeId = it.getLong("KEY_EPISODE_ID")
            contentId = it.getLong("KEY_CONTENT_ID")
        }
    }

    /**
     * Picks the index the scroll bar should show. Example with 50 items: first visible 0 → 0;
     * visible 46..49 → 49; visible 10..14 → 10. The top check comes first, so a list fully on
     * screen gives 0. A missing binding, adapter or LinearLayoutManager also gives 0.
     */
    private fun getSyncPosition(): Int {
        val binding = binding
        if (binding == null || aliveAdapter == null) {
            return 0
        }

        var syncPosition = binding.viewerAliveScrollRecyclerView.let {
            val firstVisibleItemPosition = (it.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return@let 0
            val lastVisibleItemPosition = (it.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return@let 0

            when {
                firstVisibleItemPosition == 0 -> {
                    //TOP
                    return@let 0
                }
                lastVisibleItemPosition == aliveAdapter!!.itemCount - 1 -> {
                    //BOTTOM
                    return@let aliveAdapter!!.itemCount - 1
                }
                else -> {
                    return@let firstVisibleItemPosition
                }
            }
        }

        return syncPosition
    }

    fun startAutoScroll() {
        isAutoScrolling = true
        // The flag and speed are set before the adapter and binding checks, so they apply even if
        // there is nothing to scroll yet.
        aliveLayoutManager?.millisecondsPerInch = 1000F
        aliveAdapter ?: return

        val binding = binding ?: return
        // Targets itemCount, one past the last index, so the smooth scroll heads for the end of
        // the list.
        binding.viewerAliveScrollRecyclerView.smoothScrollToPosition(aliveAdapter!!.itemCount)
        UiUtils.keepScreenOn(activity)
    }

    fun stopAutoScroll() {
        isAutoScrolling = false
        val binding = binding ?: return
        binding.viewerAliveScrollRecyclerView.stopScroll()
        UiUtils.keepScreenOff(activity)
    }

    override fun hideViewerMenu(): Unit? {
        return viewerManagerListener?.hideViewerMenu()
    }

    private fun isMenuShown(): Boolean {
        return viewerManagerListener?.isViewerMenuVisible() ?: false
    }

    private fun toggleControls() {
        if (isMenuShown()) {
            hideViewerControls()
        } else {
            showViewerControls(false)
        }
    }

    /**
     * Maps a fraction of the bar to an item index, clamped to 0..count-1. Example with 40 items:
     * relativeY 0.5 → 20; 1.0 → 40, clamped to 39. stopScroll first cancels any fling or
     * auto-scroll so it cannot override the jump. Offset 0 puts the item's top at the list's top.
     */
    private fun scrollByScrollBar(relativeY: Float) {
        val binding = binding ?: return
        aliveAdapter ?: return

        val recyclerView = binding.viewerAliveScrollRecyclerView
        recyclerView.post {
            recyclerView.stopScroll()

            var resultPosition = (aliveAdapter!!.itemCount * relativeY).toInt()
            if (resultPosition >= aliveAdapter!!.itemCount) {
                resultPosition = aliveAdapter!!.itemCount - 1
            }
            if (resultPosition <= 0) {
                resultPosition = 0
            }

            (recyclerView.getLayoutManager() as LinearLayoutManager).scrollToPositionWithOffset(resultPosition, 0)

        }
    }

    private fun setBinding() {
        val binding = binding ?: return
        val context = context ?: return

        binding.viewerAliveScrollRecyclerView.run {
            setHasFixedSize(true)

            aliveLayoutManager = AutoScrollLinearLayoutManager(context).also {
                layoutManager = it
            }

            // Keeps at most one detached holder each for ALIVE_INFO and ALIVE_DATA in the recycle
            // pool.
            recycledViewPool.apply {
                setMaxRecycledViews(ViewerViewHolderType.ALIVE_INFO.ordinal, 1)
                setMaxRecycledViews(ViewerViewHolderType.ALIVE_DATA.ordinal, 1)
            }

            setScrollerCustomRecyclerViewListener(object : ScrollerCustomRecyclerView.ScrollerCustomRecyclerViewListener {
                override fun onSingleTabUp(event: MotionEvent) {
                    // A tap ends auto-scroll before toggling the menu, so the two do not fight.
                    if (isAutoScrolling) {
                        stopAutoScroll()
                    }
                    toggleControls()
                }
            })

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Last first-visible position handled. onScrolled returns early while it is
                // unchanged, so decoding and the music check run once per new item.
                private var prevPosition = RecyclerView.NO_POSITION
                // Shared decode options. On API 26+ HARDWARE bitmaps keep pixel data in graphics
                // memory. The screen density is set to the default density.
                private val bitmapOptions = BitmapFactory.Options().apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        inPreferredConfig = Bitmap.Config.HARDWARE
                    }
                    inScreenDensity = DisplayMetrics.DENSITY_DEFAULT
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Any non-idle state, dragging or settling, hides the controls.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        hideViewerControls()
                    } else {
                        syncViewerScrollBarPosition()

                        // canScrollVertically(1) false means the list is at its bottom; (-1) false
                        // means it is at its top.
                        val bottom = !recyclerView.canScrollVertically(1)
                        val top = !recyclerView.canScrollVertically(-1)

                        // At either end the controls are forced visible and auto-scroll ends.
                        // Mid-list, a still-set flag restarts the smooth scroll.
                        if (bottom || top) {
                            showViewerControls(true)
                            stopAutoScroll()
                        } else {
                            if (isAutoScrolling) {
                                startAutoScroll()
                            }
                        }
                        if (bottom) {
                            // A list scroll reaching the end reports false; a scroll-bar drag to
                            // the bottom reports true.
                            viewerManagerListener?.arriveEpisodeEnd(false)
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val time = System.currentTimeMillis()

                    val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (position == prevPosition) {
                        return
                    }
                    prevPosition = position
                    // Rows that are not alive data return null here, which leaves the current
                    // image and music unchanged.
                    val aliveData = (recyclerView.adapter as ViewerAliveAdapter).getAliveData(position) ?: return
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // On API 26+ the file is decoded synchronously with the shared
                            // options; older versions hand the path to setImageURI.
                            binding.viewerAliveDisplayImageView.setImageBitmap(BitmapFactory.decodeFile(aliveData.imageFilePath,bitmapOptions))
                        } else {
                            binding.viewerAliveDisplayImageView.setImageURI(Uri.parse(aliveData.imageFilePath))
                        }
                    } catch(e: IOException) {
                        Log.w(TAG, "Unable to open content: " + aliveData.imageFilePath, e)
                    }
                    if (bgmFilePath != aliveData.bgmFilePath) {
                        bgmFilePath = aliveData.bgmFilePath
                        // The path is recorded even while the scroll bar is being dragged.
                        // Playback is deferred to onScrollStop, which then plays the latest path.
                        if (binding.viewerScrollBarView.isDragging()) return
                        bgmPlay()
                    }
                }
            })

            // The adapter is attached only after the layout manager and listeners are in place.
            setAdapter(aliveAdapter)
        }

        binding.viewerScrollBarView.setViewerScrollBarViewListener(object : ViewerScrollBarView.ViewerScrollBarViewListener {
            override fun onScroll() {
                viewerManagerListener?.hideViewerMenu()
            }
            override fun onScrollBottom() {
                showViewerControls(false)
                viewerManagerListener?.arriveEpisodeEnd(true)
            }
            // Dragging the bar jumps the list and stops music; onScrollStop restarts it.
            override fun onScrollByScrollBar(relativeY: Float) {
                scrollByScrollBar(relativeY)
                viewerManagerListener?.bgmStop()
            }
            override fun onScrollStop(relativeY: Float) {
                bgmPlay()
            }
            override fun onScrollTop() {
                showViewerControls(false)
            }
        })

    }

    /**
     * Posted so it runs after the pending layout, when visible positions are current. Skipped for
     * an empty list.
     */
    internal fun syncViewerScrollBarPosition() {
        val binding = binding ?: return
        aliveAdapter ?: return

        if (aliveAdapter!!.itemCount > 0) {
            binding.viewerAliveScrollRecyclerView.post {
                binding.viewerScrollBarView.setScrollBarYWithPosition(getSyncPosition(), aliveAdapter!!.itemCount - 1)
            }
        }
    }

    /**
     * Hide and show swap between RecyclerView's built-in scroll bar and the custom scroll bar
     * view.
     */
    internal fun hideViewerControls() {
        val binding = binding ?: return
        binding.viewerAliveScrollRecyclerView.isVerticalScrollBarEnabled = true
        binding.viewerScrollBarView.hide()
        viewerManagerListener?.hideViewerMenu()
    }

    internal fun showViewerControls(forcedShow: Boolean) {
        val binding = binding ?: return
        binding.viewerAliveScrollRecyclerView.isVerticalScrollBarEnabled = false
        binding.viewerScrollBarView.show()
        viewerManagerListener?.showViewerMenu(forcedShow)
    }

    override fun clearData() {
        clearData2()
    }

    fun clearData2() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before setBinding because setBinding attaches it to the RecyclerView.
        aliveAdapter = ViewerAliveAdapter()

        setBinding()

        binding?.run {
            viewerScrollBarView?.run {
                (this.layoutParams as ViewGroup.MarginLayoutParams).run {
                    // Pushes the scroll bar down by the status bar inset.
                    topMargin += StatusBarManager.getInstance().insetTop
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Loads only on a fresh start, not when state is being restored.
        if (savedInstanceState == null) {
            loadAliveEpisode(contentId, episodeId)
        }

        val binding = binding ?: return
        // The scroll bar is shown 300 ms later.
        binding.viewerScrollBarView.postDelayed({
            binding.viewerScrollBarView.show()
        }, 300L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getExtra()
    }

    override fun onPause() {
        super.onPause()
        // Ends auto-scroll and its screen-on state when the fragment leaves the foreground.
        stopAutoScroll()
    }

    override fun showAlive(aliveDataList: List<ViewerWebtoonViewData>?) {
        // A null list is ignored; otherwise the adapter gets the new list.
        aliveDataList ?: return
        aliveAdapter?.submitList(aliveDataList)
    }

    override fun showError(errorInfo: ViewerWebtoonViewState.ErrorInfo, data: List<ViewerWebtoonViewData>?) {

    }

    override val viewerHistoryPosition: ViewerBaseFragment.SavePositionInfo?
        get() = null

    override fun changePage(progress: Int) {

    }

    fun bgmPlay() {
        bgmFilePath?.let {
            // No-op when no track has been recorded.
            viewerManagerListener?.bgmPlay(bgmFilePath!!, true)
        }
    }

    override fun updateEpisodeExtraData(episodeInfo: ViewerWebtoonViewData.Episode?, viewerDatas: List<ViewerWebtoonViewData>?, episodeHistory: ViewerWebtoonViewData.EpisodeHistory?, isRunModeOff: Boolean) {

    }

    companion object {
        const val TAG = "ViewerAliveFragment"

        /**
         * Packs the ids under the same keys that getExtra reads back in onCreate.
         */
        private fun newInstance(contentId: Long, episodeId: Long) = ViewerAliveFragment().apply {
            val bundle = Bundle().apply {
                putLong("KEY_CONTENT_ID", contentId)
                putLong("KEY_EPISODE_ID", episodeId)
            }
            arguments = bundle
        }

        /**
         * Reuses an existing fragment found by TAG and reloads it with the new ids. Otherwise it
         * creates one and replaces the viewer container's content with it.
         */
        fun showViewerData(fragmentManager: FragmentManager, episodeId: Long, contentId: Long): ViewerAliveFragment {
            var fragment = fragmentManager.findFragmentByTag(TAG) as? ViewerAliveFragment

            if (fragment == null) {
                fragment = newInstance(contentId, episodeId)
                fragmentManager
                    .beginTransaction()
                    .replace(R.id.viewerManagerContainerLayout, fragment, TAG)
                    .commit()
            } else {
                fragment.loadAliveEpisode(contentId, episodeId)
            }
            return fragment
        }
    }
}
