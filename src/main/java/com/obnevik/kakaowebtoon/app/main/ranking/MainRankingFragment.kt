/*
 * Shows a ranking list for one placement in a 12-span grid, loads it through MainRankingViewModel
 * and opens a clicked item only after a home pre-check passes. onCreate reads the placement,
 * onViewCreated measures sizes and builds the grid, decoration, adapter and pull-to-refresh, and
 * onViewStateRestored then sends the first LoadData intent. View states come back through render,
 * which submits the list or switches the loading, empty and refresh views. A click stores the
 * item's dataSourceKey and sends a pre-check intent. When the pre-check callback's homeStart
 * fires, goHome finds the item by that key and runs an enter transition before launching the home
 * activity.
 */
package com.obnevik.kakaowebtoon.app.main.ranking

import android.graphics.Rect
import com.obnevik.kakaowebtoon.app.util.FragmentUtils.registerActivityResultForHome
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ExGridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommonContentItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommonContentLongWideItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainRankingFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomePrecheckRenderer
import com.obnevik.kakaowebtoon.app.home.observePrecheckViewState
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.app.util.SizeUtils
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.env.R.dimen
import com.obnevik.kakaowebtoon.env.R.integer
import com.obnevik.kakaowebtoon.env.R.string
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.main.ranking.MainRankingViewData
import com.obnevik.kakaowebtoon.framework.repository.main.ranking.MainRankingViewHolderType
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckAction
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.ranking.MainRankingIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.ranking.MainRankingViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.ranking.MainRankingViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("unused", "WeakerAccess", "ConstantConditionIf")
class MainRankingFragment : BaseFlowViewModelFragment<MainRankingViewData, MainRankingViewModel, MainRankingFragmentBinding>() {

    companion object {
        const val TAG = "MainRankingFragment"
        const val DEBUG = false

        const val SAVED_STATE_PLACEMENT = "save.state.placement"
        const val defaultPlacement = "rank_all"

        /**
         * The placement goes into the arguments under SAVED_STATE_PLACEMENT. A null placement is
         * stored as null, and onCreate then falls back to defaultPlacement.
         */
        fun newInstance(placement: String? = null): MainRankingFragment {
            val page = MainRankingFragment()
            val argument = Bundle()
            argument.putString(SAVED_STATE_PLACEMENT, placement)
            page.arguments = argument
            return page
        }
    }

    override val section: String get() = "top"

    override val actionName: String get() = placement

    /**
     * Built from the current placement: "rank_all" gives "top_rank_all". It follows placement when
     * onViewStateRestored replaces it.
     */
    override val page: String get() = String.format("top_%s", placement)


    override fun getLayoutResId(): Int = R.layout.main_ranking_fragment

    override fun initViewModel(): MainRankingViewModel = getViewModel()

    private var mRankingAdapter: MainRankingAdapter? = null

    /**
     * Normal cells get spanCount / maxHorizontalCount spans, so 3 columns take 4 spans each and 2
     * columns take 6. A count that does not divide 12, such as 5, rounds down to 2 spans and
     * leaves spans unused in each row.
     */
    private val spanCount = 12
    /**
     * Read from a resource in onViewCreated before the layout manager is attached, so the span
     * lookup divides by the resource value.
     */
    private var maxHorizontalCount = 0
    private var contentMaxWidth = 0
    private var paddingHorizontal: Int = 0
    private var dividerHalfWidth = 0

