/*
 * Shows a weekday novel schedule as horizontally paged grids. The view model delivers one page of
 * items per weekday, and a PagingScrollView cycles three staggered RecyclerViews, each getting a
 * fresh adapter whenever updateData binds a page into it. Weekday indexes are 1-based (Monday 1 to
 * Sunday 7) while pager positions are 0-based, so values passed between the sub-tab navigation and
 * the pager are shifted by one. Data is requested in onViewStateRestored and reaches render
 * through the view model's LiveData; item clicks return to the view model as GoHome intents and
 * come back as a state that runs an image transition before HomeActivity starts. Video playback
 * and ad banner impressions follow page changes and fragment visibility.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ScrollHelperStaggeredRecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManagerCopy
import androidx.recyclerview.widget.StaticStaggeredGridLayoutManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainScheduleNovelFragmentBinding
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
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewHolderType
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.ScheduleNovelPageData
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.MainScheduleNovelIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.MainScheduleNovelViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.MainScheduleNovelViewState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException

import org.koin.androidx.viewmodel.ext.android.getViewModel

import java.util.Calendar

/**
 * The base class supplies binding, vm and isVisibleToUser used throughout; binding is nullable, so
 * every view access goes through safe calls and does nothing once the view is gone.
 */
class MainScheduleNovelFragment : BaseViewModelFragment<MainScheduleNovelViewData, MainScheduleNovelViewModel, MainScheduleNovelFragmentBinding>() {

    companion object {
        const val TAG = "MainScheduleNovelFrag"
        const val DEBUG = false
        /**
         * Bundle key under which onSaveInstanceState stores the first visible item position of the
         * current page, read back in onViewStateRestored.
         */
        private const val SAVED_STATE_SCROLL_POSITION = "save.state.scroll.position"

        /**
         * Hands the tab index and scroll position to the new instance through public fields;
         * onViewCreated copies them into mCurrentIndex and mCurrentItemPosition only when
         * currentIndex is not -1.
         */
        fun newInstance(currentIndex: Int, scrollPosition: Int): MainScheduleNovelFragment {
            val fragment = MainScheduleNovelFragment()
            fragment.savedCurrentIndex = currentIndex
            fragment.savedScrollPosition = scrollPosition
            return fragment
        }
    }

    /**
     * Only ever set from savedScrollPosition in onViewCreated and exposed as scrollPosition.
     */
    private var mCurrentItemPosition = 0

    /**
     * Placeholder until onViewCreated reads the grid column count resource; the value goes to
     * every layout manager, adapter, decoration and LoadData intent, and render ignores
     * UI_DATA_CHANGED states carrying a different span count.
     */
    private var mSpanCount = 3

    /**
     * Starts as today's 1-based weekday, but moveNavigation overwrites it with whichever page the
     * pager last selected, so after a swipe it holds the shown page rather than today.
     */
    private var mTodayWeekdayIndex = getTodayWeekIndex()

    /**
     * 1-based weekday selected in navigation, or -1 before any selection; showContent and
     * navigationTabClicked subtract one to get the pager's page index.
     */
    private var mCurrentIndex = -1

