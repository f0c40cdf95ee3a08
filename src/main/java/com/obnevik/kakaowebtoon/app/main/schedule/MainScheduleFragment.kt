/*
 * Shows one weekday's schedule as a grid list and opens a picked title through a precheck and a
 * shared-image transition. onCreate reads the weekday index from the arguments, and onViewCreated
 * measures the layout sizes, builds the RecyclerView and pull-to-refresh, and subscribes to
 * ScheduleDataRefresh events. loadData sends a LoadData intent carrying the weekday, the sort type
 * and the column count. render then reacts to the resulting view state, and showContent hands the
 * list to the adapter. The sort type and the big-grid flag live in CommonPref, so the sort dialog
 * and the grid toggle write there and then post a refresh event that reloads the list. A tap sends
 * a precheck intent, and the precheck callback's homeStart runs goHome, which plays the transition
 * and then starts HomeActivity.
 */
package com.obnevik.kakaowebtoon.app.main.schedule

import android.app.Activity
import com.obnevik.kakaowebtoon.app.util.FragmentUtils.registerActivityResultForHome
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.ExGridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.widget.WebtoonSwipeRefreshLayout

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommonContentItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleBigImageItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomePrecheckRenderer
import com.obnevik.kakaowebtoon.app.home.observePrecheckViewState
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.main.SubTabMenuChildListener
import com.obnevik.kakaowebtoon.app.main.SubTabMenuInterface
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day.ScheduleAdItemViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day.ScheduleBigImageItemViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day.ScheduleNormalImageItemViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.day.ScheduleWideImageItemViewHolder
import com.obnevik.kakaowebtoon.app.popup.CommonRadioWithTipBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.app.util.ItemDecorationHelper
import com.obnevik.kakaowebtoon.app.util.SizeUtils
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleViewHolderType
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.ScheduleSortType
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckAction
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleViewState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 메인 > 요일별 프래그먼트
 */