    /**
     * Normal and Empty items take one column's share of the 12 spans. Every other view type, such
     * as Header, LongWide or AD, fills the whole row.
     */
    private val spanSizeLookupListener = object : ExGridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (mRankingAdapter?.getViewType(position) == MainRankingViewHolderType.Normal || mRankingAdapter?.getViewType(position) == MainRankingViewHolderType.Empty) {
                spanCount / maxHorizontalCount
            } else {
                spanCount
            }
        }
    }

    /**
     * Centers the grid when the list is wider than contentMaxWidth. With width 1200, max 1000 and
     * padding 40, inset is 100 and insetHorizontal is 140. LongWide items get only the 100
     * centering inset on each side, and 0 when the list is narrower than the max. Grid cells get
     * dividerHalfWidth on inner edges, so two neighbours add up to one full divider, and
     * insetHorizontal on outer edges. With 3 columns of 4 spans, spanIndex 0 gets the inset on the
     * left, spanIndex 4 gets halves on both sides, and spanIndex 8 (8+4=12) gets the inset on the
     * right.
     */
    private val customItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildLayoutPosition(view)
            // Views without a layout position, or not visible, keep zero offsets.
            if (position < 0)  return
            if (view.visibility != View.VISIBLE) return
            val params: ExGridLayoutManager.LayoutParams = view.layoutParams as ExGridLayoutManager.LayoutParams
            val spanSize = params.spanSize
            val spanIndex = params.spanIndex
            val inset = (parent.measuredWidth - contentMaxWidth) / 2
            val insetHorizontal = if (inset <= 0) paddingHorizontal else paddingHorizontal + inset

            val hasPrev = spanIndex != 0
            val hasNext = spanCount != spanIndex + spanSize
            when (mRankingAdapter?.getViewType(position)) {
                // Headers return before the bottom is set, so they get no offsets at all.
                MainRankingViewHolderType.Header -> return
                MainRankingViewHolderType.LongWide -> {
                    outRect.left = insetHorizontal - paddingHorizontal
                    outRect.right = insetHorizontal - paddingHorizontal
                }
                else -> {
                    outRect.left = if (hasPrev) dividerHalfWidth else insetHorizontal
                    outRect.right = if (hasNext) dividerHalfWidth else insetHorizontal
                }
            }
            // Every other item gets a full divider width below it.
            outRect.bottom = dividerHalfWidth * 2
        }
    }

    private var placement: String = defaultPlacement
    private var isDataLoaded = false

    /**
     * Set on click and cleared at the start of goHome. homeStart looks the item up by this key,
     * not by its data argument.
     */
    private var clickedDataSourceKey = ""
    private val homeActivityLauncher = registerActivityResultForHome()

    private val preCheckViewModel: HomePreCheckViewModel by viewModel()

    // Opens the clicked item once the home pre-check has passed
    private val homePreCheckCallback = object : HomePrecheckRenderer.HomePrecheckCallback {
        override fun homeStart(data: ViewData) {
            // Returns without navigating if the adapter is gone or no item in the current list
            // still has the stored key.
            val item = mRankingAdapter?.currentList?.firstOrNull { it.dataSourceKey == clickedDataSourceKey } as? MainRankingViewData ?: return
            goHome(item)
        }

        override fun tryPrecheck(data: ViewData) {
            // The result arrives through the observePrecheckViewState wiring in onViewCreated,
            // which calls back into homeStart.
            preCheckViewModel.sendIntent(
                HomePreCheckIntent.PreCheck(HomePreCheckAction.MainRanking(placement, data.dataSourceKey), data)
            )
        }
    }

    /**
     * The key is cleared first, so a repeated homeStart finds nothing. Each step then returns
     * silently in these cases: the item is not HomeTransitionInfo, the fragment has no activity,
     * the item is not in the current list, or its holder is not currently attached.
     */
    private fun goHome(data: MainRankingViewData) {
        clickedDataSourceKey = ""
        val info = data as? HomeTransitionInfo ?: return
        val activity = activity ?: return
        val position = mRankingAdapter?.currentList?.indexOf(data) ?: return
        val view = binding?.rankingRecyclerView?.findViewHolderForAdapterPosition(position) ?: return
        // The holder's background image is the view the transition starts from. Holder types other
        // than wide and normal abort the transition.
        val imageView = when (view) {
            is MainRankingAdapter.RankingWideItemViewHolder -> {
                (view.binding as CommonContentLongWideItemViewHolderBinding).backgroundImageView
            }
            is MainRankingAdapter.RankingNormalItemViewHolder -> {
                (view.binding as CommonContentItemViewHolderBinding).contentContainerLayout.backgroundImageView
            }
            else -> {
                return
            }
        }

        // The transition needs the activity's previewContainer. The header group may be null and
        // is passed on as it is.
        val previewContainer = activity.findViewById<ViewGroup?>(R.id.previewContainer) ?: return
        val mainHeaderGroup = activity.findViewById<GroupAnimation?>(R.id.mainHeaderGroup)
        HomeWebtoonTransitionManager.getInstance().enterTransition(
            this,
            info.transitionInfoContentId,
            previewContainer,
            info.transitionInfoBackgroundImageUrl,
            info.transitionInfoBackgroundColor,
            imageView,
            mainHeaderGroup,
            object : HomeWebtoonTransitionManager.SimpleTransitionListener() {
                // If the fragment still has a context, the home activity is launched with the
                // transition info. Otherwise the transition is force-finished so the preview
                // container and header are not left mid-transition.
                override fun onEnterTransitionEnd(contentId: String, imageUrl: String?, color: Int) {
                    context?.let {
                        HomeActivity.startActivity(homeActivityLauncher, it, info)
                    } ?: run {
                        HomeWebtoonTransitionManager.getInstance().enterTransitionForceFinish(info.transitionInfoContentId, previewContainer, mainHeaderGroup)
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view; the null check in onViewCreated then builds a fresh adapter for
        // the next view.
        mRankingAdapter = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Placement and the loaded flag are written only while an adapter exists, that is, while
        // the view is alive.
        mRankingAdapter ?: return
        outState.putString(SAVED_STATE_PLACEMENT, placement)
        outState.putBoolean("save.state.data.loaded", isDataLoaded)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, placement keeps defaultPlacement.
        val arg = arguments ?: return
        placement = arg.getString(SAVED_STATE_PLACEMENT) ?: defaultPlacement
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.vm = vm
        vm.viewState.observe(viewLifecycleOwner) { render(it as? MainRankingViewState) }

        preCheckViewModel.viewState.observePrecheckViewState(viewLifecycleOwner, this, homePreCheckCallback)

        // These values must be read before the layout manager and decoration run, because both use
        // them on every layout.
        maxHorizontalCount = resources.getInteger(integer.main_grid_list_column_count)
        contentMaxWidth = SizeUtils.getContentMaxWidth(context, dimen.main_content_max_width)
        paddingHorizontal = SizeUtils.getPaddingHorizontal(context, dimen.main_banner_horizontal_margin)
        dividerHalfWidth = SizeUtils.getDividerHalfWidth(context, dimen.main_content_divider_half_width)
        binding?.rankingRecyclerView?.let {
            it.setHasFixedSize(true)
            it.setExtraAnchor(StatusBarManager.getInstance().statusBarHeight)
            // Pools are keyed by each type's ordinal. At most one spare AD, Header and LongWide
            // holder is kept, and three Empty holders.
            it.recycledViewPool
                .setMaxRecycledViews(MainRankingViewHolderType.AD.ordinal, 1)
            it.recycledViewPool
                .setMaxRecycledViews(MainRankingViewHolderType.Header.ordinal, 1)
            it.recycledViewPool
                .setMaxRecycledViews(MainRankingViewHolderType.LongWide.ordinal, 1)
            it.recycledViewPool
                .setMaxRecycledViews(MainRankingViewHolderType.Empty.ordinal, 3)

            val itemAnimator = ItemAnimatorHelper.createItemAnimator()
            itemAnimator.setRecyclerView(it)
            it.itemAnimator = itemAnimator

            val layoutManager: ExGridLayoutManager = ExGridLayoutManager(it.context, spanCount)
            layoutManager.maxWidth = contentMaxWidth
            layoutManager.contentMaxWidthPadding = paddingHorizontal
            layoutManager.spanSizeLookup = spanSizeLookupListener
            it.layoutManager = layoutManager
            it.addItemDecoration(customItemDecoration)

            if (mRankingAdapter == null) {
                mRankingAdapter = MainRankingAdapter(it, lifecycle).apply {
                    // PREVENT_WHEN_EMPTY makes RecyclerView wait for a non-empty adapter before
                    // restoring scroll position.
                    setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
                    setPage(this@MainRankingFragment.page)
                    // Remembers the clicked item and runs the home pre-check before opening it
                    clickHolder = object : MainRankingClickHolder {
                        override fun onClick(data: MainRankingViewData, position: Int) {
                            clickedDataSourceKey = data.dataSourceKey
                            homePreCheckCallback.tryPrecheck(data)
                        }
                    }
                }
            }
            it.adapter = mRankingAdapter

        }

        binding?.refreshLayout?.let {
            val swipeLayout = it
            swipeLayout.isRefreshing = false
            swipeLayout.isEnabled = true

            // A pull must travel 98dp to trigger. The spinner starts below the header height plus
            // the status bar.
            val refreshTriggerDistance = 98.dpToPx()
            val refreshTargetDistance = 35.dpToPxFloat()
            val refreshViewOffset = swipeLayout.resources.getDimensionPixelSize(dimen.main_header_height) + StatusBarManager.getInstance().statusBarHeight
            swipeLayout.setDistanceToTriggerSync(refreshTriggerDistance)
            swipeLayout.setProgressViewOffset(true, refreshViewOffset, 0, refreshTriggerDistance, refreshTargetDistance)
            // A refresh clears the list, shows the swipe spinner and forces a reload. Because
            // isRefreshing is true, showLoadingView then skips the full-screen loader.
            swipeLayout.setOnRefreshListener {
                mRankingAdapter.let { adapter ->
                    adapter?.submitListControl(null, true)
                }
                it.isRefreshing = true
                vm.sendIntent(MainRankingIntent.LoadData(true, maxHorizontalCount, placement))
            }
        }

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            placement = it.getString(SAVED_STATE_PLACEMENT, defaultPlacement)
            isDataLoaded = it.getBoolean("save.state.data.loaded", false)
        }
        // Sends true while no data has been loaded yet and false after a restore with data.
        // maxHorizontalCount is already set because onViewCreated runs before this.
        val refreshIntent = MainRankingIntent.LoadData(!isDataLoaded, maxHorizontalCount, placement)
        vm.sendIntent(refreshIntent)
    }

    private fun render(viewState: MainRankingViewState?) {
        viewState ?: return
        // Only UI_DATA_CHANGED fills the list. Failure shows the empty view, and any other state
        // just clears the loader and re-enables pull-to-refresh.
        when (viewState.uiState) {
            MainRankingViewState.UiState.UI_DATA_CHANGED -> {
                showRankingContents(viewState.data)
                mRankingAdapter?.setPage(page)
                pageTrackEvent()
            }
            MainRankingViewState.UiState.UI_DATA_LOADING -> showLoadingView()
            MainRankingViewState.UiState.UI_DATA_LOAD_FAILURE -> { setRecyclerViewVisibility(true); hideLoadingView(); enablePtr() }
            else -> { hideLoadingView(); enablePtr() }
        }
    }

    /**
     * Inflates the empty stub only when the empty view must be shown. If the stub was never
     * inflated and there is data, there is nothing to hide.
     */
    private fun setRecyclerViewVisibility(isNoData: Boolean) {
        binding?.let {
            val emptyView: View? = if (it.stubEmptyLayout.isInflated) {
                it.root.findViewById(R.id.emptyLayout)
            } else if (isNoData) {
                it.stubEmptyLayout.viewStub?.inflate()
            } else {
                null
            }
            it.rankingRecyclerView.visibility =  if (isNoData) { View.GONE } else { View.VISIBLE }
            emptyView?.let { v ->
                v.visibility =  if (isNoData) { View.VISIBLE } else { View.GONE }
                // This return leaves the whole method once the empty view is hidden, so the text
                // and company info are set only when showing it.
                if (!isNoData) return
                val contentText = v.findViewById<TextView>(R.id.emptyDescriptionTextView)
                contentText?.setText(string.ranking_in_progress)
                v.findViewById<View>(R.id.companyInfo)?.let { company ->
                    company.visibility = if (!UiUtils.isVisibleCompanyInfo()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    private fun showLoadingView() {
        // The full-screen loader is skipped during a pull-to-refresh, so only one progress
        // indicator shows.
        if (binding?.refreshLayout?.isRefreshing == true) return
        binding?.loadingViewLayout?.showLoading()
    }

    private fun hideLoadingView() {
        binding?.loadingViewLayout?.hideLoading()
    }

    private fun enablePtr() {
        binding?.refreshLayout?.let {
            it.isRefreshing = false
            it.isEnabled = true
        }
    }

    private fun showRankingContents(dataList: List<MainRankingViewData>?) {
        binding?.rankingRecyclerView?.let {
            mRankingAdapter?.let { adapter ->
                adapter.initAD()
                adapter.submitList(dataList)
                // When visible with the isStartWebtoon pref set, an idle scroll state is replayed
                // on the list after 300 ms.
                if (isVisibleToUser && CommonPref.get().isStartWebtoon) {
                    Handler(Looper.getMainLooper()).postDelayed({ it.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE) }, 300)
                }
            }
        }

        isDataLoaded = true
        // Null, empty and single-item lists all show the empty layout; only two or more items show
        // the grid.
        setRecyclerViewVisibility(dataList.isNullOrEmpty() || dataList.size <= 1)
        hideLoadingView()
        enablePtr()
    }

    override fun pageTrackEvent() {
        // When the page is not visible, isTrackEventReady is set instead of logging. pageViewEvent
        // then calls checkTrackEventReady, which can act on that flag.
        if (isVisibleToUser) {
            UserEventLog.trackExtra(
                section,
                page,
                actionName,
                UserEventMeta(
                    appTheme = UiUtils.getAppThemeString(context)
                )
            )
        } else {
            isTrackEventReady = true
        }

    }

    override fun pageViewEvent() {
        UserEventLog.pageView(
            section,
            page,
            actionName,
            UserEventMeta(appTheme = UiUtils.getAppThemeString(context))
        )
        checkTrackEventReady()
    }

    override fun visibleToUser(isVisibleToUser: Boolean) {
        super.visibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            // With more than two items, an idle scroll state is posted to the list after the page
            // becomes visible.
            if ((mRankingAdapter?.itemCount ?: 0) > 2) {
                Handler(Looper.getMainLooper()).post {
                    binding?.rankingRecyclerView?.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
                }
            }
        }
    }

}
