/*
 * Shows a weekly webtoon schedule as one page per weekday, in a paging scroll view that cycles
 * three staggered-grid RecyclerViews. Data is requested from the view model with LoadData intents,
 * and every resulting view state comes back through render. On UI_DATA_CHANGED, showContent stores
 * the page list, installs the paging listener and centers on the chosen or current weekday. The
 * paging listener rebuilds an adapter for a grid each time the scroll view asks for a page, drives
 * video play and stop and reports ad impressions. Weekday indices run 1..7 (Monday..Sunday) while
 * page positions run 0..6, so conversions add or subtract 1.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.webtoon

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ScrollHelperStaggeredRecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManagerCopy
import androidx.recyclerview.widget.StaticStaggeredGridLayoutManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainScheduleWebtoonAliveItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleWebtoonFragmentBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleWebtoonNormalImageItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleWebtoonVideoItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.customview.widget.ClipPathImageView
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.customview.widget.PagingScrollView
import com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableImageView
import com.obnevik.kakaowebtoon.customview.widget.StaggeredScrollableLongImageView
import com.obnevik.kakaowebtoon.customview.widget.subtab.SubTabLayout
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewHolderType
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.ScheduleWebtoonPageData
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.MainScheduleWebtoonIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.MainScheduleWebtoonViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.MainScheduleWebtoonViewState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.addTo
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding

import java.util.Calendar

import org.koin.androidx.viewmodel.ext.android.getViewModel

class MainScheduleWebtoonFragment : BaseViewModelFragment<MainScheduleWebtoonViewData, MainScheduleWebtoonViewModel, MainScheduleWebtoonFragmentBinding>() {

    companion object {
        const val TAG = "MainScheduleWebtoonFrag"
        const val DEBUG = false

        /**
         * Stores the weekday index and scroll position before any view exists. onViewCreated
         * copies them into mCurrentIndex and mCurrentItemPosition only when currentIndex is not
         * -1. With an index of 0 or more, onViewStateRestored also loads data at once instead of
         * waiting for ShowMainPage.
         */
        fun newInstance(currentIndex: Int, scrollPosition: Int) = MainScheduleWebtoonFragment().also { fragment ->
            fragment.savedCurrentIndex = currentIndex
            fragment.savedScrollPosition = scrollPosition

        }
    }

    /**
     * Backs the public scrollPosition; it is only ever set from savedScrollPosition in
     * onViewCreated.
     */
    private var mCurrentItemPosition = 0
    /**
     * True while a page change was started by navigationTabClicked, so moveNavigation does not
     * push the same change back to the sub tab layout. Cleared when any grid goes idle or at the
     * end of moveNavigation.
     */
    private var isNavigationTabClick = false
    /**
     * Set when the state comes back from a bundle or from a preset index. It keeps visibleToUser
     * from sending a second LoadData and keeps navigationTabClicked from moving pages.
     * visibleToUser resets it on its first call.
     */
    private var isRestored = false

    /**
     * Remembers that grid videos must start the next time the fragment becomes visible.
     * videoViewHolderStop and a hidden onPagingDone set it; videoViewHolderPlay clears it.
     */
    private var pendingVideoPlay = false

    var savedScrollPosition = -1
    var savedCurrentIndex = -1


    override fun initViewModel(): MainScheduleWebtoonViewModel {
        return getViewModel<MainScheduleWebtoonViewModel>()
    }

    // region PAGE TRACKING INFO.

    private val section = "timetable_webtoon"
    /**
     * With section "timetable_webtoon" this is "timetable_webtoon_day"; the same value goes to
     * every adapter via setPage and to all tracking calls.
     */
    private val page = String.format("%s_day", section)
    private val actionName = "day"


    /**
     * Logs the extra event at once only while visible; otherwise it only marks the event ready,
     * and the pending event is checked later through checkTrackEventReady in pageViewEvent.
     */
    override fun pageTrackEvent() {
        if (isVisibleToUser) {
            UserEventLog.trackExtra(
                section, page, actionName, UserEventMeta(
                    profile_length = UiUtils.getAppThemeString(context)
                )
            )
        } else {
            setTrackEventReady(true)
        }
    }

    override fun getSection(): String = section

    override fun getPage(): String = page

    override fun getActionName(): String = actionName

    /**
     * Keeps the loading animation in step with visibility, but only while the loading view is
     * shown. Starts the first load when nothing has loaded yet, and plays or stops grid videos.
     */
    override fun visibleToUser(isVisible: Boolean) {
        super.visibleToUser(isVisible)
        binding?.apply {
            if (backgroundLoadingView.visibility == View.VISIBLE) {
                if (isVisible && !backgroundLoadingView.isRunningAnimation) {
                    backgroundLoadingView.startAnimation()
                } else if (!isVisible && backgroundLoadingView.isRunningAnimation) {
                    backgroundLoadingView.stopAnimation()
                }
            }
        }

        if (isVisible) {
            // Skipped right after a restore, because onViewStateRestored already sent LoadData
            // with false; this path sends true.
            if (!isRestored && mPageDataList.isNullOrEmpty()) {
                vm.sendIntent(MainScheduleWebtoonIntent.LoadData(mSpanCount, true))
            }

            if (pendingVideoPlay) {
                videoViewHolderPlay()
            }

        } else {
            // videoViewHolderStop also sets pendingVideoPlay, so the next visible call resumes
            // playback.
            videoViewHolderStop()
        }
        // Done after the checks above, so a restore suppresses only the first visibility change
        // that follows it.
        isRestored = false
    }

    override fun pageViewEvent() {
        UserEventLog.pageView(
            section, page, actionName, UserEventMeta(profile_length = UiUtils.getAppThemeString(context))
        )
        checkTrackEventReady()
    }

    // endregion

    private var mPageDataList: List<ScheduleWebtoonPageData>? = null

    /**
     * The default 3 is replaced in onViewCreated by the main_grid_list_column_count resource
     * before any grid is set up. render drops UI_DATA_CHANGED states built for a different span
     * count.
     */
    private var mSpanCount = 3
    /**
     * Starts as today's weekday (1..7) and is later moved by moveNavigation to the weekday of the
     * selected page; showContent subtracts 1 from it to get a page index.
     */
    private var mTodayWeekdayIndex = getTodayWeekIndex()
        private set

    /**
     * Weekday index (1..7) that the user chose, or -1 when none was chosen; in the -1 case
     * showContent centers on mTodayWeekdayIndex instead.
     */
    private var mCurrentIndex = -1
    /**
     * Zero-based page index to center on; -1 means leave the paging view where it is.
     */
    private var mPendingTargetPosition = -1

    /**
     * First visible item position read from the saved bundle. updateData uses it once and then
     * sets it back to -1.
     */
    private var restoreScrollPosition = -1

    /**
     * Built as a field so that it exists before any view does; goHome's transition end passes it
     * to HomeActivity.startActivity.
     */
    private val homeActivityLauncher: ActivityResultLauncher<Intent> = FragmentUtils.registerActivityResultForHome(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedCurrentIndex != -1) {
            mCurrentItemPosition = savedScrollPosition
            mCurrentIndex = savedCurrentIndex
        }
        binding?.vm = vm

        vm.viewState.observe(viewLifecycleOwner, ::render)

        // Must be read before setRecyclerView runs, because each grid takes its span count, layout
        // manager and loading-line count from it.
        mSpanCount = resources.getInteger(R.integer.main_grid_list_column_count)
        isNavigationTabClick = false

        binding?.apply {
            backgroundLoadingView?.apply {
                // The loading view and the paging view share the same top offset: the header
                // dimension plus the status bar height, for example 150 px + 60 px = 210 px.
                setHeaderHeightPx(AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_height) + StatusBarManager.getInstance().statusBarHeight)
                // One separator line fewer than columns, for example 3 columns give 2 lines.
                setVerticalLineCount(mSpanCount - 1)
                setLoopType(false)
            }
        }

        binding?.apply {
            schedulePagingScrollView.setTopViewHeight(AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.main_header_height) + StatusBarManager.getInstance().statusBarHeight)
            // These are the three grids the paging scroll view rotates through. All get the same
            // setup here, and their adapters are attached later in updateData.
            setRecyclerView(scheduleFirstRecyclerView)
            setRecyclerView(scheduleSecondRecyclerView)
            setRecyclerView(scheduleThirdRecyclerView)
        }
    }

    /**
     * Plays every video holder attached to the centered grid after a 200 ms delay.
     * pendingVideoPlay is cleared at once, before the delayed block runs. The block does nothing
     * if there is no current view by then.
     */
    private fun videoViewHolderPlay() {
        binding?.apply {
            schedulePagingScrollView?.postDelayed({
                val currentView = schedulePagingScrollView.currentView ?: return@postDelayed
                for (i in 0 until currentView.childCount) {
                    (currentView.findContainingViewHolder(currentView.getChildAt(i)) as? MainScheduleWebtoonAdapter.ScheduleVideoItemViewHolder)?.apply {
                        videoPlay()
                    }
                }
            }, 200)
        }
        pendingVideoPlay = false
    }

    /**
     * Stops videos only in children currently attached to the centered grid. If there is no
     * current view, the early return also skips setting pendingVideoPlay.
     */
    private fun videoViewHolderStop() {
        binding?.apply {
            schedulePagingScrollView?.apply {
                val currentView = currentView ?: return
                for (i in 0 until currentView.childCount) {
                    (currentView.findContainingViewHolder(currentView.getChildAt(i)) as? MainScheduleWebtoonAdapter.ScheduleVideoItemViewHolder)?.apply {
                        videoStop()
                    }
                }
            }
        }
        pendingVideoPlay = true
    }

    /**
     * Stops videos in the neighbouring top and bottom grids and leaves the centered one alone;
     * onPagingDone calls it just before videoViewHolderPlay.
     */
    private fun videoViewHolderStopOther() {
        binding?.apply {
            schedulePagingScrollView?.apply {
                // If there is no top view, only the bottom view's videos are stopped.
                val topView = topView
                if (topView != null) {
                    for (i in 0 until topView.childCount) {
                        (topView.findContainingViewHolder(topView.getChildAt(i)) as? MainScheduleWebtoonAdapter.ScheduleVideoItemViewHolder)?.apply {
                            videoStop()
                        }
                    }
                }
                val bottomView = bottomView ?: return
                for (i in 0 until bottomView.childCount) {
                    (bottomView.findContainingViewHolder(bottomView.getChildAt(i)) as? MainScheduleWebtoonAdapter.ScheduleVideoItemViewHolder)?.apply {
                        videoStop()
                    }
                }
            }
        }
    }

    /**
     * Calls bannerViewImp(true) on every ad holder attached to the given grid; detached holders
     * are not reached.
     */
    private fun sendAdViewHolderBannerViewImp(currentRecyclerView: RecyclerView?) {
        currentRecyclerView?.apply {
            for (i in 0 until childCount) {
                (findContainingViewHolder(getChildAt(i)) as? MainScheduleWebtoonAdapter.ScheduleAdItemViewHolder)?.apply {
                    bannerViewImp(true)
                }
            }
        }
    }

    /**
     * Called on every showContent, so each new page list installs a fresh listener that closes
     * over the current fragment state.
     */
    private fun setPagingScrollViewListener() {
        binding?.apply {
            schedulePagingScrollView?.apply {
                setPagingListener(object : PagingScrollView.PagingListener {
                    // Builds a brand-new adapter for the grid each time it is asked to show page
                    // position, which has to be a valid index into mPageDataList. A null list
                    // returns with no adapter change.
                    override fun updateData(
                        recyclerView: RecyclerView?,
                        position: Int,
                        scrollBottom: Boolean,
                        currentView: Boolean
                    ) {
                        val data = mPageDataList?.get(position) ?: return
                        (recyclerView as? ScrollHelperStaggeredRecyclerView)?.apply {
                            adapter = MainScheduleWebtoonAdapter(this, lifecycle, mSpanCount).apply {
                                setLoopType(false)
                                // PREVENT keeps RecyclerView from restoring old layout state into
                                // the new adapter; scroll restoration is handled by hand below
                                // through restoreScrollPosition.
                                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT
                                setPage(this@MainScheduleWebtoonFragment.page)
                                setItemHeight(height)
                            }

                            (adapter as? MainScheduleWebtoonAdapter)?.apply scheduleAdapter@{
                                // Off-center grids start with banner impressions blocked;
                                // onPageChanged unblocks them and reports them once that grid
                                // becomes current.
                                setBlockedBannerViewImp(!currentView)
                                initAD()
                                submitList(data.list)

                                if (scrollBottom) {
                                    // The fallback of 1 applies only when there is no adapter,
                                    // giving position 0.
                                    scrollToPosition((adapter?.itemCount ?: 1) - 1)
                                } else {
                                    // Applied only when the saved position is at least mSpanCount
                                    // + 1, which is 4 for three columns, and only the current grid
                                    // scrolls. The value is cleared below even for a non-current
                                    // grid, so whichever grid gets here first uses it up.
                                    if (restoreScrollPosition >= mSpanCount + 1) {
                                        if (currentView) {
                                            // Scans up to mSpanCount items from the saved
                                            // position, counting webtoon items until one with
                                            // spanPosition 0. For example, with saved 10 and 3
                                            // columns: item 10 at span 2 and item 11 at span 0
                                            // give count 1, so the grid scrolls to 11. Non-webtoon
                                            // items neither count nor stop the scan. Near the end
                                            // of the list, the grid scrolls to the last item.
                                            val totalSpanIndex =
                                                if (restoreScrollPosition + mSpanCount < (adapter?.itemCount ?: 0)) {
                                                    var count = 0
                                                    val indexSize = restoreScrollPosition + mSpanCount
                                                    for (index in restoreScrollPosition until indexSize) {
                                                        val item = data.list[index]
                                                        if (item is MainScheduleWebtoonViewData.ScheduleWebtoonData) {
                                                            if (item.spanPosition == 0) {
                                                                break
                                                            } else {
                                                                count++
                                                            }
                                                        }
                                                    }
                                                    restoreScrollPosition + count
                                                } else {
                                                    (adapter?.itemCount ?: 1) - 1
                                                }
                                            scrollToPosition(totalSpanIndex)


                                            if (restoreScrollPosition >= mSpanCount) {
                                                binding?.schedulePagingScrollView?.restoreTopViewMoveUp()
                                            }
                                        }

                                        restoreScrollPosition = -1
                                    }
                                }

                                (layoutManager as? StaticStaggeredGridLayoutManager)?.apply {
                                    // The layout manager takes this page's span index list before
                                    // being notified. The adapter has to implement
                                    // LoopAdapterListener or the cast throws.
                                    setSpanIndexList(data.spanIndexList)
                                    onAdapterDataChanged(this@scheduleAdapter as StaggeredGridLayoutManagerCopy.LoopAdapterListener)
                                }

                                // Adapters are recreated on every update, so the click holder has
                                // to be bound again each time.
                                bindClick(this@scheduleAdapter)
                            }
                        }
                    }

                    // When visible, stops the neighbours' videos and plays those on the new center
                    // page. When hidden, it only sets pendingVideoPlay so that visibleToUser
                    // starts them later.
                    override fun onPagingDone(position: Int) {
                        if (isVisibleToUser()) {
                            videoViewHolderStopOther()
                            videoViewHolderPlay()
                        } else {
                            pendingVideoPlay = true
                        }
                    }

                    // Lifts the impression block set in updateData for the new current grid and at
                    // once reports its attached ad holders.
                    override fun onPageChanged(currentRecyclerView: RecyclerView?) {
                        (currentRecyclerView?.adapter as? MainScheduleWebtoonAdapter)?.apply {
                            setBlockedBannerViewImp(false)
                        }
                        sendAdViewHolderBannerViewImp(currentRecyclerView)
                    }

                    // Page positions are 0-based and weekdays 1-based, so page 0 becomes weekday 1
                    // (Monday).
                    override fun onSelected(position: Int) {
                        RxBus.post(RxEvent.MainContentMenuExpandMenu())
                        moveNavigation(position + 1)
                    }
                })
            }
        }
    }

    /**
     * If a weekday was chosen and differs from mTodayWeekdayIndex, it centers on mCurrentIndex - 1
     * (chosen 5, today 2 gives page 4); otherwise it centers on today's page (today 2 gives page
     * 1). A chosen index with empty data gives -1, so nothing is centered and the loading view
     * stays up.
     */
    private fun showContent(viewState: MainScheduleWebtoonViewState) {
        binding?.apply {
            noDataTetView.isVisible = false
            schedulePagingScrollView.isVisible = true
        }

        val startPageIndex = mTodayWeekdayIndex - 1
        mPageDataList = viewState.pageData
        mPendingTargetPosition = if (mCurrentIndex != -1 && mCurrentIndex != mTodayWeekdayIndex) {
            if (mPageDataList.isNullOrEmpty()) -1 else (mCurrentIndex - 1)
        } else {
            startPageIndex
        }
        setPagingScrollViewListener()

        if (mPendingTargetPosition != -1) {
            binding?.schedulePagingScrollView?.setCenterViewIndex(mPendingTargetPosition)
            hideLoadingView()
        }
    }

    /**
     * Swaps the grid for the empty-data text and ends the loading state.
     */
    private fun showNoData() {
        binding?.apply {
            noDataTetView.isVisible = true
            schedulePagingScrollView.isVisible = false
        }
        hideLoadingView()
    }

    /**
     * Sets the recycled view pool limits per view type, keyed by the enum ordinal: 8 for
     * NormalImage, 3 for Empty and 1 for every other type. This relies on the adapter using those
     * ordinals as view types, as the item decoration below does too.
     */
    private fun setRecyclerView(view: ScrollHelperStaggeredRecyclerView) {
        view.apply {
            setSpanCount(mSpanCount)
            setHasFixedSize(true)
            with(recycledViewPool) {
                MainScheduleWebtoonViewHolderType.values().forEach {
                    setMaxRecycledViews(
                        it.ordinal, when (it) {
                            MainScheduleWebtoonViewHolderType.NormalImage -> 8
                            MainScheduleWebtoonViewHolderType.Empty -> 3
                            else -> 1
                        }
                    )
                }
            }
            layoutManager = StaticStaggeredGridLayoutManager(mSpanCount, RecyclerView.VERTICAL)
            setMaxWidthPadding()
            this.addItemDecoration(customItemDecoration)
            // Clears isNavigationTabClick once a grid settles, so later swipes update the sub tab
            // again.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                        isNavigationTabClick = false
                    }
                }
            })
        }
    }

    /**
     * Saves the first visible position of the centered grid's first column under
     * "save.state.scroll.position". Nothing is stored when there is no current view or the layout
     * manager is another type, so the restore reads -1.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.apply {
            schedulePagingScrollView?.apply {
                val currentView = currentView ?: return
                (currentView.layoutManager as? StaticStaggeredGridLayoutManager)?.apply {
                    val lastFirstVisiblePositions = IntArray(mSpanCount)
                    findFirstVisibleItemPositions(lastFirstVisiblePositions)
                    outState.putInt("save.state.scroll.position", lastFirstVisiblePositions[0])
                }
            }
        }
    }

    /**
     * There are three start paths. With a bundle, it keeps the saved scroll position and loads
     * with false. With no bundle and no preset index, it loads with true on each ShowMainPage
     * event, and the subscription is disposed through mDisposable. With a preset index from
     * newInstance, it loads with false at once.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (null != savedInstanceState) {
            isRestored = true
            restoreScrollPosition = savedInstanceState.getInt("save.state.scroll.position", -1)
            vm.sendIntent(MainScheduleWebtoonIntent.LoadData(mSpanCount, false))
        } else if (savedCurrentIndex < 0) {
            RxBus.receive(RxEvent.ShowMainPage::class.java) {
                vm.sendIntent(MainScheduleWebtoonIntent.LoadData(mSpanCount, true))
            }.addTo(mDisposable)
        } else {
            isRestored = true
            vm.sendIntent(MainScheduleWebtoonIntent.LoadData(mSpanCount, false))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vm.clearViewState()
    }

    /**
     * Null states are ignored. UI_DATA_CHANGED is dropped when its span count differs from the
     * grid's, for example a state built for 2 columns while the resource gives 3. Any state not
     * listed here just hides the loading view.
     */
    fun render(viewState: MainScheduleWebtoonViewState?) {
        Logger.tag(TAG).d("render : ${viewState?.uiState}, ${viewState?.data?.size}")

        viewState ?: return
        when (viewState.uiState) {
            MainScheduleWebtoonViewState.UiState.UI_DATA_LOADING -> {
                showLoadingView()
            }
            MainScheduleWebtoonViewState.UiState.UI_DATA_CHANGED -> {
                if (mSpanCount == viewState.spanCount) {
                    showContent(viewState)
                    pageTrackEvent()
                }
            }
            MainScheduleWebtoonViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                hideLoadingView()
                // Failures with error info are logged and recorded to Crashlytics as a non-fatal
                // exception that carries the code and message.
                viewState.errorInfo?.let {
                    val errorMessage = "UiDataLoadFailureException : MainScheduleWebtoonFrag : errorCode=${it.errorCode} / errorMessage=${it.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(errorMessage)
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(errorMessage))
                }
            }
            MainScheduleWebtoonViewState.UiState.UI_NO_DATA -> {
                showNoData()
            }
            MainScheduleWebtoonViewState.UiState.UI_DATA_HOME_START -> {
                goHome(viewState.position)
            }
            MainScheduleWebtoonViewState.UiState.UI_DATA_HOME_START_NO_ADULT -> {
                ToastHelper.adultOnly(context)
            }
            MainScheduleWebtoonViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT -> {
                // Sends GoHome again with the same content id, adult flag and position once
                // verification reports ADULT; any other result shows the adult-only toast.
                VerificationDialogFragment.showVerifyAdultContent(childFragmentManager, viewState.contentId, getSection(), getPage()) {
                    if (LoginManager.IdentityResultType.ADULT == it) {
                        vm.sendIntent(MainScheduleWebtoonIntent.GoHome(viewState.contentId, viewState.isAdult, viewState.position))
                    } else {
                        ToastHelper.adultOnly(context)
                    }
                }
            }
            MainScheduleWebtoonViewState.UiState.UI_CLEAR_PREV_STATE -> {
            }
            MainScheduleWebtoonViewState.UiState.UI_NEED_LOGIN -> {
                LoginPopupDialogFragment.show(childFragmentManager, if (viewState.isAdult) LoginAction.AdultEpisode else LoginAction.Default)
            }
            else -> {
                hideLoadingView()
            }
        }
    }

    /**
     * Logs the content click, with deco_type "extension" for column-spanning items and "normal"
     * otherwise, then asks the view model for GoHome with the adapter position. Next-day clicks
     * page the scroll view forward.
     */
    private fun bindClick(adapter: MainScheduleWebtoonAdapter?) {
        adapter?.setClickHolder(object : MainScheduleWebtoonClickHolder {
            override fun onClick(data: MainScheduleWebtoonViewData.ScheduleWebtoonData, position: Int) {
                UserEventLog.event(adapter.section, adapter.page, "content", UserEventMeta(section_id = data.sectionId, card_group_id = data.cardGroupId, content_id = data.contentId.toString(), deco_type = if (data.isColSpan) "extension" else "normal", ord = "${data.index}", section_layout_type = "section"))
                vm.sendIntent(MainScheduleWebtoonIntent.GoHome(data.contentId, data.isAdult, position))
            }

            override fun onClickNextDay() {
                binding?.apply {
                    schedulePagingScrollView?.pagingNext()
                }
            }
        })
    }

    /**
     * The animation starts only while visible; otherwise visibleToUser starts it later, because
     * the view is left visible.
     */
    private fun showLoadingView() {
        binding?.apply {
            backgroundLoadingView?.apply {
                visibility = View.VISIBLE

                if (isVisibleToUser()) {
                    startAnimation()
                }
            }
        }
    }

    private fun hideLoadingView() {
        binding?.apply {
            backgroundLoadingView?.apply {
                visibility = View.GONE
                stopAnimation()
            }
        }
    }

    /**
     * Runs only for a position inside [0, itemCount) of the centered grid whose view holder is
     * currently attached. The item there must be a ScheduleWebtoonData or the cast throws. The
     * transition source is chosen by holder type: the plain image view for normal items, and the
     * long image view for alive and video items.
     */
    private fun goHome(position: Int) {
        if (position == -1) return
        val activity = activity ?: return
        binding?.apply {
            schedulePagingScrollView?.apply {
                val currentView = currentView ?: return
                val adapter = (currentView.adapter as? MainScheduleWebtoonAdapter) ?: return
                val itemCount = adapter.itemCount
                if (position < 0 || itemCount == 0 || itemCount < (position + 1)) return

                val item = adapter.getItem(position) as MainScheduleWebtoonViewData.ScheduleWebtoonData
                val viewHolder = currentView.findViewHolderForAdapterPosition(position) ?: return

                var targetView: ImageView? = null
                val isLongImageHolder: Boolean
                when (viewHolder) {
                    is MainScheduleWebtoonAdapter.ScheduleNormalImageItemViewHolder -> {
                        val binding = (viewHolder.binding as MainScheduleWebtoonNormalImageItemViewHolderBinding)
                        targetView = (binding.backgroundImageView as StaggeredScrollableImageView)
                        isLongImageHolder = false
                    }
                    is MainScheduleWebtoonAdapter.ScheduleAliveItemViewHolder -> {
                        val binding = (viewHolder.binding as MainScheduleWebtoonAliveItemViewHolderBinding)
                        targetView = (binding.backgroundImageView as StaggeredScrollableLongImageView)
                        isLongImageHolder = true
                    }
                    is MainScheduleWebtoonAdapter.ScheduleVideoItemViewHolder -> {
                        val binding = (viewHolder.binding as MainScheduleWebtoonVideoItemViewHolderBinding)
                        targetView = (binding.backgroundImageView as StaggeredScrollableLongImageView)
                        isLongImageHolder = true
                    }
                    else -> return
                }
                // Without the activity's preview container no transition is possible, so nothing
                // is launched; the header group is passed on even when missing.
                val previewContainer = (activity.findViewById<ViewGroup>(R.id.previewContainer) ?: return)
                val headerGroup = (activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)) ?: null
                val currentTargetView = targetView ?: return
                HomeWebtoonTransitionManager.getInstance().enterTransition(this@MainScheduleWebtoonFragment, item.transitionInfoContentId, previewContainer, item.transitionInfoBackgroundImageUrl, item.transitionInfoBackgroundColor, currentTargetView, headerGroup, object : HomeWebtoonTransitionManager.TransitionListener {
                    // Copies the target's drawable width and vertical shift onto the preview and
                    // lowers its top by 1 dp. It sets the clip path as the corners left-top,
                    // left-bottom, right-bottom, right-top, where right is left plus measured
                    // width (left 100, width 300 gives right 400).
                    override fun applySpecificPath(preview: ClipPathImageView, viewLeft: Float, viewTop: Float, viewBottom: Float) {
                        preview.setTargetDrawableWidth(if (isLongImageHolder) ((targetView as? StaggeredScrollableLongImageView)?.actualDrawableWidth
                                ?: 0f) else ((targetView as? StaggeredScrollableImageView)?.actualDrawableWidth ?: 0f))
                        preview.setAdditionalTransY(if (isLongImageHolder) ((targetView as? StaggeredScrollableLongImageView)?.actualTransY
                                ?: 0f) else ((targetView as? StaggeredScrollableImageView)?.actualTransY ?: 0f))
                        preview.setTargetViewTop(preview.getTargetViewTop() + 1f.dpToPxFloat())
                        val viewRight = viewLeft + (targetView as AppCompatImageView).measuredWidth.toFloat()
                        preview.setImageShowNodes(floatArrayOf(viewLeft, viewTop, viewLeft, viewBottom, viewRight, viewBottom, viewRight, viewTop))
                    }

                    override fun updateOnAnimation(offset: Float) {

                    }

                    // HomeActivity starts only after the enter animation finishes, and is skipped
                    // if the fragment has lost its context.
                    override fun onEnterTransitionEnd(contentId: String, previewImageUrl: String?, previewBgColor: Int) {
                        context?.also {
                            HomeActivity.startActivity(homeActivityLauncher, it, item)
                        }
                    }

                    override fun noTransitionStart() {

                    }

                    override fun onExitTransitionEnd() {

                    }

                })
            }
        }
    }


    //region 네비게이션 선택에 의한 tab index 변경

    private fun moveNavigation(position: Int) {
        // Takes a weekday index 1..7 and ignores -1. On a change it moves both indices. It updates
        // the sub tab only when the change did not come from a tab click and the fragment is
        // attached and visible.
        if (position == -1) return

        val obtainedWeekdayIndex = position
        if (mTodayWeekdayIndex != obtainedWeekdayIndex) {
            mTodayWeekdayIndex = obtainedWeekdayIndex
            mCurrentIndex = mTodayWeekdayIndex
            if (!isNavigationTabClick && null != activity && isVisibleToUser()) {
                activity?.findViewById<SubTabLayout>(R.id.mainSubTabLayout)?.also {
                    it.changeTab(mCurrentIndex)
                }
            }
        }
        isNavigationTabClick = false
    }

    /**
     * 요일 index로 반환 1~7 (월~일)
     *
     * @return int
     */
    private fun getTodayWeekIndex(): Int {
        // Maps Calendar's DAY_OF_WEEK, which runs Sunday = 1 to Saturday = 7, onto Monday = 1 to
        // Sunday = 7; for example SUNDAY (1) becomes 7. The locale does not change DAY_OF_WEEK
        // values.
        val calendar: Calendar = Calendar.getInstance(KWRegion.currentLocale)
        calendar.timeInMillis = System.currentTimeMillis()

        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            Calendar.SATURDAY -> 6
            Calendar.SUNDAY -> 7
            else -> 1
        }
    }

    //endregion

    //region 네비게이션 탭 선택을 위한

    val currentPosition: Int
        get() = mCurrentIndex

    /**
     * Takes a weekday index 1..7 and ignores a repeat click. The flag keeps moveNavigation from
     * echoing the change back; the target is clickIndex - 1 (tab 3 gives page 2). Before the data
     * has loaded, or during a restore, only the index is stored, and showContent applies it later.
     */
    fun navigationTabClicked(clickIndex: Int) {
        if (mCurrentIndex == clickIndex) return
        mCurrentIndex = clickIndex
        isNavigationTabClick = true
        mPendingTargetPosition = clickIndex - 1

        // 아직 로드 전
        if (mPageDataList.isNullOrEmpty() || isRestored) return
        // 이미 로드된 상태
        binding?.schedulePagingScrollView?.setCenterViewIndex(mPendingTargetPosition)

    }

    /**
     * Returns the same value as currentPosition: the selected weekday index, or -1.
     */
    val currentIndex: Int
        get() = mCurrentIndex

    val scrollPosition: Int
        get() = mCurrentItemPosition

    //endregion

    //region 스케줄 그리드 컨텐츠 offset 지정을 위한

    private var customItemDecoration = object : StaticStaggeredGridLayoutManager.ItemDecorationExpand() {
        // Handles only a NextDayTitle item that has no top offset yet and is not laid out at the
        // top. If its bottom sits above the parent's bottom, the item is pushed down by the gap:
        // parent height 1000 and layout bottom 700 give a top of 300. Returns true only when it
        // changed outRect.
        override fun checkNeedRecalculateOffset(outRect: Rect, layoutRect: Rect, view: View, parent: RecyclerView): Boolean {
            val adapter = (parent.adapter) as? MainScheduleWebtoonAdapter ?: return false
            val childLayoutPosition = parent.getChildLayoutPosition(view)
            if (childLayoutPosition == RecyclerView.NO_POSITION) {
                return false
            }

            val viewType = adapter.getItemViewType(childLayoutPosition)
            if (viewType == MainScheduleWebtoonViewHolderType.NextDayTitle.ordinal && outRect.top == 0 && layoutRect.top != 0) {
                if (layoutRect.bottom < parent.measuredHeight) {
                    outRect.top = parent.measuredHeight - layoutRect.bottom
                    return true
                }
            }

            return false
        }

        // fitsVerticalOffset is 4 dp. isFirstLine covers adapter positions 1..mSpanCount, so
        // position 0 is left out. AD gets 4 dp on top, and NoAD, DayHeader and NextDayTitle get no
        // offsets. Grid items get 2 dp left unless in column 0 and 2 dp right unless in the last
        // column; with 3 columns, the middle one gets both.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val adapter = (parent.adapter) as? MainScheduleWebtoonAdapter ?: return
            val layoutParams = (view.layoutParams as StaggeredGridLayoutManagerCopy.LayoutParams)
            val childLayoutPosition = parent.getChildLayoutPosition(view)
            if (childLayoutPosition == RecyclerView.NO_POSITION) {
                return
            }

            val viewType = adapter.getItemViewType(childLayoutPosition)
            val fitsVerticalOffset = (2.dpToPx() * 2)
            val isFirstLine = parent.findContainingViewHolder(view)?.bindingAdapterPosition?.let { it -> it != 0 && it <= mSpanCount } ?: false
            if (viewType == MainScheduleWebtoonViewHolderType.AD.ordinal) {
                outRect.set(0, fitsVerticalOffset, 0, 0)
            } else if (viewType == MainScheduleWebtoonViewHolderType.NoAD.ordinal || viewType == MainScheduleWebtoonViewHolderType.DayHeader.ordinal || viewType == MainScheduleWebtoonViewHolderType.NextDayTitle.ordinal) {
                outRect.set(0, 0, 0, 0)
            } else {
                val isLeftNeed = (layoutParams.spanIndex != 0)
                val isRightNeed = (layoutParams.spanIndex != mSpanCount - 1)
                val horizontalOffset = 2.dpToPx()
                val fitsHorizontalOffset = layoutParams.height != 0
                if (isLeftNeed) {
                    outRect.left = horizontalOffset
                } else {
                    outRect.left = 0
                }
                // Zero-height items get no top gap; first-row items get 2 dp and later rows get 4
                // dp.
                if (fitsHorizontalOffset && isFirstLine) {
                    outRect.top = horizontalOffset
                } else if (fitsHorizontalOffset) {
                    outRect.top = fitsVerticalOffset
                } else {
                    outRect.top = 0
                }
                if (isRightNeed) {
                    outRect.right = horizontalOffset
                } else {
                    outRect.right = 0
                }
                outRect.bottom = 0
            }
        }
    }

    //endregion

    override fun getLayoutResId(): Int = R.layout.main_schedule_webtoon_fragment
}