    /**
     * Per-page data from the latest UI_DATA_CHANGED state; updateData indexes it with the pager
     * position, so it needs an entry for every page the pager asks for.
     */
    private var mPageDataList: List<ScheduleNovelPageData>? = null

    
    /**
     * Re-registers the pager callbacks on every showContent; the callbacks read mPageDataList and
     * restoreScrollPosition when they run, so they see the latest data.
     */
    private fun setPagingScrollViewListener() {
        binding?.schedulePagingScrollView?.let {
            it.setPagingListener(object: PagingScrollView.PagingListener {
                override fun onPageChanged(currentRecyclerView: RecyclerView?) {
                    // 페이지 변경 시 현재 페이지에 남아있는 배너뷰들에 대한 imp 를 직접 보내준다.
                    (currentRecyclerView?.adapter as? MainScheduleNovelAdapter)?.setBlockedBannerViewImp(false)
                    // Unblocking first lets the ad holders already on screen report their
                    // impression now instead of waiting to be rebound.
                    sendAdViewHolderBannerViewImp(currentRecyclerView)
                }

                // Called by the pager to fill one of its three RecyclerViews with the page at
                // position; a new adapter is built every time, so no adapter state carries over
                // from the page that view showed before.
                override fun updateData(recyclerView: RecyclerView?, position: Int, scrollBottom: Boolean, currentView: Boolean) {
                    val pageData = mPageDataList?.get(position) ?: return
                    val rv = recyclerView as? ScrollHelperStaggeredRecyclerView ?: return
                    val adapter = MainScheduleNovelAdapter(rv, lifecycle, mSpanCount)
                    adapter.setLoopType(false)
                    // PREVENT stops the RecyclerView from restoring its own scroll state into this
                    // adapter; scrolling is restored by hand below from restoreScrollPosition.
                    adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT)
                    adapter.setPage(page)
                    adapter.setItemHeight(rv.height)
                    rv.adapter = adapter
                    (rv.adapter as? MainScheduleNovelAdapter)?.let { a ->
                        a.setBlockedBannerViewImp(!currentView)
                        a.initAD()
                        a.submitList(pageData.list)
                        if (scrollBottom) {
                            rv.scrollToPosition((rv.adapter?.itemCount ?: 1) - 1)
                        } else if (restoreScrollPosition >= mSpanCount + 1) {
                            // 현재 스크롤 위치가 초기 상태가 아니라면 (restoreScrollPosition > mSpanCount)
                            if (currentView) {
                                // idx counts ScheduleNovelData items among the next mSpanCount
                                // positions until one with spanPosition 0 starts a row, so the
                                // scroll lands on a row start; other item types are passed over
                                // without counting. Example with mSpanCount 3 and
                                // restoreScrollPosition 7: items 7 and 8 at spanPosition 1 and 2
                                // and item 9 at 0 give idx 2 and a scroll to 9.
                                var idx = 0
                                // pageData.list is read with adapter positions here, relying on
                                // the adapter holding exactly that list; when there is no room to
                                // look a full row ahead, the page scrolls to its last item
                                // instead.
                                if (restoreScrollPosition + mSpanCount < (rv.adapter?.itemCount ?: 0)) {
                                    for (value in restoreScrollPosition until restoreScrollPosition + mSpanCount) {
                                        if (pageData.list[value] is MainScheduleNovelViewData.ScheduleNovelData) {
                                            if ((pageData.list[value] as MainScheduleNovelViewData.ScheduleNovelData).spanPosition == 0) {
                                                break
                                            }
                                            idx++
                                        }
                                    }
                                    rv.scrollToPosition(restoreScrollPosition + idx)
                                } else {
                                    rv.scrollToPosition((rv.adapter?.itemCount ?: 1) - 1)
                                }
                                // 첫 줄을 벗어난 위치라면 상단 뷰를 올린 상태로 복원
                                if (restoreScrollPosition >= mSpanCount) {
                                    // Keeps the header moved up, matching a restored position that
                                    // is already past the first row.
                                    binding?.schedulePagingScrollView?.restoreTopViewMoveUp()
                                }
                            }
                            // The saved position is used once: it is cleared here whether or not
                            // this page was the current one, so later binds start at the top.
                            restoreScrollPosition = -1
                        }
                        (rv.layoutManager as? StaticStaggeredGridLayoutManager)?.apply {
                            setSpanIndexList(pageData.spanIndexList) // Span 정보
                            onAdapterDataChanged(a)
                        }
                        // Click handling is attached to each new adapter, since adapters are never
                        // reused across binds.
                        bindClick(a)
                    }
                }
                // Once a swipe settles, videos on the neighbouring top and bottom views are
                // stopped before the current page's videos start; while the fragment is hidden,
                // playback is only marked pending for visibleToUser.
                override fun onPagingDone(position: Int) {
                    if (isVisibleToUser) {
                        videoViewHolderStopOther()
                        videoViewHolderPlay()
                    } else {
                        pendingVideoPlay = true
                    }
                }
                // position is the 0-based page index, shifted by one into the 1-based weekday
                // index moveNavigation works with.
                override fun onSelected(position: Int) {
                    // 스크롤이 된 경우, 상단 메뉴 expand 해준다
                    RxBus.post(RxEvent.MainContentMenuExpandMenu())
                    moveNavigation(position + 1)
                }
            })
        }
    }

    /**
     * Syncs the sub-tab with the page the pager selected. Example: swiping to page 4 calls this
     * with 5; if 5 differs from the last value, mCurrentIndex becomes 5 and the tab moves to 5,
     * unless the move came from a tab click.
     */
    private fun moveNavigation(position: Int) {
        // Non validation check
        if (position == -1) {
            return
        }

        // Case 1. Current Page Scorll
        if (mTodayWeekdayIndex != position) {
            mTodayWeekdayIndex = position
            mCurrentIndex = mTodayWeekdayIndex

            // Skipping changeTab when the page move came from navigationTabClicked keeps the tab
            // and the pager from driving each other in a loop.
            if (!isNavigationTabClick) {
                // Moving navigation
                activity?.let { activity ->
                    if (isVisibleToUser) {
                        activity.findViewById<SubTabLayout>(R.id.mainSubTabLayout)?.changeTab(mCurrentIndex)
                    }
                }
            }
        }

        // The flag is consumed by the first page selection after a tab click; the idle-scroll
        // listener in setRecyclerView also clears it.
        isNavigationTabClick = false
    }

    /**
     * Entry point for the sub-tab: moves the pager to clickIndex - 1, so tab 3 centres page 2.
     * While isRestored is set, only mCurrentIndex changes, and showContent later centres the pager
     * on it.
     */
    fun navigationTabClicked(clickIndex: Int) {
        // Non validation check
        if (mCurrentIndex == clickIndex) return

        mCurrentIndex = clickIndex
        isNavigationTabClick = true

        if (!isRestored) {
            binding?.schedulePagingScrollView?.setCenterViewIndex(mCurrentIndex - 1)
        }
    }

    private var isNavigationTabClick = false

    // 네비게이션에서 실제적으로 선택된 아이템
    val currentIndex: Int
        get() = mCurrentIndex

    // 현재 노출되고 있는 페이지
    val currentPosition: Int
        get() = mCurrentIndex

    val scrollPosition: Int
        get() = mCurrentItemPosition

    /**
     * True from onViewStateRestored with saved state until showContent centres the pager.
     */
    private var isRestored: Boolean = false

    /**
     * Written by newInstance and read once in onViewCreated; -1 means none was given.
     */
    var savedScrollPosition = -1

    /**
     * Written by newInstance; onViewCreated applies both saved values only when this is not -1.
     */
    var savedCurrentIndex = -1

    /**
     * First visible item position from saved state, or -1; consumed by updateData.
     */
    private var restoreScrollPosition = -1

    // region Video / Ad ViewHolder
    private var pendingVideoPlay: Boolean = false
    /**
     * pendingVideoPlay is cleared at once, before the 200 ms delayed start runs; the delayed block
     * looks up the current page when it fires, so it plays whatever page is current by then.
     */
    private fun videoViewHolderPlay() {
        binding?.schedulePagingScrollView?.let { pagingScrollView ->
            // 200ms 지연 후 현재 페이지의 비디오 재생
            pagingScrollView.postDelayed({
                pagingScrollView.currentView?.let { currentRecyclerView ->
                    for (index in 0 until currentRecyclerView.childCount) {
                        // Only attached children are scanned, so holders scrolled off or recycled
                        // are not touched.
                        val holder = currentRecyclerView.findContainingViewHolder(currentRecyclerView.getChildAt(index))
                        if (holder is MainScheduleNovelAdapter.ScheduleNovelVideoItemViewHolder) {
                            holder.videoPlay()
                        }
                    }
                }
            }, 200)
        }
        pendingVideoPlay = false
    }

    /**
     * Marks playback as pending so visibleToUser can resume it; if the pager has no current view,
     * the method returns before setting the flag.
     */
    private fun videoViewHolderStop() {
        binding?.schedulePagingScrollView?.let { pagingScrollView ->
            pagingScrollView.currentView?.let { currentRecyclerView ->
                for (index in 0 until currentRecyclerView.childCount) {
                    val holder = currentRecyclerView.findContainingViewHolder(currentRecyclerView.getChildAt(index))
                    if (holder is MainScheduleNovelAdapter.ScheduleNovelVideoItemViewHolder) {
                        holder.videoStop()
                    }
                }
            } ?: return
        }
        pendingVideoPlay = true
    }

    /**
     * 현재 들어와있는 인덱스를 제외한 안보이는 페이지들에 대해서 play 중단시킬 때 사용한다.
     */
    private fun videoViewHolderStopOther() {
        // If the pager has no top view, the method returns before the bottom view is handled.
        binding?.schedulePagingScrollView?.let { pagingScrollView ->
            pagingScrollView.topView?.let { recyclerView ->
                for (index in 0 until recyclerView.childCount) {
                    val holder = recyclerView.findContainingViewHolder(recyclerView.getChildAt(index))
                    if (holder is MainScheduleNovelAdapter.ScheduleNovelVideoItemViewHolder) {
                        holder.videoStop()
                    }
                }
            } ?: return
            pagingScrollView.bottomView?.let { recyclerView ->
                for (index in 0 until recyclerView.childCount) {
                    val holder = recyclerView.findContainingViewHolder(recyclerView.getChildAt(index))
                    if (holder is MainScheduleNovelAdapter.ScheduleNovelVideoItemViewHolder) {
                        holder.videoStop()
                    }
                }
            }
        }
    }

    /**
     * Sends an impression for every ad holder currently attached to the given page; called right
     * after onPageChanged unblocks impressions.
     */
    private fun sendAdViewHolderBannerViewImp(currentRecyclerView: RecyclerView?) {
        currentRecyclerView?.let {
            for (index in 0 until it.childCount) {
                val holder = it.findContainingViewHolder(it.getChildAt(index))
                if (holder is MainScheduleNovelAdapter.ScheduleNovelAdItemViewHolder) {
                    holder.bannerViewImp(true)
                }
            }
        }
    }
    // endregion

    private val homeActivityLauncher: ActivityResultLauncher<Intent> = FragmentUtils.registerActivityResultForHome(this)

    /**
     * Applies the values from newInstance, wires the view model, then configures the loading view
     * and the three page RecyclerViews; data is requested later, in onViewStateRestored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedCurrentIndex != -1) {
            mCurrentItemPosition = savedScrollPosition
            mCurrentIndex = savedCurrentIndex
        }
        binding?.setVm(vm)
        // Every state the view model emits goes through render while the view lifecycle is active.
        vm.viewState.observe(viewLifecycleOwner, { observeViewState ->
            render(observeViewState)
        })
        // Read before the RecyclerViews are configured, because setRecyclerView and the loading
        // view's vertical lines both use it; with 3 columns the loading view draws 2 lines.
        mSpanCount = resources.getInteger(R.integer.main_grid_list_column_count)
        // reset data
        isNavigationTabClick = false
        // background erase view
        binding?.backgroundLoadingView?.let {
            // Header height plus status bar height, the same offset given to the pager's top view
            // below.
            it.setHeaderHeightPx(AppContextHolder.getContext().resources.getDimensionPixelSize(R.dimen.main_header_height) + StatusBarManager.getInstance().statusBarHeight)
            it.setVerticalLineCount(mSpanCount - 1)
            it.setLoopType(false)
        }
        // pager
        binding?.schedulePagingScrollView?.let { pagingScrollView ->
            pagingScrollView.setTopViewHeight(AppContextHolder.getContext().resources.getDimensionPixelSize(R.dimen.main_header_height) + StatusBarManager.getInstance().statusBarHeight)
            binding?.scheduleFirstRecyclerView?.let { rv -> setRecyclerView(rv) }
            binding?.scheduleSecondRecyclerView?.let { rv -> setRecyclerView(rv) }
            binding?.scheduleThirdRecyclerView?.let { rv -> setRecyclerView(rv) }
        }
    }

    /**
     * Dispatches on uiState; UI_CLEAR_PREV_STATE does nothing, and any state not listed only hides
     * the loading view.
     */
    private fun render(viewState: MainScheduleNovelViewState?) {
        Logger.tag(TAG).d("render : ${viewState?.uiState}, ${viewState?.data?.size}")
        viewState ?: return

        when (viewState.uiState) {
            MainScheduleNovelViewState.UiState.UI_DATA_LOADING -> {
                showLoadingView()
            }
            MainScheduleNovelViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                hideLoadingView()

                // Load failures are recorded as non-fatal Crashlytics reports carrying the error
                // code and message; the content already shown is left as is.
                viewState.errorInfo?.let {
                    val exceptionLog = "UiDataLoadFailureException : MainScheduleNovelFrag : errorCode=${it.errorCode} / errorMessage=${it.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(exceptionLog)
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(exceptionLog))
                }
            }
            MainScheduleNovelViewState.UiState.UI_DATA_CHANGED -> {
                // Check spanCount : 변경중 UI_DATA_CHANGED 이벤트가 날라올수 있으므로 체크 후 변경될때 처리한다
                if (mSpanCount == viewState.spanCount) {
                    showContent(viewState)
                    // page view 전송 : 데이터가 내려와야 전송한다
                    pageTrackEvent()
                }
            }
            MainScheduleNovelViewState.UiState.UI_NO_DATA -> {
                showNoData()
            }
            MainScheduleNovelViewState.UiState.UI_CLEAR_PREV_STATE -> {
                // prev data clear
            }
            MainScheduleNovelViewState.UiState.UI_NEED_LOGIN -> {
                // Adult content asks for the adult-episode login flow, everything else for the
                // default one.
                LoginPopupDialogFragment.show(childFragmentManager, if (viewState.isAdult) {
                    LoginAction.AdultEpisode
                } else {
                    LoginAction.Default
                })
            }
            MainScheduleNovelViewState.UiState.UI_DATA_HOME_START -> {
                // position is the adapter position the click came from, carried through the GoHome
                // intent.
                goHome(viewState.position)
            }
            MainScheduleNovelViewState.UiState.UI_DATA_HOME_START_NO_ADULT -> {
                ToastHelper.adultOnly(this.context)
            }
            MainScheduleNovelViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT -> {
                // 성인 인증
                VerificationDialogFragment.showVerifyAdultContent(childFragmentManager,
                        viewState.contentId,
                        section,
                        page) { resultType ->
                    if (resultType == LoginManager.IdentityResultType.ADULT) {
                        // 성인인증 완료 시 다이얼로그 종료되고, 다시 열기 위해서 intent 호출 재호출한다.
                        vm.sendIntent(MainScheduleNovelIntent.GoHome(viewState.contentId, viewState.isAdult, viewState.position))
                    } else {
                        // Any verification result other than ADULT ends with the adult-only toast.
                        ToastHelper.adultOnly(this@MainScheduleNovelFragment.context)
                    }
                }
            }
            else -> {
                hideLoadingView()
            }
        }
    }

    /**
     * Hides the empty view, keeps the page data for updateData and centres the pager. Example:
     * today Wednesday (3) with no selection gives page 2; a selected Friday (5) gives page 4; a
     * selected day with empty page data gives -1, so the pager is not centred and the loading view
     * stays up.
     */
    private fun showContent(viewState: MainScheduleNovelViewState) {
        binding?.noDataTetView?.visibility = View.GONE
        binding?.schedulePagingScrollView?.visibility = View.VISIBLE

        // 페이징 영역 초기 지정
        //  - 특정 요일 선택시 , 요일에 맞는 인덱스로 시작
        //  - default 요청 (특정요일 지정 x) , 오늘 요일에 맞는 인덱스로 시작
        var centerIndex: Int = mTodayWeekdayIndex - 1
        mPageDataList = viewState.pageData
        mPendingTargetPosition = when {
            //  - 특정 요일 선택시 , 요일에 맞는 인덱스로 시작
            //  - default 요청 (특정요일 지정 x) , 오늘 요일에 맞는 인덱스로 시작
            mCurrentIndex != -1 && mCurrentIndex != mTodayWeekdayIndex -> {
                 if (!(viewState.pageData.isNullOrEmpty())) mCurrentIndex - 1 else -1
            }
            else -> {
                centerIndex // 현재시스템 날짜의 요읠로
            }
        }

        // Registered before centring, so any page binds the pager makes from here on use the new
        // mPageDataList.
        setPagingScrollViewListener()

        if (mPendingTargetPosition != -1) {
            binding?.schedulePagingScrollView?.setCenterViewIndex(mPendingTargetPosition)
            // Clearing isRestored lets later tab clicks move the pager directly.
            isRestored = false
            hideLoadingView()
        }
    }

    /**
     * 0-based pager page chosen by the latest showContent, or -1 when nothing could be centred.
     */
    private var mPendingTargetPosition = -1

    /**
     * Also stops the loading animation, since no content will replace it.
     */
    private fun showNoData() {
        binding?.noDataTetView?.visibility = View.VISIBLE
        binding?.schedulePagingScrollView?.visibility = View.GONE

        hideLoadingView()
    }

    /**
     * Configures one of the three pager RecyclerViews once; per-page adapters are attached later
     * in updateData.
     */
    private fun setRecyclerView(recyclerView: ScrollHelperStaggeredRecyclerView) {
        recyclerView.setSpanCount(mSpanCount)
        recyclerView.setHasFixedSize(true) //성능 상승
        // RecyclerView Pool
        recyclerView.recycledViewPool.let { pool ->
            MainScheduleNovelViewHolderType.values().forEach { type ->
                pool.setMaxRecycledViews(type.ordinal, when (type) {
                    MainScheduleNovelViewHolderType.NormalImage -> 8
                    MainScheduleNovelViewHolderType.Empty -> 3
                    else -> 1
                })
            }
        }
        recyclerView.layoutManager = StaticStaggeredGridLayoutManager(mSpanCount, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.setMaxWidthPadding()
        // One decoration instance serves all three views; it reads mSpanCount and the adapter's
        // view types at layout time.
        recyclerView.addItemDecoration(customItemDecoration)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Clears the tab-click flag whenever a page's scroll settles, even if no page
                    // selection consumed it.
                    isNavigationTabClick = false
                }
            }
        })
    }

    /**
     * 상태값 저장 (Adapter의 StateRestorationPolicy를 다르게 주어서 Recycler View의 상태값을 저장하지 않으므로 여기서 직접 저장한다. )
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // 현재 스크롤 위치 저장
        binding?.schedulePagingScrollView?.currentView?.let { rv ->
            (rv.layoutManager as? StaticStaggeredGridLayoutManager)?.let { layoutManager ->
                val intArrayPosition = IntArray(mSpanCount)
                // Fills one first-visible position per span; only span 0's is saved, and
                // updateData later moves it forward to a row start. Without a current view or this
                // layout manager nothing is saved, and restore reads -1.
                layoutManager.findFirstVisibleItemPositions(intArrayPosition)
                outState.putInt(SAVED_STATE_SCROLL_POSITION, intArrayPosition[0]) // 처음 보여지는 아이템의 포지션으로 갖는다.
            }
        }
    }

    /**
     * 뷰에서 상태값을 복구시킬 수 있게 데이터를 다시 로드한다
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Saved state means a recreated view: the scroll position is kept for updateData and
        // LoadData is sent with false; a fresh view sends it with true. Either way this is the
        // only place data is requested, after onViewCreated has set mSpanCount.
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            isRestored = true
            // 저장된 스크롤 위치 복원 (savedInstanceState)
            restoreScrollPosition = it.getInt(SAVED_STATE_SCROLL_POSITION, -1)
            vm.sendIntent(MainScheduleNovelIntent.LoadData(mSpanCount, false))
        } ?: vm.sendIntent(MainScheduleNovelIntent.LoadData(mSpanCount, true))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view requests data again through onViewStateRestored.
        vm.clearViewState()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override val section: String = "timetable_novel"

    /**
     * Formats to "timetable_novel_day"; section, page and actionName tag every analytics event
     * here, and page is also handed to each adapter and to the adult verification dialog.
     */
    override val page: String = String.format("%s_day", section)

    override val actionName: String = "day"

    /**
     * Logs the page view with the current theme, then lets the base class check whether a deferred
     * track event is waiting.
     */
    override fun pageViewEvent() {
        UserEventLog.pageView(section = section,
                page = page,
                actionName = actionName,
                UserEventMeta(themeColor = UiUtils.getAppThemeString(context))
        )
        checkTrackEventReady()
    }

    /**
     * Sent only while the fragment is visible; otherwise the ready flag is set so the event can be
     * sent later.
     */
    override fun pageTrackEvent() {
        if (isVisibleToUser) {
            UserEventLog.trackExtra(section = section,
                    page = page,
                    actionName = actionName,
                    UserEventMeta(themeColor = UiUtils.getAppThemeString(
                            context
                    )))
        } else {
            setTrackEventReady(true)
        }
    }

    /**
     * A shown loading view is started or stopped only when its running state disagrees with
     * visibility. Becoming visible resumes deferred video playback; becoming hidden stops the
     * current page's videos and marks them pending.
     */
    override fun visibleToUser(isVisible: Boolean) {
        super.visibleToUser(isVisible)

        // background loading view handling (start / stop)
        binding?.backgroundLoadingView?.let { loadingView ->
            if (loadingView.visibility == View.VISIBLE) {
                if (isVisible && !loadingView.isRunningAnimation) {
                    loadingView.startAnimation()
                } else if (!isVisible && loadingView.isRunningAnimation) {
                    loadingView.stopAnimation()
                }
            }
        }

        if (isVisible) {
            if (pendingVideoPlay) {
                videoViewHolderPlay()
            }
        } else {
            videoViewHolderStop()
        }
    }

    /**
     * The animation starts only if the fragment is visible; otherwise visibleToUser starts it
     * later.
     */
    private fun showLoadingView() {
        binding?.backgroundLoadingView?.let {
            it.visibility = View.VISIBLE
            if (isVisibleToUser) {
                it.startAnimation()
            }
        }
    }

    private fun hideLoadingView() {
        binding?.backgroundLoadingView?.let {
            it.visibility = View.GONE
            it.stopAnimation()
        }
    }

    /**
     * Spacing for grid cells: ads get a 4 dp top gap; NoAD, DayHeader and NextDayTitle get none;
     * other items get 2 dp on sides away from the grid edge plus a top gap. Example with 3 spans:
     * span 0 gets left 0 and right 2 dp, span 1 gets 2 and 2, span 2 gets 2 and 0, so neighbouring
     * columns sit 4 dp apart, the same as the row gap.
     */
    private val customItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val adapter = parent.adapter as? MainScheduleNovelAdapter ?: return
            // Hard cast: children must carry StaggeredGridLayoutManagerCopy layout params, or this
            // throws.
            val layoutParams = view.layoutParams as StaggeredGridLayoutManagerCopy.LayoutParams
            // -1 is RecyclerView.NO_POSITION; such views get no offsets.
            val position = parent.getChildLayoutPosition(view)
            if (position == -1) {
                return
            }
            val viewType = adapter.getItemViewType(position)
            // Adapter positions 1 through mSpanCount count as the top row; position 0 and a
            // missing holder do not.
            val isTopRow = parent.findContainingViewHolder(view)?.bindingAdapterPosition?.let {
                if (it != 0 && it <= mSpanCount) true else false
            } ?: false
            var spacing = 2.dpToPx()
            val spanSpacing = 2.dpToPx() * 2

            when (viewType) {
                MainScheduleNovelViewHolderType.AD.ordinal -> {
                    //광고
                    outRect.set(0, spanSpacing, 0, 0)
                }
                MainScheduleNovelViewHolderType.NoAD.ordinal,
                MainScheduleNovelViewHolderType.DayHeader.ordinal,
                MainScheduleNovelViewHolderType.NextDayTitle.ordinal -> {
                    //Header 또는 오늘의 요일이 아닌 항목표시, 광고Dummy
                    outRect.set(0, 0, 0, 0)
                }
                else -> {
                    // Despite the names, isLeft is true for every column but the first and isRight
                    // for every column but the last; they decide which sides get spacing.
                    val isLeft = layoutParams.spanIndex != 0 // 왼쪽 선별
                    val isRight = layoutParams.spanIndex != mSpanCount - 1 // 오른쪽 선별
                    val isBottom = false // 아래쪽 선별
                    val left = if (isLeft) spacing else 0
                    // 높이가 0인경우 스크롤시 Height 가 0 인 아이템으로 처리한다.
                    val top: Int = when (layoutParams.height) {
                        // 높이가 0이면 0
                        Integer.valueOf(0) -> 0
                        // Top Row 이면 간격 준다
                        else -> {
                            // Zero-height cells get no top gap; top-row cells get 2 dp and all
                            // other rows 4 dp.
                            if (isTopRow) {
                                spacing
                            } else {
                                spanSpacing
                            }
                        }
                    }

                    val right = if (isRight) spacing else 0
                    val bottom: Int = if (isBottom) {
                        spacing
                    } else {
                        0
                    }

                    outRect.left = left
                    outRect.top = top
                    outRect.right = right
                    outRect.bottom = bottom
                }
            }
        }
    }


    // 오늘 요일 인덱스 (월요일 = 1 ~ 일요일 = 7)
    private fun getTodayWeekIndex() : Int{
        // Sunday maps to 6 and other days to DAY_OF_WEEK minus 2, then one is added: Monday (2)
        // gives 1, Saturday (7) gives 6, Sunday (1) gives 7. Runs once per fragment instance, when
        // mTodayWeekdayIndex is initialised.
        val localeCalIndex = Calendar.getInstance(KWRegion.currentLocale)
        with(localeCalIndex) {
            timeInMillis = System.currentTimeMillis()
        }
        val day = when (val dayOfWeek = localeCalIndex[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> {
                6
            }
            else -> {
                dayOfWeek - 2
            }
        }
        return day + 1
    }

    // ----------------------------------------------------------------------------------------------------
    /**
     * 아이템 클릭 처리 설정
     */
    private fun bindClick(adapter: MainScheduleNovelAdapter?) {
        // Each new adapter gets its own click holder; a content click logs the tap, then asks the
        // view model through GoHome, whose answer comes back through render.
        adapter?.setClickHolder(object : MainScheduleNovelClickHolder {
            override fun onClick(data: MainScheduleNovelViewData.ScheduleNovelData, position: Int) {
                // Layout is reported as "extension" for column-spanning cards and "normal"
                // otherwise.
                UserEventLog.event(section = adapter.section, page = adapter.page, actionName = "content",
                    UserEventMeta(tab = data.sectionId, order = data.cardGroupId, item = data.contentId.toString(),
                        order_item = data.index.toString(), screenLayout = if (data.isColSpan) "extension" else "normal",
                        tagset = "section"
                    ))
                vm.sendIntent(MainScheduleNovelIntent.GoHome(data.contentId, data.isAdult, position))
            }

            override fun onClickNextDay() {
                // 이벤트 발생시키면 스크롤 이동처리된다
                binding?.schedulePagingScrollView?.pagingNext()
            }
        })
    }

    /**
     * The view model comes from Koin.
     */
    override fun initViewModel(): MainScheduleNovelViewModel = getViewModel()

    /**
     * 아이템 이미지에서 HomeActivity 로 전환되는 동작 처리
     */
    private fun goHome(position: Int) {
        // Stops at the first missing piece (activity, pager, current page, adapter, view holder,
        // preview container or image view), in which case neither the transition nor HomeActivity
        // starts.
        if (position == -1) {
            return
        }

        val activity = activity ?: return
        val pagingScrollView = binding?.schedulePagingScrollView ?: return
        val currentRecyclerView = pagingScrollView.currentView ?: return

        val adapter = currentRecyclerView.adapter as? MainScheduleNovelAdapter ?: return
        val max = adapter.itemCount - 1
        // Out-of-range positions are ignored, for example position 12 when the page has 10 items.
        if (!(position in 0..max) || adapter.itemCount == 0 || adapter.itemCount < max) {
            return
        }

        val data = adapter.getItem(position) as MainScheduleNovelViewData.ScheduleNovelData
        var targetView: StaggeredScrollableImageView? = null
        var longTargetView: StaggeredScrollableLongImageView? = null
        var isLongView = false
        // The holder must still be laid out at that position; normal image cards use the regular
        // image view, alive and video cards the long one, and any other holder type ends here.
        currentRecyclerView.findViewHolderForAdapterPosition(position)?.let { holder ->
            when (holder) {
                is MainScheduleNovelAdapter.ScheduleNovelNormalImageItemViewHolder -> {
                    targetView = holder.binding.backgroundImageView
                }
                is MainScheduleNovelAdapter.ScheduleNovelAliveItemViewHolder -> {
                    longTargetView = holder.binding.backgroundImageView
                    isLongView = true
                }
                is MainScheduleNovelAdapter.ScheduleNovelVideoItemViewHolder -> {
                    longTargetView = holder.binding.backgroundImageView
                    isLongView = true
                }
                else -> return
            }
        } ?: return

        val frameLayout = activity.findViewById<ViewGroup>(R.id.previewContainer) ?: return
        // May be null; it is passed to the transition as found.
        val groupAnimation = activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
        val transTargetView = (if (isLongView) longTargetView else targetView) ?: return

        // Animates from the tapped card's image into the preview container; HomeActivity is
        // started only when the transition reports onEnterTransitionEnd.
        HomeWebtoonTransitionManager.getInstance().enterTransition(
                this,
                data.transitionInfoContentId,
                frameLayout,
                data.transitionInfoBackgroundImageUrl,
                data.transitionInfoBackgroundColor,
                transTargetView,
                groupAnimation,
                object : HomeWebtoonTransitionManager.TransitionListener {
                    override fun updateOnAnimation(offset: Float) {
                        //no-op
                    }

                    override fun noTransitionStart() {
                        //no-op
                    }

                    override fun onEnterTransitionEnd(contentId: String, previewImageUrl: String?, previewBgColor: Int) {
                        val context = this@MainScheduleNovelFragment.context ?: return
                        // Launched through homeActivityLauncher, which was set up when this
                        // fragment was constructed.
                        HomeActivity.startActivity(
                                homeActivityLauncher,
                                context, data)
                    }

                    // Fits the preview to the card image: width and vertical offset are copied
                    // from the chosen image view (0 if it is gone), the top is moved down by 1 dp,
                    // and the visible region is the rectangle from viewLeft to viewLeft plus the
                    // card's measured width, given as its four corners.
                    override fun applySpecificPath(preview: ClipPathImageView, viewLeft: Float, viewTop: Float, viewBottom: Float) {
                        preview.let {
                            val actualDrawableWidth = if (isLongView) longTargetView?.actualDrawableWidth else targetView?.actualDrawableWidth
                            it.setTargetDrawableWidth(actualDrawableWidth ?: 0f)

                            val actualTransY = if (isLongView) longTargetView?.actualTransY else targetView?.actualTransY
                            it.setAdditionalTransY(actualTransY ?: 0f)

                            it.targetViewTop = it.targetViewTop + 1f.dpToPxFloat()
                            val rightPos = viewLeft + transTargetView.measuredWidth
                            val path = floatArrayOf(
                                    viewLeft, viewTop, viewLeft, viewBottom,
                                    rightPos, viewBottom, rightPos, viewTop
                            )
                            it.setImageShowNodes(path)
                        }
                    }

                    override fun onExitTransitionEnd() {
                        //no-op
                    }
                }
            )
    }

    override val layoutResId: Int
        get() = R.layout.main_schedule_novel_fragment

}
