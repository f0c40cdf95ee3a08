/*
 * Shows a popup list of a webtoon's episodes over the viewer. The ids and viewer type are read
 * from the arguments in onCreate, and a data load is requested in onViewCreated. Each
 * UI_DATA_CHANGED state is shown by submitting the list to the adapter and scrolling the current
 * episode to the middle of the list. The host reacts through the public callback fields: episode
 * taps and taps on the dimmed root are passed on, and both animations report progress through
 * onAnimate. finish() runs the out animation, which ends by calling onFinished and then
 * onAnimationEnd.
 */
package com.obnevik.kakaowebtoon.app.viewer.episodelist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerEpisodeListFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist.ViewerEpisodeListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.episodelist.ViewerEpisodeListIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.episodelist.ViewerEpisodeListViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.episodelist.ViewerEpisodeListViewState
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ViewerEpisodeListFragment : BaseViewModelFragment<ViewerEpisodeListViewData, ViewerEpisodeListViewModel, ViewerEpisodeListFragmentBinding>() {

    companion object {
        const val TAG = "ViewerEpisodeListFragment"
        private const val KEY_WEBTOON_ID = "KEY_WEBTOON_ID"
        private const val KEY_EPISODE_ID = "KEY_EPISODE_ID"
        private const val KEY_VIEWER_TYPE = "KEY_VIEWER_TYPE"

        /**
         * The argument keys are private, so this is the way to pass in data; getExtra reads the
         * same keys back in onCreate.
         */
        fun newInstance(webtoonId: Long, episodeId: Long, viewerType: ViewerType) = ViewerEpisodeListFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_WEBTOON_ID, webtoonId)
                putLong(KEY_EPISODE_ID, episodeId)
                putSerializable(KEY_VIEWER_TYPE, viewerType)
            }
        }
    }

    /**
     * Analytics names returned by getSection, getPage and getActionName, and reused in every event
     * logged here.
     */
    private val section = "viewer"
    private val page = "viewer"
    private val actionName = "viewer"

    /**
     * Stays null when there are no arguments or the stored value is not a ViewerType, because of
     * the safe cast.
     */
    private var viewerType: ViewerType? = null

    /**
     * Assigned by the host; each one is called only when it is non-null, so a callback set after
     * an event is missed.
     */
    var onCancelClick: (() -> Unit)? = null
    var onEpisodeClick: ((Long) -> Unit)? = null
    var onAnimate: ((Float) -> Unit)? = null
    var onFinished: (() -> Unit)? = null
    var onAnimationEnd: (() -> Unit)? = null

    /**
     * Created in initRecyclerView, so render cannot submit data before the view is set up.
     */
    var mAdapter: ViewerEpisodeListAdapter? = null

    // Adds side margins to every item and extra space above the first and below the last item
    private val itemDecoration = object : RecyclerView.ItemDecoration() {

        // These dp values become pixels once, when this decoration object is created with the
        // fragment.
        val topMargin: Int = 52.dpToPx()
        val bottomMargin : Int = 112.dpToPx()
        val horizontalMargin: Int = 24.dpToPx()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // With 10 items, position 0 gets the 52dp top space and position 9 gets the 112dp
            // bottom space, while the rest get only side margins; a single item gets both.
            outRect.set(horizontalMargin, if (position == 0) topMargin else 0,
                horizontalMargin, if (position == state.itemCount - 1) bottomMargin else 0
            )
        }
    }

    /**
     * Both stay 0 when there are no arguments, and Bundle.getLong also returns 0 for a missing
     * key.
     */
    var webtoonId: Long = 0L
    var episodeId: Long = 0L

    override fun getLayoutResId() = R.layout.viewer_episode_list_fragment

    override fun initViewModel() = getViewModel<ViewerEpisodeListViewModel>()

    override fun getSection(): String = section

    override fun getPage(): String = page

    override fun getActionName(): String = actionName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because the LoadData intent and the analytics events read
        // these fields.
        getExtra()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBinding()
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed while
        // the fragment lives on.
        vm.viewState.observe(viewLifecycleOwner) { render(it) }
        vm.sendIntent(ViewerEpisodeListIntent.LoadData(true, webtoonId, episodeId))
        startInAnimation()
    }

    private fun getExtra() {
        arguments?.let {
            webtoonId = it.getLong(KEY_WEBTOON_ID)
            episodeId = it.getLong(KEY_EPISODE_ID)
            viewerType = it.getSerializable(KEY_VIEWER_TYPE) as? ViewerType
        }
    }

    override fun pageViewEvent() {
        UserEventLog.viewImp(section, page,
            meta = UserEventMeta(toonId = webtoonId.toString(), pplId = episodeId.toString()),
            impMeta = UserEventImpMeta(destSection = "popup")
        )
    }

    private fun setBinding() {
        binding?.run {
            vm = this@ViewerEpisodeListFragment.vm
            // The root acts as the dimmed background, so a tap here logs popup_close with the
            // dimmed hint and asks the host to cancel.
            root.setOnClickListener {
                // A repeated fast tap returns before logging or calling back.
                if (UiUtils.checkDoubleClick()) return@setOnClickListener

                UserEventLog.event(section, page, "popup_close",
                    meta = UserEventMeta(toonId = webtoonId.toString(), pplId = episodeId.toString(),
                        viewerType = viewerType, selectHint = "dimmed"))

                onCancelClick?.invoke()
            }
            initRecyclerView(viewerEpisodeListRecyclerView)

        }
    }

    private fun initRecyclerView(recyclerView: RecyclerView) {
        mAdapter = ViewerEpisodeListAdapter()
        // Only the episode id is passed to the host; the second argument is ignored.
        mAdapter?.setClickHolder { data, _ ->
            onEpisodeClick?.invoke(data.episodeId)
        }
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * The first animator runs from 30ms to 330ms and drives the divider scale, the list alpha and
     * onAnimate together. The second one only marks time: it ends at 360ms and then fires
     * onAnimationEnd.
     */
    private fun startInAnimation() {
        ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 300L
            startDelay = 30L
            addUpdateListener {
                val progress = it.animatedValue as Float
                onAnimate?.invoke(progress)
                binding?.run {
                    viewerEpisodeListCenterDividerView.scaleX = progress
                    viewerEpisodeListRecyclerView.alpha = progress
                }
            }
            start()
        }

        ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 360L
            addUpdateListener {
                it.animatedValue as Float
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    onAnimationEnd?.invoke()
                }
            })
            start()
        }
    }

    /**
     * The list fades out over 300ms. After a 300ms delay the divider shrinks and onAnimate gets
     * progress from 1 to 0, so the end callbacks fire after about 600ms. If there is no binding,
     * nothing runs and neither callback fires.
     */
    private fun startOutAnimation() {
        val binding = this.binding ?: return
        binding.run {
            viewerEpisodeListRecyclerView.animate().alpha(0.0f).setDuration(300L).start()
            ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                duration = 300L
                startDelay = 300L
                addUpdateListener {
                    val progress = it.animatedValue as Float
                    binding.run {
                        viewerEpisodeListCenterDividerView.scaleX = progress
                        onAnimate?.invoke(progress)
                    }
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        onFinished?.invoke()
                        onAnimationEnd?.invoke()
                    }
                })
                start()
            }
        }
    }


    private fun render(viewState: ViewerEpisodeListViewState?) {
        // Null states are ignored, and any UI state other than UI_DATA_CHANGED does nothing.
        viewState ?: return
        when (viewState.uiState) {
            ViewerEpisodeListViewState.UiState.UI_DATA_CHANGED -> {
                // The scroll in also runs even when mAdapter is null, because also is applied to
                // the null result.
                mAdapter?.submitList(viewState.data).also {
                    scrollToCenterCurrentEpisode(viewState.currentEpisodePosition)
                }
            }
            else -> {}
        }
    }

    private fun scrollToCenterCurrentEpisode(position: Int) {
        val binding = this.binding ?: return
        val recyclerViewHeight = binding.viewerEpisodeListRecyclerView.height
        // The height of a dummy view in the layout stands for the height of one list item.
        val itemHeight = binding.root.findViewById<View>(R.id.viewerEpisodeListItemDummyView).height
        val lm = binding.viewerEpisodeListRecyclerView.layoutManager as LinearLayoutManager
        // With a 1000px list and a 200px item, the offset is 500 - 100 = 400, so the item's top
        // sits at 400px and its center at 500px.
        val offset = (recyclerViewHeight / 2) - (itemHeight / 2)

        lm.scrollToPositionWithOffset(position, offset)
    }

    /**
     * The host calls this to close the popup; the host is then told through onFinished when the
     * out animation ends.
     */
    fun finish() {
        startOutAnimation()
    }
}
