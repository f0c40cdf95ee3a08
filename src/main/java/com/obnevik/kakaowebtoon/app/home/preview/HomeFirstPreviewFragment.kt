/*
 * Shows a title's first-episode preview as a list, fed by view-model states. The content id comes
 * from the arguments. Data is requested in onResume until the first UI_DATA_CHANGED state has
 * reached render, which hands the list to the adapter. A touch listener that only observes
 * gestures turns a tapped image row into an image index for the viewer. Header rows report
 * synopsis and video clicks, scrolling and detaching through HomeFirstPreviewClickHolder, and the
 * last two decide whether nextGoViewerButton is shown.
 */
package com.obnevik.kakaowebtoon.app.home.preview

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.databinding.HomeFirstPreviewFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeFirstPreviewClickHolder
import com.obnevik.kakaowebtoon.app.home.webtoon.HomeWebtoonViewControlListener
import com.obnevik.kakaowebtoon.app.viewer.ViewerActivity
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.repository.home.preview.HomeFirstPreviewViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.preview.HomeFirstPreviewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.preview.HomeFirstPreviewViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.preview.HomeFirstPreviewViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The first-episode preview tab: the title's first episode, read in place. A tap on an image
 * opens the viewer at that image.
 */
class HomeFirstPreviewFragment :
    BaseFlowViewModelFragment<HomeFirstPreviewViewData, HomeFirstPreviewViewModel, HomeFirstPreviewFragmentBinding>(),
    HomeFirstPreviewClickHolder {

    companion object {
        const val TAG = "HomeFirstPreviewFragment"

        /**
         * The id travels in the arguments bundle, so a re-created fragment still has it; onCreate
         * reads the same key.
         */
        fun newInstance(contentId: String): HomeFirstPreviewFragment {
            return HomeFirstPreviewFragment().apply {
                arguments = Bundle().apply { putString("key.webtoon.id", contentId) }
            }
        }
    }

    /**
     * A placeholder until onCreate, which either replaces it or throws, so it is set before any
     * view work runs.
     */
    var contentId: String = "invalid id"
        private set

    /**
     * Set by render on the first data change; onResume loads only while this is false, so coming
     * back to the tab does not reload.
     */
    var isDataLoaded = false
    /**
     * Whether nextGoViewerButton is shown; expandBottomMenu ignores any request that matches it.
     */
    var isBottomMenuExpand = false
    /**
     * While true, expandBottomMenu drops every request, in either direction.
     */
    var bottomMenuCollapseAnimating = false

    /**
     * Created with the view and dropped in onDestroyView, so taps and renders after that do
     * nothing.
     */
    private var previewAdapter: HomeFirstPreviewAdapter? = null

    /**
     * Looked up on each access; null when the parent is not a HomeWebtoonViewControlListener, and
     * the adapter then gets background colour 0.
     */
    private val webtoonViewController: HomeWebtoonViewControlListener?
        get() = parentFragment as? HomeWebtoonViewControlListener

    override val section: String = "content_home"
    override val page: String = "content_preview_first"

    override fun getLayoutResId(): Int = com.jalvania.kakaowebtoon.R.layout.home_first_preview_fragment

    override fun initViewModel(): HomeFirstPreviewViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentId = arguments?.getString("key.webtoon.id") ?: throw WebtoonException("invalid id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = HomeFirstPreviewAdapter(this, webtoonViewController?.bgColor ?: 0, viewLifecycleOwner.lifecycle)
        previewAdapter = adapter
        binding?.run {
            homePreviewRecyclerView.layoutManager = LinearLayoutManager(view.context)
            homePreviewRecyclerView.adapter = adapter
            // The tap listener reads previewAdapter, not the local adapter, so it sees null once
            // the view is gone.
            homePreviewRecyclerView.addOnItemTouchListener(imageTapListener(homePreviewRecyclerView))
            // Starts hidden; expandBottomMenu shows it once the header has scrolled away or left
            // the window.
            nextGoViewerButton.visibility = View.GONE
            // This button always opens the viewer at the first image.
            nextGoViewerButton.setOnClickListener { openViewer(0) }
        }

        // Both flows are collected in the view's lifecycle scope, so they stop when the view is
        // destroyed.
        val showFirstPreviewHandler = ShowFirstPreviewHandler(null, this)
        ShowFirstPreviewFlow(EventBus.events).onEach { showFirstPreviewHandler.handle(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        val sendPageViewLogHandler = SendPageViewLogHandler(null, this)
        SendPageViewLogFlow(EventBus.events).onEach { sendPageViewLogHandler.handle(it) }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Any other state type reaches render as null and is dropped there.
        vm.viewState.observe(viewLifecycleOwner) { render(it as? HomeFirstPreviewViewState) }
    }

    override fun onResume() {
        super.onResume()
        if (!isDataLoaded) vm.sendIntent(HomeFirstPreviewIntent.LoadData(contentId, true))
    }

    override fun onDestroyView() {
        previewAdapter = null
        super.onDestroyView()
    }

    fun render(state: HomeFirstPreviewViewState?) {
        state ?: return
        when (state.uiState) {
            HomeFirstPreviewViewState.UiState.UI_DATA_CHANGED -> {
                isDataLoaded = true
                // The whole list is replaced with the state's list; with no adapter the state is
                // still marked as loaded.
                previewAdapter?.submitList(state.firstPreviewList)
            }
            else -> {}
        }
    }

    /**
     * A single tap on an episode image opens the viewer at that image.
     */
    private fun imageTapListener(recyclerView: RecyclerView): RecyclerView.OnItemTouchListener {
        val detector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // A tap between rows, or on a row not yet bound to a position, is left alone.
                val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return false
                val position = recyclerView.getChildAdapterPosition(child)
                if (position == RecyclerView.NO_POSITION) return false
                val adapter = previewAdapter ?: return false
                // Rows for which getEpisode gives null, such as the header or an ad, do not open
                // the viewer.
                adapter.getEpisode(position) ?: return false
                // Only episode rows above the tapped one count: with a header at 0, images at 1 to
                // 3, an ad at 4 and an image at 5, a tap on 5 gives index 3.
                val imageIndex = (0 until position).count { adapter.getEpisode(it) != null }
                openViewer(imageIndex)
                return true
            }
        })
        return object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // The detector only watches; returning false leaves every event to the list, so
                // scrolling and row clicks work as before.
                detector.onTouchEvent(e)
                return false
            }
        }
    }

    private fun openViewer(imageIndex: Int) {
        val adapter = previewAdapter ?: return
        // The episode id comes from the first row that has an episode, whatever imageIndex is;
        // with no episode rows nothing opens.
        val episode = (0 until adapter.itemCount).firstNotNullOfOrNull { adapter.getEpisode(it) } ?: return
        ViewerActivity.startActivity(this, episode.episodeId.toString(), imageIndex, false)
    }

    private fun expandBottomMenu(expand: Boolean) {
        val binding = binding ?: return
        // A request for the state already shown, or any request during the fade-out, is ignored.
        if (expand == isBottomMenuExpand || bottomMenuCollapseAnimating) return
        if (expand) {
            isBottomMenuExpand = true
            // Alpha is reset because the fade-out below ends at 0.
            binding.nextGoViewerButton.alpha = 1f
            binding.nextGoViewerButton.visibility = View.VISIBLE
        } else {
            // Unlike expanding, collapsing leaves isBottomMenuExpand unchanged here and hands the
            // end of the fade to BottomMenuAnimatorListener.
            ObjectAnimator.ofFloat(binding.nextGoViewerButton, View.ALPHA, 1f, 0f).apply {
                addListener(BottomMenuAnimatorListener(binding, this@HomeFirstPreviewFragment, this@HomeFirstPreviewFragment, binding))
                start()
            }
        }
    }

    override fun onHeaderVideoClick(id: String) {
        HomePreviewVideoActivity.startActivity(activity, id)
    }

    override fun onHeaderSynopsisClick() {
        // The synopsis does not open in the header itself; it opens through a new state from the
        // view model.
        vm.sendIntent(HomeFirstPreviewIntent.LoadDataByShowFlag(contentId))
    }

    override fun onHeaderScroll(height: Float) {
        // A height of 0 or less means the header has scrolled away, so the button shows; any
        // positive height asks to hide it.
        expandBottomMenu(height <= 0f)
    }

    override fun onHeaderDetached() {
        expandBottomMenu(true)
    }

    override fun onMessageConfirmButtonClick(id: Long, type: HomeFirstPreviewViewData.EpisodeMessageType) {
        // The message type is not used; the viewer opens at the message's episode id.
        ViewerActivity.startActivity(this, id.toString(), false)
    }
}