class MainScheduleFragment :
    BaseFlowViewModelFragment<MainScheduleViewData, MainScheduleViewModel, MainScheduleFragmentBinding>(),
    SubTabMenuChildListener {
    /**
     * page and actionName hold "day" only until onCreate replaces them with the real weekday, for
     * example "timetable_wed" and "wed".
     */
    override val section: String = "timetable"
    override var page: String = "${section}_day"
    override var actionName: String = "day"
    /**
     * contentMaxWidth, paddingHorizontal and dividerHalfWidth are measured in onViewCreated before
     * setRecyclerView runs, and the layout manager and item decoration copy their values at that
     * point.
     */
    private var contentMaxWidth = 0
    private var paddingHorizontal = 0
    private var dividerHalfWidth = 0
    var subTabMenuInterface: SubTabMenuInterface? = null
    /**
     * Setting this pushes the value into the adapter when one exists, and setRecyclerView copies
     * it into a new adapter, so both stay in step.
     */
    var isBlockedBannerViewImp: Boolean = true
        set(value) {
            field = value
            scheduleAdapter?.isBlockedBannerViewImp = value
        }
    /**
     * The layout manager always has 12 spans, and each grid item takes 12 / columns of them: 2
     * columns give 6 spans, 3 give 4 and 4 give 3, so 12 divides evenly for every column count the
     * code names.
     */
    private val mSpanCount = 12
    /**
     * Read from the main_grid_list_column_count resource in onViewCreated; it is the column count
     * whenever big-grid mode is off.
     */
    private var maxHorizontalCount = 0

    /**
     * Stays -1 until onCreate reads it from the arguments, and it must be 0–6 because it indexes
     * dayStrList.
     */
    var weekPosition = -1
        private set

    private var scheduleAdapter: MainScheduleAdapter? = null
    private var mLayoutManager: ExGridLayoutManager? = null
    /**
     * Holds -1 when there is no scroll position to restore; loadData fills it on a grid-type
     * change and onSubmitList uses it and resets it.
     */
    private var prePositionForChangedGridType = -1

    private var isNavigationTabClick = false

    // 공통 설정
    internal val pref = CommonPref.get()

    // Activity launcher
    private val homeActivityLauncher = registerActivityResultForHome()

    // Home precheck
    private val preCheckViewModel: HomePreCheckViewModel by viewModel()
    /**
     * Handed to observePrecheckViewState in onViewCreated: tryPrecheck asks the precheck view
     * model to check a tapped item, and homeStart is the route to goHome once the check allows it.
     */
    private val homePreCheckCallback = object : HomePrecheckRenderer.HomePrecheckCallback {
        override fun tryPrecheck(data: ViewData) {
            preCheckViewModel.sendIntent(
                HomePreCheckIntent.PreCheck(
                    HomePreCheckAction.MainSchedule(weekPosition, getSortType(), getCurrentSpanCount()),
                    data
                )
            )
        }

        override fun homeStart(data: ViewData) {
            // The safe cast turns any other ViewData into null, and goHome ignores null.
            goHome(data as? MainScheduleViewData)
        }
    }

    companion object {
        const val DEBUG = false
        const val TAG = "MainScheduleFrag"

        /**
         * Indexed by weekPosition, with Monday at 0 and Sunday at 6.
         */
        private val dayStrList = listOf("mon", "tue", "wed", "thu", "fri", "sat", "sun")

        /**
         * The position is stored in the arguments Bundle so it survives fragment recreation, and
         * onCreate reads it back under the same key.
         */
        fun newInstance(position: Int): MainScheduleFragment {
            val args = Bundle()
            args.putInt("save.state.week.position", position)
            val fragment = MainScheduleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Collection runs in the view lifecycle's scope, so it stops when the view is destroyed. The
     * event's unUsedAnimation flag becomes loadData's isChangedGridType, so a refresh posted by
     * clickRightButton saves the scroll position first.
     */
    private fun bindEvent() {
        EventBus.events
            .filterIsInstance<KWEvent.ScheduleDataRefresh>()
            .onEach { loadData(it.isForce, it.unUsedAnimation) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Stops the pull spinner and allows pulling again; it runs after a list is shown or a load
     * fails.
     */
    private fun enableRefreshLayout() {
        binding?.refreshLayout?.let {
            it.isRefreshing = false
            it.isEnabled = true
        }
    }

    /**
     * Gives the grid-type button's label: big mode reads "two column", otherwise 4 columns read
     * "four column" and any other count reads "three column".
     */
    @StringRes
    internal fun getCurrentGridTypeButtonTitleRes(): Int {
        return if (pref.isScheduleGridBigMode) {
            EnvR.string.schedule_two_column
        } else {
            if (getCurrentSpanCount() == 4) EnvR.string.schedule_four_column else EnvR.string.schedule_three_column
        }
    }

    /**
     * Gives the number of visible columns: always 2 in big mode, otherwise the resource count. It
     * feeds the load intent, the stale-state check in render, the span lookup and the event logs.
     */
    private fun getCurrentSpanCount(): Int {
        return if (pref.isScheduleGridBigMode) {
            2
        } else {
            maxHorizontalCount
        }
    }

    /**
     * Maps the column count to a log value: 2 gives "double", 4 gives "quadruple" and any other
     * count gives "triple".
     */
    private fun getListTypeForUserEvent(): String {
        return when (getCurrentSpanCount()) {
            2 -> "double"
            4 -> "quadruple"
            else -> "triple"
        }
    }

    /**
     * Read fresh from the preferences on every call, so a sort chosen in the dialog applies to the
     * next load.
     */
    private fun getSortType(): String = pref.scheduleSorType

    /**
     * Each guard makes the tap do nothing: the item is not ScheduleData, the activity, binding or
     * adapter is gone, the item is not in the list, or the item's view holder is not currently
     * laid out.
     */
    private fun goHome(data: MainScheduleViewData?) {
        data ?: return
        if (data !is MainScheduleViewData.ScheduleData) {
            return
        }
        val actvity = activity ?: return
        val recyclerView = binding?.scheduleRecyclerView ?: return
        val adapter = scheduleAdapter ?: return
        val count = adapter.orgCount

        val currentList = adapter.currentList
        val dataIndex = currentList.indexOf(data)

        // The index must fall inside the adapter's orgCount; for example, index 5 with orgCount 5
        // fails because 5 < 6.
        if (dataIndex < 0 || count == 0 || count < (dataIndex + 1)) {
            return
        }
        val vh = recyclerView.findViewHolderForAdapterPosition(dataIndex) ?: return

        // The item's cover image is the source view of the transition; any other holder type ends
        // the tap.
        val imageView = when (vh) {
            is ScheduleNormalImageItemViewHolder -> (vh.binding as CommonContentItemViewHolderBinding).contentContainerLayout.backgroundImageView
            is ScheduleWideImageItemViewHolder -> (vh.binding as CommonContentWideItemViewHolderBinding).contentContainerLayout.backgroundImageView
            is ScheduleBigImageItemViewHolder -> (vh.binding as MainScheduleBigImageItemViewHolderBinding).contentContainerLayout.backgroundImageView
            else -> return
        }
        val previewContainer = actvity.findViewById<ViewGroup>(R.id.previewContainer)
        if (previewContainer == null) {
            return
        }
        val headerView = actvity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)

        // The data is cast to HomeTransitionInfo, so every ScheduleData reaching here must
        // implement it, or the cast throws.
        HomeWebtoonTransitionManager.getInstance().enterTransition(
            this@MainScheduleFragment,
            (data as HomeTransitionInfo).transitionInfoContentId,
            previewContainer,
            (data as HomeTransitionInfo).transitionInfoBackgroundImageUrl,
            (data as HomeTransitionInfo).transitionInfoBackgroundColor,
            imageView,
            headerView,
            object : HomeWebtoonTransitionManager.SimpleTransitionListener() {
                override fun onEnterTransitionEnd(dataId: String, coverUrl: String?, rendertime: Int) {
                    val context = context
                    // The fragment can lose its context while the animation runs; in that case the
                    // transition is forced to finish so the preview and header are reset instead
                    // of opening the screen.
                    if (context != null) {
                        HomeActivity.startActivity(
                            homeActivityLauncher,
                            context,
                            (data as HomeTransitionInfo)
                        )
                    } else {
                        HomeWebtoonTransitionManager.getInstance().enterTransitionForceFinish(
                            data.transitionInfoContentId,
                            previewContainer,
                            headerView
                        )
                    }
                }
            })
    }

    private fun hideLoadingView() {
        binding?.loadingViewLayout?.hideLoading()
    }

    /**
     * Empties the adapter before sending the request. When the grid type changed, it saves the
     * first fully visible position, or -1 if there is none. Callers are onViewStateRestored, the
     * pull-to-refresh listener and the ScheduleDataRefresh collector.
     */
    internal fun loadData(
        forceLoad: Boolean,
        isChangedGridType: Boolean = false
    ) {
        scheduleAdapter?.submitListControl(null, true)

        if (isChangedGridType) {
            prePositionForChangedGridType = mLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
        }

        vm.sendIntent(
            MainScheduleIntent.LoadData(
                weekPosition,
                getSortType(),
                getCurrentSpanCount(),
                forceLoad
            )
        )
    }

    /**
     * Wide items are logged as "extension" with an empty items style, and other items as "normal"
     * with the current column style. The tap opens nothing by itself; it only starts the precheck.
     */
    private fun onClickItem(data: MainScheduleViewData.ScheduleData) {
        if (data !is ViewData) {
            return
        }
        val isWide = data is MainScheduleViewData.ScheduleWideData

        UserEventLog.event(
            section, page, "content", UserEventMeta(
                sectionId = data.sectionId,
                cardGroupId = data.cardGroupId,
                contentId = data.contentId.toString(),
                contentType = if (isWide) "extension" else "normal",
                index = data.index.toString(),
                itemsStyle = if (isWide) "" else getListTypeForUserEvent(),
                type = "section"
            )
        )

        homePreCheckCallback.tryPrecheck(data)
    }

    /**
     * A saved position of 0 is not scrolled to. The reset to -1 keeps later list updates from
     * jumping back to that position.
     */
    private fun onSubmitList() {
        if (prePositionForChangedGridType > 0) {
            binding?.scheduleRecyclerView?.scrollToPosition(prePositionForChangedGridType)
        }
        prePositionForChangedGridType = -1

        hideLoadingView()
        enableRefreshLayout()

        if (isVisibleToUser) {
            playCharacterMovie()
        }
    }

    // character movie 재생
    private fun playCharacterMovie() {
        launchWithLifeCycle {
            delay(200)
            binding?.scheduleRecyclerView?.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        }
    }

    /**
     * Dispatches on uiState. Loading refreshes the sub-tab menu and shows the loader, a changed
     * list is shown and tracked, login needs a popup, no data shows the empty text, a failure is
     * reported to Crashlytics, and clearing the previous state does nothing.
     */
    internal fun render(viewState: MainScheduleViewState?) {
        Logger.tag(TAG).d("render : ${viewState?.uiState}, ${viewState?.data?.size}")
        viewState ?: return

        when (viewState.uiState) {
            MainScheduleViewState.UiState.UI_DATA_LOADING -> {
                updateSubTabMenu()
                showLoadingView()
            }
            MainScheduleViewState.UiState.UI_DATA_CHANGED -> {
                // A state built for a different column count is dropped; for example, a 3-column
                // result that arrives after switching to big mode (2) is never shown.
                if (getCurrentSpanCount() != viewState.spanCount) {
                    return
                }
                showContent(viewState)
                pageTrackEvent()
            }
            MainScheduleViewState.UiState.UI_NEED_LOGIN -> {
                // Adult content opens the login popup with the AdultEpisode action; otherwise it
                // uses Default.
                LoginPopupDialogFragment.show(childFragmentManager, if (viewState.isAdult) LoginAction.AdultEpisode else LoginAction.Default)
            }
            MainScheduleViewState.UiState.UI_NO_DATA -> {
                showNoData()
            }
            MainScheduleViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                hideLoadingView()
                enableRefreshLayout()

                val error = viewState.errorInfo
                // Without errorInfo, nothing is reported; the loader and spinner are still reset
                // above.
                error?.let {
                    val errorString: String =
                        "UiDataLoadFailureException : MainScheduleFrag : errorCode=${error.errorCode} / errorMessage=${error.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(errorString)
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(errorString))
                }
            }
            MainScheduleViewState.UiState.UI_CLEAR_PREV_STATE -> {
            }
            else -> {
                hideLoadingView()
                enableRefreshLayout()
            }
        }
    }

    /**
     * Unblocks banner impressions through the property setter, then fires an impression on each ad
     * holder among the RecyclerView's currently attached children; recycled holders are not
     * reached.
     */
    private fun sendAdViewHolderBannerViewImp() {
        isBlockedBannerViewImp = false
        binding?.scheduleRecyclerView?.also {
            for (i in 0 until it.childCount) {
                (it.findContainingViewHolder(it.getChildAt(i)) as? ScheduleAdItemViewHolder)?.bannerViewImp(true)
            }
        }
    }

    /**
     * Run once from onViewCreated, after the sizes and maxHorizontalCount are set.
     */
    private fun setRecyclerView(recyclerView: RecyclerView) {
        val spanCount = mSpanCount

        recyclerView.apply {
            setHasFixedSize(true)

            // ViewHolder 별 최대 recycle수 조정
            recycledViewPool.apply {
                // Pool limits are keyed by the enum ordinal, so the adapter's view type numbers
                // must equal MainScheduleViewHolderType ordinals. NormalImage keeps 8 spare views,
                // Empty keeps 3 and every other type keeps 1.
                for (v in MainScheduleViewHolderType.values()) {
                    val maxCount = when (v) {
                        MainScheduleViewHolderType.NormalImage -> 8
                        MainScheduleViewHolderType.Empty -> 3
                        else -> 1
                    }
                    setMaxRecycledViews(v.ordinal, maxCount)
                }
            }

            // LayoutManager는 항상 전체 spanCount로 구성하고, 아이템별 spanSize로 열 수를 조정합니다.
            mLayoutManager = ExGridLayoutManager(context, spanCount).also {
                // maxWidth and contentMaxWidthPadding take the values measured in onViewCreated.
                it.maxWidth = contentMaxWidth
                it.contentMaxWidthPadding = paddingHorizontal
                // Grid types take 12 / columns spans and every other type fills the row's 12
                // spans; before the adapter exists, each position gets 1.
                it.spanSizeLookup = object : ExGridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        scheduleAdapter ?: return 1

                        return when (scheduleAdapter?.getViewType(position)) {
                            MainScheduleViewHolderType.NormalImage,
                            MainScheduleViewHolderType.BigImage,
                            MainScheduleViewHolderType.Empty,
                            MainScheduleViewHolderType.BigEmpty -> mSpanCount / getCurrentSpanCount()
                            else -> spanCount
                        }
                    }
                }
            }
            layoutManager = mLayoutManager

            // The lambda returns true for non-grid types, so the decoration treats those as full
            // width, using the same four grid types as the span lookup.
            addItemDecoration(
                ItemDecorationHelper.getExGridLayoutManagerItemDecoration(
                    contentMaxWidth, paddingHorizontal, mSpanCount, dividerHalfWidth
                ) { viewType ->
                    // 그리드 아이템이 아닌 경우 전체 폭으로 처리
                    viewType != MainScheduleViewHolderType.NormalImage.ordinal &&
                        viewType != MainScheduleViewHolderType.BigImage.ordinal &&
                        viewType != MainScheduleViewHolderType.Empty.ordinal &&
                        viewType != MainScheduleViewHolderType.BigEmpty.ordinal
                }
            )

            // Clears isNavigationTabClick each time scrolling comes to rest.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        isNavigationTabClick = false
                    }
                }
            })

            // PREVENT keeps the RecyclerView from restoring saved scroll state on its own; the
            // adapter also starts with the fragment's current banner-blocking flag.
            scheduleAdapter = MainScheduleAdapter(this, this@MainScheduleFragment.lifecycle).apply {
                isLoopType = false
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
                isBlockedBannerViewImp = this@MainScheduleFragment.isBlockedBannerViewImp
            }
            adapter = scheduleAdapter
            // Every tap goes to onClickItem, and the position argument is not used.
            scheduleAdapter?.clickHolder = (object : MainScheduleClickHolder {
                override fun onClick(data: MainScheduleViewData.ScheduleData, position: Int) {
                    onClickItem(data)
                }
            })
        }
    }

    /**
     * A pull is triggered after 98 dp and starts at 35 dp. The spinner is offset below the header,
     * the sub-tab menu and the status bar.
     */
    private fun setRefreshLayout(refreshLayout: WebtoonSwipeRefreshLayout) {
        refreshLayout.apply {
            // 새로고침 여부 기본값 설정
            isRefreshing = false
            isEnabled = true

            val defaultSwipeDistanceToTriggerSync = 98.dpToPx()
            val defaultSwipeDistanceToStartSync = 35F.dpToPxFloat()

            setDistanceToTriggerSync(defaultSwipeDistanceToTriggerSync)
            setProgressViewOffset(true, resources.getDimensionPixelSize(EnvR.dimen.main_header_height_and_subtab_menu_height) + StatusBarManager.getInstance().statusBarHeight, 0, defaultSwipeDistanceToTriggerSync, defaultSwipeDistanceToStartSync)
            // isRefreshing is set before the forced load so that showLoadingView skips the
            // full-screen loader while the spinner is showing.
            setOnRefreshListener {
                isRefreshing = true
                loadData(true)
            }
        }
    }

    /**
     * The early return leaves the whole method when there is no adapter. A visible page gets a
     * fresh animator and an async submit that calls onSubmitList when it is done. A hidden page
     * drops the animator and calls onSubmitList right after submitListControl.
     */
    private fun showContent(viewState: MainScheduleViewState) {
        binding?.also {
            it.noDataTextView.visibility = View.GONE
            it.scheduleRecyclerView.also { recyclerView ->
                scheduleAdapter ?: return

                val list = viewState.data
                scheduleAdapter?.initAD()
                if (isVisibleToUser) {
                    recyclerView.itemAnimator = ItemAnimatorHelper.createItemAnimator().apply {
                        setRecyclerView(recyclerView)
                    }

                    scheduleAdapter?.submitList(list) {
                        onSubmitList()
                    }
                } else {
                    recyclerView.itemAnimator = null
                    scheduleAdapter?.submitListControl(list, true)
                    onSubmitList()
                }
            }
        }
    }

    /**
     * Keeps the full-screen loader hidden during a pull refresh, so only one indicator appears.
     */
    private fun showLoadingView() {
        if (binding?.refreshLayout?.isRefreshing == true) {
            return
        }
        binding?.loadingViewLayout?.showLoading()
    }

    private fun showNoData() {
        binding?.noDataTextView?.visibility = View.VISIBLE
        hideLoadingView()
    }

    /**
     * The tag check stops a second copy from opening, since both visibleToUser and clickLeftButton
     * can call this.
     */
    private fun showSortDialog() {
        if (childFragmentManager.findFragmentByTag("CommonRadioWithTipBottomSheetDialogFragment") != null) {
            return
        }
        UserEventLog.viewImp(section, page, UserEventMeta(
            targetId = "timetable_sorting_option",
            type = "popup"))

        val title = getString(EnvR.string.schedule_sort_title)
        val description = getString(EnvR.string.schedule_sort_guide)
        // The tip stays highlighted until any result from the dialog marks the guide as seen.
        val isNotSeenGuide = pref.isViewedScheduleSortGuide.not()
        val radioListStrings = ScheduleSortType.filteredValues().map { getString(it.titleRes) }

        // The receiver runs on the main looper, so its preference writes and UI updates happen on
        // the main thread.
        val resultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                pref.isViewedScheduleSortGuide = true

                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // After the state is saved, an OK result is ignored, although the guide is
                        // still marked as seen.
                        if (!isStateSaved) {
                            // The radio index maps back into the same filteredValues list the
                            // labels were built from. A missing index becomes 0, which is the
                            // first option.
                            val selectedIdx = resultData?.getInt("arg.selected.radio.idx") ?: 0
                            val selectedSortType = ScheduleSortType.filteredValues()[selectedIdx]
                            pref.scheduleSorType = selectedSortType.placement

                            UserEventLog.event(
                                section, page, "popup_ok", UserEventMeta(
                                    targetId = "timetable_sorting_option",
                                    quickMenu = selectedSortType.biText,
                                    type = "popup"
                                )
                            )

                            // schedule list data refresh
                            updateSubTabMenu()
                            EventBus.post(KWEvent.MainContentMenuExpandMenu())
                            EventBus.post(KWEvent.ScheduleDataRefresh(isForce = true))

                            pageViewEvent()
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        // 취소버튼 클릭인지 여부 확인
                        val clickedCancel = resultData?.getBoolean("arg.clicked.cancel.button")
                            ?: false
                        UserEventLog.event(section, page, "popup_close", UserEventMeta(
                            targetId = "timetable_sorting_option",
                            type = if (clickedCancel) "popup" else "dimmed"
                        ))
                    }
                }
            }
        }

        // The current sort's title is passed as the preselected option.
        val dialog = CommonRadioWithTipBottomSheetDialogFragment.newInstance(
            title = title,
            description = description,
            isEmphasisCheckTip = isNotSeenGuide,
            radioList = ArrayList(radioListStrings),
            isCancelable = true,
            isDimOutside = true,
            receiver = resultReceiver,
            defaultSelectText = getString(ScheduleSortType.get(pref.scheduleSorType).titleRes)
        )
        FragmentUtils.showDialogFragment(dialog, this, "CommonRadioWithTipBottomSheetDialogFragment")
    }

    /**
     * Flips big mode and then announces the new column count; for example, leaving big mode with a
     * resource count of 4 shows the "four column" toast.
     */
    private fun toggleGridMode() {
        pref.isScheduleGridBigMode = !pref.isScheduleGridBigMode

        CustomToastView.showAtMiddle(
            context,
            resources.getString(
                when (getCurrentSpanCount()) {
                    2 -> EnvR.string.schedule_two_column_selected
                    4 -> EnvR.string.schedule_four_column_selected
                    else -> EnvR.string.schedule_three_column_selected
                }
            )
        )

        updateSubTabMenu()
    }

    internal fun updateSubTabMenu() {
        // Launched in the fragment's own lifecycle scope, not the view's, so it is cancelled only
        // when the fragment itself is destroyed.
        lifecycle.coroutineScope.launch {
            // The sub-tab update waits until the fragment is resumed, so it never runs against a
            // paused parent. Left: the sort order; right: the grid type.
            withResumedCoroutine(lifecycle) {
                ScheduleSubTabMenuLaunchedUpdater(this@MainScheduleFragment).run()
            }
        }
    }

    /**
     * Sorting is offered only in Korea; other regions get a "not provided" toast.
     */
    override fun clickLeftButton() {
        if (KWRegion.isKorea) {
            UserEventLog.event(section, page, "sorting_option", UserEventMeta(
                type = "upper"
            ))

            showSortDialog()
        } else {
            CustomToastView.showAtMiddle(context, EnvR.string.schedule_sort_not_provided_toast)
        }
    }

    /**
     * The refresh is posted with unUsedAnimation = true so that the collector saves the scroll
     * position. The log runs after the toggle, so it records the new layout.
     */
    override fun clickRightButton() {
        EventBus.post(KWEvent.ScheduleDataRefresh(unUsedAnimation = true))

        toggleGridMode()

        UserEventLog.event(section, page, "list_type", UserEventMeta(
            type = "upper", itemsStyle = getListTypeForUserEvent()
        ))
    }

    override fun getLayoutResId(): Int = R.layout.main_schedule_fragment

    /**
     * Koin provides the view model.
     */
    override fun initViewModel(): MainScheduleViewModel = getViewModel()

    override fun isUseSubTabMenu(): Boolean = true

    /**
     * Throws if the argument is missing or outside 0–6, because weekPosition then indexes
     * dayStrList out of range.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            weekPosition = it.getInt("save.state.week.position")
        }
        page = "${section}_${dayStrList[weekPosition]}"
        actionName = dayStrList[weekPosition]

        // The parent is null or another type when it does not implement SubTabMenuInterface, so
        // the field is then null.
        subTabMenuInterface = parentFragment as? SubTabMenuInterface
    }

    /**
     * The parent reference is dropped before super.onDestroy.
     */
    override fun onDestroy() {
        subTabMenuInterface = null
        super.onDestroy()
    }

    /**
     * The order of steps matters: the sizes and column count must be set before setRecyclerView,
     * because the layout manager and decoration copy them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.vm = vm

        vm.viewState.observe(viewLifecycleOwner) { render(it as? MainScheduleViewState) }
        preCheckViewModel.viewState.observePrecheckViewState(viewLifecycleOwner, this, homePreCheckCallback)

        // 컨텐츠영역의 최대 너비.
        contentMaxWidth = SizeUtils.getContentMaxWidth(context, EnvR.dimen.main_content_max_width)
        // paddingHorizontal and dividerHalfWidth are measured alongside contentMaxWidth, and all
        // three must be ready before setRecyclerView.
        paddingHorizontal = SizeUtils.getPaddingHorizontal(context, EnvR.dimen.main_banner_horizontal_margin)
        dividerHalfWidth = SizeUtils.getDividerHalfWidth(context, EnvR.dimen.main_content_divider_half_width)

        maxHorizontalCount = resources.getInteger(EnvR.integer.main_grid_list_column_count)
        isNavigationTabClick = false

        binding?.also {
            setRecyclerView(it.scheduleRecyclerView)
            setRefreshLayout(it.refreshLayout)
            bindEvent()
        }
    }

    /**
     * A fresh creation forces a load; a recreation with saved state sends a non-forced one.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // 초기로딩
        loadData(savedInstanceState == null)
    }

    /**
     * When hidden, the page track is not sent; instead isTrackEventReady is left set for
     * checkTrackEventReady, which pageViewEvent calls.
     */
    override fun pageTrackEvent() {
        val sortTypeStringForUserEvent = ScheduleSortType.get(getSortType()).biText
        if (isVisibleToUser) {
            UserEventLog.trackExtra(section, page, actionName, UserEventMeta(
                itemsStyle = getListTypeForUserEvent(),
                quickMenu = sortTypeStringForUserEvent,
                appTheme = UiUtils.getAppThemeString(context)
            ))
        } else {
            isTrackEventReady = true
        }
    }

    override fun pageViewEvent() {
        val sortTypeStringForUserEvent = ScheduleSortType.get(getSortType()).biText
        UserEventLog.pageView(section, page, actionName, UserEventMeta(
            itemsStyle = getListTypeForUserEvent(),
            quickMenu = sortTypeStringForUserEvent,
            appTheme = UiUtils.getAppThemeString(context)
        ))

        checkTrackEventReady()
    }

    /**
     * Banner impressions are blocked whenever the page is hidden. On a visible page holding more
     * than 2 items, it plays the character movie and fires ad impressions.
     */
    override fun visibleToUser(isVisibleToUser: Boolean) {
        super.visibleToUser(isVisibleToUser)

        // 화면에 보이지 않을 때는 광고 배너 노출 이벤트를 막는다.
        isBlockedBannerViewImp = !isVisibleToUser

        // Only korea 로만 동작.
        if (isVisibleToUser && !pref.isViewedScheduleSortGuide && KWRegion.isKorea) {
            // Only in Korea, and only until the guide has been seen, does becoming visible open
            // the sort dialog automatically.
            showSortDialog()
        }

        if (isVisibleToUser && (scheduleAdapter?.itemCount ?: 0) > 2) {
            playCharacterMovie()
            sendAdViewHolderBannerViewImp()
        }
    }

    // Waits until the lifecycle is at least RESUMED, then launches the block in this scope
    private suspend fun CoroutineScope.withResumedCoroutine(
        lifecycle: Lifecycle,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // withResumed takes a non-suspending block that runs once the lifecycle is at least
        // RESUMED, so the suspend block is started with launch in the receiver scope and keeps
        // running after the lifecycle leaves RESUMED.
        lifecycle.withResumed {
            launch(block = block)
        }
    }
}
