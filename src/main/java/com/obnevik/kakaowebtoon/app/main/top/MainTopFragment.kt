/*
 * Shows a grid of "top" content items for one placement and tag, loaded through MainTopViewModel,
 * and opens the chosen item with an animated transition. onCreate reads placement and tagCode from
 * the arguments. onViewCreated builds the 12-span grid, the adapter, pull-to-refresh and the state
 * observers, then onViewStateRestored sends the first LoadData. render then switches between the
 * loading view and the item list. A click with no link URL runs a precheck whose callback leads to
 * goHome and HomeActivity. A click with a link parses event_id and opens EventActivity.
 * clickedDataSourceKey carries the clicked item's key from the click into the precheck intent.
 */
package com.obnevik.kakaowebtoon.app.main.top

import android.graphics.Color
import com.obnevik.kakaowebtoon.app.util.FragmentUtils.registerActivityResultForHomeAndEvent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ExGridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommonContentItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommonContentLongWideItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainTopFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.event.EventActivity
import com.obnevik.kakaowebtoon.app.event.EventTransitionManager
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomePrecheckRenderer
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.home.observePrecheckViewState
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.customview.widget.ClipPathImageView
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.top.MainTopViewData
import com.obnevik.kakaowebtoon.framework.repository.main.top.MainTopViewHolderType
import com.obnevik.kakaowebtoon.framework.repository.main.top.MainTopViewDataKt
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckAction
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.top.MainTopIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.top.MainTopViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.top.MainTopViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.toUri
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainTopFragment : BaseFlowViewModelFragment<MainTopViewData, MainTopViewModel, MainTopFragmentBinding>() {

    companion object {
        /**
         * Argument keys that newInstance writes and onCreate reads back.
         */
        const val SAVED_STATE_PLACEMENT_CODE = "save.state.placement.code"
        const val SAVED_STATE_TAG_CODE = "save.state.tag.code"

        /**
         * Defaults used by newInstance, by the field initialisers and as getString fallbacks, so a
         * fragment without arguments behaves like newInstance().
         */
        const val defaultPlacement: String = "top_hot"
        const val defaultTag: String = "top_featured"

        const val TAG = "MainTopFragment"

        /**
         * Stores both codes in the fragment arguments, which Android keeps when it recreates the
         * fragment, so onCreate can restore them.
         */
        fun newInstance(placement: String = defaultPlacement, tagCode: String = defaultTag): MainTopFragment {
            val fragment = MainTopFragment()

            val args = Bundle()
            args.putString(SAVED_STATE_PLACEMENT_CODE, placement)
            args.putString(SAVED_STATE_TAG_CODE, tagCode)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created once and reused when the view is rebuilt, since onViewCreated only builds it while
     * null. itemCount holds the last count from the view state and is logged as the category in
     * pageTrackEvent.
     */
    private var mAdapter: MainTopAdapter? = null
    private var itemCount = 0

    override val section: String
        get() {
            return "top"
        }

    private var placement: String = defaultPlacement

    private var tagCode: String = defaultTag

    /**
     * Each grid row has 12 spans; spanSizeLookupListener divides them among maxHorizontalCount
     * items.
     */
    private val spanCount = 12
    /**
     * Both values stay 0 until onViewCreated reads them from resources.
     */
    private var contentMaxWidth = 0
    private val paddingHorizontal = dpToPx(11)
    private val dividerHalfWidth = dpToPx(2)
    private var maxHorizontalCount = 0
    /**
     * Set by the click handler before tryPrecheck uses it, and cleared at the start of goHome.
     */
    private var clickedDataSourceKey: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // getString with a default returns the default when the key is absent.
            placement = args.getString(SAVED_STATE_PLACEMENT_CODE, defaultPlacement)
            tagCode = args.getString(SAVED_STATE_TAG_CODE, defaultTag)
        }
    }

    /**
     * Registered as a field initialiser, so registration happens at construction. The Activity
     * Result API requires registration before the fragment starts. HomeActivity and EventActivity
     * are launched through it.
     */
    private val activityResultLauncher = registerActivityResultForHomeAndEvent()

    private val preCheckViewModel: HomePreCheckViewModel by viewModel()

    /**
     * Given to observePrecheckViewState. homeStart passes the data on to goHome as
     * MainTopViewData, or as null for any other ViewData, which goHome then ignores.
     */
    private val homePreCheckCallback = object : HomePrecheckRenderer.HomePrecheckCallback {
        override fun homeStart(data: ViewData) {
            goHome(data as? MainTopViewData)
        }

        // Reads tagCode and clickedDataSourceKey at send time, so the click handler must set the
        // key first.
        override fun tryPrecheck(data: ViewData) {
            preCheckViewModel.sendIntent(
                HomePreCheckIntent.PreCheck(
                    HomePreCheckAction.MainTop(
                        tagCode,
                        clickedDataSourceKey
                    ), data
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // Read here so the value is ready before spanSizeLookupListener runs and before
            // onViewStateRestored sends LoadData.
            maxHorizontalCount = resources.getInteger(EnvR.integer.main_grid_list_column_count)
            contentMaxWidth = resources.getDimensionPixelSize(EnvR.dimen.max_width)
            it.recyclerView.let { recyclerView ->
                recyclerView.setHasFixedSize(true)
                recyclerView.setExtraAnchor(StatusBarManager.instance.getStatusBarHeight())
                // Header and CompanyInfo get one pooled view each and Category gets two. Other
                // types keep the pool's default limit.
                recyclerView.recycledViewPool.setMaxRecycledViews(MainTopViewHolderType.Header.ordinal, 1)
                recyclerView.recycledViewPool.setMaxRecycledViews(MainTopViewHolderType.Category.ordinal, 2)
                recyclerView.recycledViewPool.setMaxRecycledViews(MainTopViewHolderType.CompanyInfo.ordinal, 1)

                val itemAnimator = ItemAnimatorHelper.createItemAnimator().also {
                    it.setRecyclerView(recyclerView)
                }
                recyclerView.itemAnimator = itemAnimator

                // The layout manager gets the width limit and padding. spanSizeLookupListener
                // decides how many of the 12 spans each position takes.
                val gridLayoutManager = ExGridLayoutManager(recyclerView.context, spanCount).apply {
                    maxWidth = contentMaxWidth
                    contentMaxWidthPadding = paddingHorizontal
                    spanSizeLookup = spanSizeLookupListener
                }
                recyclerView.layoutManager = gridLayoutManager

                // Only the first view creation builds the adapter. Later views reuse it and its
                // list. PREVENT_WHEN_EMPTY holds back restoring the scroll position until the
                // adapter has items.
                if(mAdapter == null) {
                    mAdapter = MainTopAdapter(recyclerView, lifecycle).apply {
                        setPage(this@MainTopFragment.page)
                        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                        setClickHolder(object : MainTopClickHolder {
                            // An empty link URL means a content item and takes the precheck path.
                            // Any other link is treated as an event page.
                            override fun onClick(data: MainTopViewData, position: Int) {
                                val linkUrl = MainTopViewDataKt.getSafeLinkUrl(data)
                                clickedDataSourceKey = data.dataSourceKey
                                if (linkUrl.isEmpty()) {
                                    homePreCheckCallback.tryPrecheck(data)
                                } else {
                                    goEventPage(position, data)
                                }
                            }
                        })
                    }
                }

                recyclerView.addItemDecoration(customItemDecoration)
                recyclerView.adapter = mAdapter
            }

            it.refreshLayout.let { swipeRefreshLayout ->
                swipeRefreshLayout.isRefreshing = false
                swipeRefreshLayout.setEnabled(true)

                // 98dp is both the pull distance that triggers a refresh and the spinner's end
                // offset. The start offset is the header height plus the status bar, so the
                // spinner appears below the header.
                val triggerDistance = dpToPx(98)
                swipeRefreshLayout.setDistanceToTriggerSync(triggerDistance)
                swipeRefreshLayout.setProgressViewOffset(
                    true,
                    swipeRefreshLayout.resources.getDimensionPixelSize(EnvR.dimen.main_header_height) +
                            StatusBarManager.instance.getStatusBarHeight(),
                    0,
                    triggerDistance,
                    dpToPxFloat(35)
                )

                // Submits a null list, then sends LoadData with true. The spinner is turned on
                // first, so showLoadingView returns early and the background loading view stays
                // hidden during the reload.
                swipeRefreshLayout.setOnRefreshListener {
                    mAdapter?.submitListControl(null, true)
                    swipeRefreshLayout.isRefreshing = true
                    vm.sendIntent(MainTopIntent.LoadData(true, tagCode, maxHorizontalCount))
                }
            }

            it.backgroundLoadingView.let {
                // The placeholder's header height matches the real header: header height plus
                // status bar plus 30dp.
                val progressImageViewHeight = it.resources.getDimensionPixelSize(EnvR.dimen.main_header_height) +
                        StatusBarManager.instance.getStatusBarHeight() + dpToPx(30F)
                it.setHeaderHeightPx(progressImageViewHeight.toFloat())
                it.useWideItem(true)
                it.setColumCount(maxHorizontalCount - 1)
            }

            // Any state that is not a MainTopViewState becomes null, and render ignores it.
            vm.viewState.observe(viewLifecycleOwner) { render(it as? MainTopViewState) }
            preCheckViewModel.viewState.observePrecheckViewState(
                viewLifecycleOwner,
                this,
                homePreCheckCallback
            )
            bindEvent()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.main_top_fragment
    }

    override val actionName: String
        get() {
            // Removes every "top_" in the placement; for example "top_hot" becomes "hot".
            return placement.replace("top_", "")
        }

    override val page: String
        get() {
            return placement
        }

    /**
     * Runs after onViewCreated, so maxHorizontalCount is already set. The first argument is true
     * only when there is no saved state, i.e. on a fresh creation.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        vm.sendIntent(MainTopIntent.LoadData(savedInstanceState == null, tagCode, maxHorizontalCount))
    }

    private fun bindEvent() {
        EventBus.events
            .filterIsInstance<KWEvent.ShowTicker>()
            .onEach {
                // The ticker event is handled only for the "top_hot" placement. Collection runs in
                // the view lifecycle's scope, so it ends when the view is destroyed.
                if(placement == "top_hot") {
                    // Calls the RecyclerView's scroll-state hook with SCROLL_STATE_IDLE directly,
                    // without any real scroll.
                    binding?.recyclerView?.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun initViewModel(): MainTopViewModel {
        return getViewModel<MainTopViewModel>()
    }

    private val spanSizeLookupListener = object : ExGridLayoutManager.SpanSizeLookup() {
        // Empty and Normal items share a row: with maxHorizontalCount 3, each takes 12 / 3 = 4
        // spans. Every other type fills the whole row, as does any position while mAdapter is
        // null.
        override fun getSpanSize(position: Int): Int {
            val type = mAdapter?.getViewType(position)
            return when (type) {
                MainTopViewHolderType.Empty, MainTopViewHolderType.Normal -> spanCount / maxHorizontalCount
                else -> spanCount
            }
        }
    }

    private val customItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val adapterPosition = parent.getChildAdapterPosition(view)
            // Negative positions (no adapter position, e.g. a view being removed) and views that
            // are not VISIBLE get no offsets.
            if (adapterPosition < 0) return

            if (view.visibility != View.VISIBLE) return

            val layoutParams = view.layoutParams as ExGridLayoutManager.LayoutParams
            val spanSize = layoutParams.spanSize
            val spanIndex = layoutParams.spanIndex

            // On a parent wider than contentMaxWidth, the extra width is split across both sides.
            // For example, parent 1200px and max 1000px gives diff 100, so startPadding is 11dp +
            // 100px. Otherwise startPadding is just 11dp.
            val startPadding = parent.measuredWidth.let {
                val diff = (it - contentMaxWidth) / 2
                if (diff > 0) {
                    paddingHorizontal + diff
                } else {
                    paddingHorizontal
                }
            }
            // For 4-span items in 12 spans, index 0 is the first span and index 8 is the last,
            // since 8 + 4 = 12.
            val isNotFirstSpan = spanIndex != 0
            val isNotLastSpan = spanIndex + spanSize != spanCount

            when(mAdapter?.getViewType(adapterPosition)) {
                MainTopViewHolderType.LongWide -> {
                    // Left and right get only the centring surplus, which is 0 on narrow screens,
                    // so long-wide items span the full content width. They also get a 4dp bottom
                    // gap.
                    outRect.left = startPadding - paddingHorizontal
                    outRect.right = outRect.left
                    outRect.bottom = dividerHalfWidth * 2
                }
                MainTopViewHolderType.Header -> {
                    // Do nothing
                }
                MainTopViewHolderType.Category -> {
                    // Same side rule as the grid items below, but with no bottom gap.
                    outRect.left = if (isNotFirstSpan) dividerHalfWidth else startPadding
                    outRect.right = if (isNotLastSpan) dividerHalfWidth else startPadding
                }
                else -> {
                    // Inner edges get 2dp each, giving a 4dp gap between neighbours. Outer edges
                    // get startPadding. Each item gets a 4dp bottom gap.
                    outRect.left = if (isNotFirstSpan) dividerHalfWidth else startPadding
                    outRect.right = if (isNotLastSpan) dividerHalfWidth else startPadding
                    outRect.bottom = dividerHalfWidth * 2
                }
            }
        }
    }

    private fun showLoadingView() {
        // The pull-to-refresh spinner already shows progress, so the background loading view stays
        // hidden.
        if (binding?.refreshLayout?.isRefreshing == true) return
        binding?.backgroundLoadingView?.visibility = View.VISIBLE
    }

    private fun hideLoadingView() {
        binding?.backgroundLoadingView?.visibility = View.GONE
    }

    /**
     * Stops the spinner and keeps pull-to-refresh enabled after any finished load.
     */
    private fun enablePtr() {
        binding?.refreshLayout?.let { swipeRefreshLayout ->
            swipeRefreshLayout.isRefreshing = false
            swipeRefreshLayout.setEnabled(true)
        }
    }

    /**
     * A loading state shows the background view. A data state hides it, submits the list, logs and
     * stops the spinner. Any other state only hides the view and stops the spinner.
     */
    private fun render(viewState: MainTopViewState?) {
        viewState ?: return
        when (viewState.uiState) {
            MainTopViewState.UiState.UI_DATA_LOADING -> {
                showLoadingView()
            }
            MainTopViewState.UiState.UI_DATA_CHANGED -> {
                hideLoadingView()
                mAdapter?.submitList(viewState.data)
                itemCount = viewState.itemCount
                pageTrackEvent()
                enablePtr()

                if (isVisibleToUser && CommonPref.get().isStartWebtoon) {
                    // Runs 300ms later, and only if the fragment is visible and the isStartWebtoon
                    // preference is set. Binding is read again inside the callback, so a destroyed
                    // view gives null and nothing runs.
                    Handler(Looper.getMainLooper()).postDelayed({ binding?.recyclerView?.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE) }, 300)
                }
            }
            else -> {
                hideLoadingView()
                enablePtr()
            }
        }
    }

    private fun goHome(viewData: MainTopViewData?) {
        // Cleared before any early return, so the key never outlives one precheck.
        clickedDataSourceKey = ""
        val transitionInfo = viewData as? HomeTransitionInfo ?: return
        val frag = this
        val activity = activity ?: return
        val binding = binding ?: return
        val adapter = mAdapter ?: return
        // The position comes from an equality search in the current list. Only on-screen holders
        // of the two content types give a view to animate from; anything else ends here.
        val clickedItemPos = adapter.currentList.indexOf(viewData)
        val clickedView = when (val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(clickedItemPos)) {
            is MainTopAdapter.TopLongWideViewHolder -> (viewHolder.binding as CommonContentLongWideItemViewHolderBinding).backgroundImageView
            is MainTopAdapter.TopItemViewHolder -> (viewHolder.binding as CommonContentItemViewHolderBinding).contentContainerLayout.backgroundImageView
            else -> return
        }

        var type = ""
        var id: String? = null
        var lou: String? = null
        var prc: String? = null
        var pos: String? = null
        // Both content types log "card" when isTop and "content" otherwise. A contentId of 0 is
        // logged as a null id. Conversion data is only set when one of the two branches matched.
        when (viewData) {
            is MainTopViewData.TopLongWide -> {
                type = if (viewData.isTop) "card" else "content"
                id = if (viewData.contentId == 0L) null else viewData.contentId.toString()
                lou = viewData.operationId
                prc = viewData.placement
                pos = viewData.sectionIndex.toString()
            }
            is MainTopViewData.TopNormal -> {
                type = if (viewData.isTop) "card" else "content"
                id = if (viewData.contentId == 0L) null else viewData.contentId.toString()
                lou = viewData.operationId
                prc = viewData.placement
                pos = viewData.sectionIndex.toString()
            }
        }

        if (type.isNotEmpty()) {
            UserEventLog.setConversionData(section = section, page = page, dataType = type, dataId = id, operationId = lou, placement = prc, sectionIndex = pos)
        }

        // The transition requires previewContainer. mainHeaderGroup may be null.
        val previewContainer = activity.findViewById<ViewGroup>(R.id.previewContainer) ?: return
        val mainHeaderGroup = activity.findViewById<GroupAnimation?>(R.id.mainHeaderGroup)
        // When the enter animation ends, HomeActivity starts through the result launcher. Without
        // a context, the transition is force-finished instead.
        HomeWebtoonTransitionManager.getInstance().enterTransition(
            frag,
            transitionInfo.transitionInfoContentId,
            previewContainer,
            transitionInfo.transitionInfoBackgroundImageUrl,
            transitionInfo.transitionInfoBackgroundColor,
            clickedView,
            mainHeaderGroup,
            object : HomeWebtoonTransitionManager.SimpleTransitionListener() {
                override fun onEnterTransitionEnd(transitionContentId: String, imageUrl: String?, position: Int) {
                    frag.context?.let {
                        HomeActivity.startActivity(frag.activityResultLauncher, it, transitionInfo)
                    } ?: let {
                        // No context to start the activity with: finish the transition right away
                        HomeWebtoonTransitionManager.getInstance().enterTransitionForceFinish(transitionInfo.transitionInfoContentId, previewContainer, mainHeaderGroup)
                    }
                }
            })
    }

    private fun goEventPage(position: Int, data: MainTopViewData?) {
        // A null item, binding, activity or preview container, or no matching on-screen holder,
        // ends the call without starting a transition.
        data ?: return

        val binding = binding ?: return
        val activity = activity ?: return
        val previewContainer = activity.findViewById<ViewGroup>(R.id.previewContainer) ?: return
        val mainHeaderGroup = activity.findViewById<GroupAnimation?>(R.id.mainHeaderGroup)
        val clickedView = when (val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(position)) {
            is MainTopAdapter.TopLongWideViewHolder -> (viewHolder.binding as CommonContentLongWideItemViewHolderBinding).backgroundImageView
            is MainTopAdapter.TopItemViewHolder -> (viewHolder.binding as CommonContentItemViewHolderBinding).contentContainerLayout.backgroundImageView
            else -> return
        }

        // Parses the event_id query parameter: "event_id=42" gives 42. A non-decimal value such as
        // "abc" shows a toast and returns. A missing parameter returns silently.
        val eventId = MainTopViewDataKt.getSafeLinkUrl(data).toUri().getQueryParameter("event_id")?.let {
            try {
                it.toLong()
            } catch (e: NumberFormatException) {
                CustomToastView.showAtMiddle(activity, "Invalid event_id. event_id must be decimal")
                return
            }
        } ?: return
        // Items that are not HomeTransitionInfo use an empty image URL and colour 0. A null image
        // URL also keeps the empty string.
        var imageUrl = ""
        var bgColor = 0
        if (data is HomeTransitionInfo) {
            imageUrl = data.transitionInfoBackgroundImageUrl ?: imageUrl
            bgColor = data.transitionInfoBackgroundColor
        }

        EventTransitionManager.getInstance().enterTransition(
            this,
            eventId,
            previewContainer,
            imageUrl,
            bgColor,
            clickedView,
            mainHeaderGroup,
            object : EventTransitionManager.TransitionListener {
                // Set in applySpecificPath and read in updateOnAnimation. A WeakReference does not
                // keep the preview from being collected, and a null reference makes
                // updateOnAnimation do nothing.
                private var previewRef: WeakReference<ClipPathImageView?>? = null

                override fun onEnterTransitionEnd(contentId: Long, imageUrl: String?, position: Int) {
                    context?.let {
                        EventActivity.startActivity(activityResultLauncher, it, contentId, position)
                    } ?: let {
                        // No context to start the activity with: finish the transition right away
                        EventTransitionManager.getInstance().enterTransitionForceFinish(contentId, previewContainer, mainHeaderGroup)
                    }
                }

                override fun onExitTransitionEnd() {}

                override fun updateOnAnimation(fraction: Float) {
                    // Both ends of the interpolation come from bgColor with alpha 255. So every
                    // fraction gives bgColor at full opacity; for example, bgColor 0 gives opaque
                    // black.
                    val startColorAlpha = 255
                    val startColorRed = Color.red(bgColor)
                    val startColorGreen = Color.green(bgColor)
                    val startColorBlue = Color.blue(bgColor)
                    val endColorAlpha = 255
                    val endColorRed = Color.red(bgColor)
                    val endColorGreen = Color.green(bgColor)
                    val endColorBlue = Color.blue(bgColor)

                    val a = (startColorAlpha + (endColorAlpha - startColorAlpha) * fraction).toInt()
                    val r = (startColorRed + (endColorRed - startColorRed) * fraction).toInt()
                    val g = (startColorGreen + (endColorGreen - startColorGreen) * fraction).toInt()
                    val b = (startColorBlue + (endColorBlue - startColorBlue) * fraction).toInt()

                    previewRef?.get()?.setBackgroundColor(Color.argb(a, r, g, b))
                }

                override fun applySpecificPath(preview: ClipPathImageView, left: Float, top: Float, bottom: Float) {
                    // Corner points of a rectangle as wide as the clicked view, in this order:
                    // top-left, bottom-left, bottom-right, top-right.
                    preview.setImageShowNodes(
                        floatArrayOf(
                            left,
                            top,
                            left,
                            bottom,
                            left + clickedView.measuredWidth,
                            bottom,
                            left + clickedView.measuredWidth,
                            top
                        )
                    )
                    previewRef = WeakReference<ClipPathImageView?>(preview)
                }
            })
    }

    /**
     * Logs the item count only while visible. Otherwise it sets isTrackEventReady and leaves the
     * logging for later.
     */
    override fun pageTrackEvent() {
        if (isVisibleToUser) {
            UserEventLog.trackExtra(
                section,
                page,
                actionName,
                UserEventMeta(
                    colorScheme = UiUtils.getAppThemeString(context),
                    category = itemCount.toString()
                )
            )
        } else {
            isTrackEventReady = true
        }
    }

    override fun pageViewEvent() {
        // Logs the page view first, then checkTrackEventReady runs.
        UserEventLog.pageView(section, page, actionName, UserEventMeta(colorScheme = UiUtils.getAppThemeString(context)))
        checkTrackEventReady()
    }

    override fun visibleToUser(isVisibleToUser: Boolean) {
        super.visibleToUser(isVisibleToUser)

        // When the page becomes visible and the isStartWebtoon preference is set, the idle
        // scroll-state call is posted to the next main-loop turn.
        if (isVisibleToUser && CommonPref.get().isStartWebtoon) {
            Handler(Looper.getMainLooper()).post { binding?.recyclerView?.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE) }
        }
    }
}
