/*
 * Shows the signed-in user's recently read titles as a grid inside a parent tab, and drives
 * reloads, sorting, editing and the company-info placement from a single view-state stream. The
 * view model's states reach render, which updates the adapter, the loading view, the empty stub
 * and the parent's sub-tab buttons. Clicks on a title go through the precheck view model to the
 * home transition, and clicks on an episode go through the pass view model toward the viewer or
 * ticket purchase. Two activity-result launchers bring results back: one from ticket purchase, and
 * one shared by the home and edit screens. The adapters outlive the view and are reattached on
 * each onViewCreated.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ExGridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MypageItemContentRecentViewBinding
import com.jalvania.kakaowebtoon.databinding.MyRecentFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomePrecheckRenderer
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseActivity
import com.obnevik.kakaowebtoon.app.home.observePrecheckViewState
import com.obnevik.kakaowebtoon.app.main.SubTabMenuChildListener
import com.obnevik.kakaowebtoon.app.main.SubTabMenuInterface
import com.obnevik.kakaowebtoon.app.mypage.FooterAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageEditActivity
import com.obnevik.kakaowebtoon.app.mypage.MyPageFragment
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.recent.viewholder.MyRecentContentViewHolder
import com.obnevik.kakaowebtoon.app.pass.PassRenderer
import com.obnevik.kakaowebtoon.app.pass.observePassViewState
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.app.util.ItemDecorationHelper
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.util.SizeUtils
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R.dimen
import com.obnevik.kakaowebtoon.env.R.integer
import com.obnevik.kakaowebtoon.env.R.string
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.constants.toggle
import com.obnevik.kakaowebtoon.framework.event.ErrorUtils
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.pass.PassIntent
import com.obnevik.kakaowebtoon.framework.pass.PassModel
import com.obnevik.kakaowebtoon.framework.pass.PassViewModel
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketType
import com.obnevik.kakaowebtoon.framework.repository.mypage.TypeShowCompanyInfo
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckAction
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentViewState.UiState
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Runs as a child of a parent fragment that may implement SubTabMenuInterface. The fragment
 * supplies its sort and edit buttons to that parent and reacts to its left and right button
 * clicks.
 */
class MyRecentFragment :
    BaseFlowViewModelFragment<MyRecentViewData, MyRecentViewModel, MyRecentFragmentBinding>(),
    SubTabMenuChildListener {

    companion object {
        const val TAG = "MyRecentFragment"
        const val ARGS_POSITION = "args.position"

        /**
         * The tab index is stored in the arguments, so it is restored from the Bundle when the
         * system recreates the fragment.
         */
        fun newInstance(position: Int): MyRecentFragment {
            val fragment: MyRecentFragment = MyRecentFragment()
            val args: Bundle = Bundle()
            args.putInt(ARGS_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays in the fragment across view destruction. onViewCreated only creates a new adapter when
     * this is null, so the loaded list survives a view rebuild.
     */
    private var mAdapter: MyRecentAdapter? = null
    /**
     * Becomes true after the first UI_DATA_CHANGED and is saved in the instance state. When it is
     * false, the next onViewStateRestored forces a load.
     */
    private var isDataLoaded: Boolean = false
    /**
     * The default of 3 only applies until onViewCreated replaces it with the
     * main_grid_list_column_count integer resource.
     */
    private var mSpanCount: Int = 3

    /**
     * Holds the in-list copy of the company info. showCompanyInfo decides whether this footer copy
     * or the fixed companyInfo layout is visible.
     */
    internal var mFooterAdapter: FooterAdapter? = null
    internal var typeShowCompanyInfo: TypeShowCompanyInfo? = null
    /**
     * Set when a RES_CODE_NEED_UPDATE result arrives. It tells showCompanyInfo to measure
     * scrollability immediately instead of waiting for the resumed state.
     */
    internal var isDirectSetCompanyInfo: Boolean = false

    override fun getLayoutResId(): Int = R.layout.my_recent_fragment

    /**
     * section, page and actionName are the keys sent with every UserEventLog call in this
     * fragment.
     */
    override val section: String
        get() = "library"

    override val page: String
        get() = "library_recent"

    override val actionName: String
        get() = "recent"

    override fun initViewModel(): MyRecentViewModel = getViewModel()

    /**
     * A value of -1 means no arguments were given. If arguments exist but lack the key,
     * Bundle.getInt returns 0 instead.
     */
    private var tabPosition: Int = -1

    /**
     * Stays null when the parent does not implement the interface. All sub-tab updates are then
     * silently skipped through safe calls.
     */
    private var subTabMenuInterface: SubTabMenuInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscriptions are made here, once per fragment instance, on the fragment's
        // lifecycleScope, so they are not tied to the view lifecycle.
        rxBusReceive()

        tabPosition = arguments?.getInt(ARGS_POSITION) ?: -1
        subTabMenuInterface = parentFragment as? SubTabMenuInterface
    }

    override fun onDestroy() {
        subTabMenuInterface = null
        super.onDestroy()
    }

    /**
     * Detaching the ConcatAdapter lets the destroyed RecyclerView be released, while mAdapter and
     * mFooterAdapter stay in their fields for reuse.
     */
    override fun onDestroyView() {
        binding?.myPageRecyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key string must match the one read in onViewStateRestored.
        outState.putBoolean("save.state.data.loaded", isDataLoaded)
    }

    /**
     * Lays out the grid, the pull-to-refresh and the view-state observers. bindClick runs last
     * because it needs mAdapter, which is created further down.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding ?: return

        mSpanCount = resources.getInteger(integer.main_grid_list_column_count)

        val contentMaxWidth =
            SizeUtils.getContentMaxWidth(context, dimen.main_content_max_width)
        val recyclerViewPaddingHorizontal =
            SizeUtils.getPaddingHorizontal(context, dimen.main_banner_horizontal_margin)
        val decorationHalfWidth =
            SizeUtils.getDividerHalfWidth(context, dimen.main_content_divider_half_width)

        binding.myPageRecyclerView.apply {
            setHasFixedSize(true)

            val layoutManager = ExGridLayoutManager(context, mSpanCount).apply {
                maxWidth = contentMaxWidth
                contentMaxWidthPadding = recyclerViewPaddingHorizontal
            }.apply {
                // Full-width rows go to the header at position 0, to any row while the recent list
                // is empty, and to the last row, the footer. For example, with 3 columns and 5
                // items there are 7 rows: row 0 spans 3, rows 1 to 5 span 1 each, and row 6 spans
                // 3 because itemCount 7 equals 6 + 1.
                spanSizeLookup = object : ExGridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (
                            position == 0 // SCROLL MENU
                            || mAdapter?.itemCount == 0 // NO DATA
                            || adapter?.itemCount == position + 1 // FOOTER
                        ) spanCount else 1
                    }
                }
            }
            setLayoutManager(layoutManager)

            // This runs again on every view recreation, but only the first pass builds the
            // adapter. PREVENT_WHEN_EMPTY keeps the restored scroll position from being applied
            // before the list has items.
            if (mAdapter == null) {
                mAdapter = MyRecentAdapter(this).apply {
                    stateRestorationPolicy =
                        RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                }
            }
            if (mFooterAdapter == null) {
                mFooterAdapter = FooterAdapter()
            }

            // SCROLL MENU
            val scrollMenuHeight = resources.getDimensionPixelSize(
                dimen.main_header_height_and_subtab_menu_height
            ) + StatusBarManager.getInstance().statusBarHeight

            // The order is header, recent items, then footer. goHome and the span lookup both rely
            // on this, offsetting recent-item indices by one for the header row.
            adapter = ConcatAdapter(
                MyPageHeaderAdapter(scrollMenuHeight), mAdapter!!, mFooterAdapter!!
            )

            itemAnimator = ItemAnimatorHelper.createItemAnimator().apply {
                setRecyclerView(binding.myPageRecyclerView)
            }

            // the header occupies the first adapter position
            addItemDecoration(
                ItemDecorationHelper.getExGridLayoutManagerItemDecoration(
                    contentMaxWidth,
                    recyclerViewPaddingHorizontal,
                    mSpanCount,
                    decorationHalfWidth,
                ) { position -> position == 0 }
            )
        }

        // The spinner offset uses the same header-plus-status-bar sum as scrollMenuHeight, so the
        // refresh indicator starts below the header area.
        with(binding.refreshLayout) {
            isRefreshing = false
            isEnabled = true

            // Both values are given in dp and converted to pixels here; the trigger distance is
            // also passed as the spinner's end offset.
            val DISTANCE_TO_TRIGGER_SYNC = 98.dpToPx()
            val DISPLACEMENT = 35.dpToPxFloat()

            setDistanceToTriggerSync(DISTANCE_TO_TRIGGER_SYNC)
            setProgressViewOffset(
                true,
                resources.getDimensionPixelSize(dimen.main_header_height_and_subtab_menu_height)
                        + StatusBarManager.getInstance().statusBarHeight,
                0,
                DISTANCE_TO_TRIGGER_SYNC,
                DISPLACEMENT
            )

            // The refresh spinner already shows progress, so the full-screen loading view is
            // suppressed. enablePtr clears isRefreshing on the next UI_DATA_CHANGED or failure.
            setOnRefreshListener {
                isRefreshing = true
                refresh(showLoadingView = false)
            }
        }

        // All three observers use viewLifecycleOwner, so they stop when the view is destroyed and
        // are re-registered in the next onViewCreated.
        vm.viewState.observe(viewLifecycleOwner, ::render)
        preCheckViewModel.viewState.observePrecheckViewState(
            viewLifecycleOwner = viewLifecycleOwner,
            fragment = this,
            homePreCheckCallback = homePreCheckCallback
        )
        passViewModel.viewState.observePassViewState(viewLifecycleOwner, passCallback)

        bindClick()
    }

    /**
     * Without a saved state, isDataLoaded keeps its in-memory value, so returning to an existing
     * instance loads without force. When a saved state is present but mAdapter is null, the method
     * returns without loading.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            if (mAdapter == null) {
                return
            }
            isDataLoaded = savedInstanceState.getBoolean("save.state.data.loaded")
        }

        loadData(!isDataLoaded)
    }

    /**
     * A MyPageResourceRefresh goes through refresh(), which also disables the sub-tab menu and
     * hides the footer company info. A WebEventRefresh only sends a forced LoadData.
     */
    private fun rxBusReceive() {
        EventBus.events
            .filterIsInstance<KWEvent.MyPageResourceRefresh>()
            .onEach {
                refresh()
            }
            .launchIn(lifecycleScope)

        EventBus.events
            .filterIsInstance<KWEvent.WebEventRefresh>()
            .onEach {
                vm.sendIntent(MyRecentIntent.LoadData(true))
            }
            .launchIn(lifecycleScope)


    }

    // PassRenderer
    private val passCallback = object : PassRenderer.SimplePassCallBack(this) {
        // The ticket result comes back through activityResultLauncherForTicketPurchase, which
        // forwards it to the pass view model.
        override fun startTicketPurchaseActivity(passResultData: PassModel.PassResultData) {
            // 티켓 구매 작업
            TicketPurchaseActivity.startActivity(
                activity,
                activityResultLauncherForTicketPurchase,
                passResultData.episodeInfo.contentId.toString(),
                passResultData.episodeInfo.episodeId,
                convertFromPassAction(passResultData.passAction)
            )
        }

        // The list is reloaded first, and then the same viewer check as a title click is repeated
        // for the verified episode.
        override fun adultVerificationDone(contentId: Long, episodeId: Long) {
            loadData(true)
            // 인증 완료 시, 티켓을 체크 후, 에피소드 이동
            passViewModel.sendIntent(PassIntent.CheckForViewer(PassAction.MyPageRecent(), contentId, episodeId))
        }

        override fun loadDataForPass(passRequestData: PassModel.PassRequestData) {
            passViewModel.sendIntent(PassIntent.DataLoadAfterUseTicket(passRequestData))
        }

    }

    // for ticket purchase
    private val activityResultLauncherForTicketPurchase =
        FragmentUtils.registerActivityResult(this) { result ->
            val data = result?.data
            // Only result code 3000 with non-null data is handled; any other result is ignored.
            if (result?.resultCode == 3000 && data != null) {
                // A missing or non-numeric episode id becomes 0L rather than failing.
                val episodeId = data.getStringExtra("key.episode.id")?.toLongOrNull() ?: 0L
                val ticketId = data.getStringExtra("key.ticket.type")

                passViewModel.sendIntent(
                    PassIntent.DataLoadAfterUseTicket(
                        PassModel.PassRequestData(
                            PassAction.MyPageRecent(),
                            episodeId,
                            true,
                            TicketType.toViewerTicketType(ticketId)
                        )
                    )
                )
            }
        }


    /**
     * Both view models are created lazily on first use, which happens in onViewCreated or on the
     * first click.
     */
    private val preCheckViewModel: HomePreCheckViewModel by lazy { HomePreCheckViewModelProvider(this, null, null)() }
    private val passViewModel: PassViewModel by lazy { PassViewModelProvider(this, null, null)() }
    private val homePreCheckCallback = object : HomePrecheckRenderer.HomePrecheckCallback {

        // The cast yields null for any other ViewData type, and goHome then returns immediately.
        override fun homeStart(data: ViewData) {
            goHome(data as? MyRecentViewData)
        }

        override fun tryPrecheck(data: ViewData) {
            preCheckViewModel.sendIntent(HomePreCheckIntent.PreCheck(HomePreCheckAction.MyPageRecent, data))
        }
    }

    /**
     * The when branch runs once per emitted state. Nothing happens if the state or the binding is
     * null, and states not listed are ignored.
     */
    internal fun render(viewState: MyRecentViewState?) {

        viewState ?: return
        binding ?: return

        when (viewState.uiState) {
            // The page is tracked and pull-to-refresh is re-enabled whether or not the fragment is
            // visible. Popups and Crashlytics reporting only happen while it is visible.
            UiState.UI_DATA_LOAD_FAILURE -> {
                pageTrackEvent()
                enablePtr()

                // Two filtered error types show a dedicated popup and return early. Those cases
                // are not reported to Crashlytics.
                if (isVisibleToUser) {
                    val errorType = ErrorUtils.filterType(viewState.errorInfo?.errorCode, viewState.errorInfo?.errorType)
                    if (errorType != null) {
                        if (errorType == ErrorConstants.NOT_AVAILABLE_CONTENT.name) {
                            PopupHelper.stopSellEpisodePopup(childFragmentManager)
                            return
                        } else if (errorType == ErrorConstants.PROHIBITED_EPISODE.name) {
                            PopupHelper.prohibitedEpisodePopup(childFragmentManager)
                            return
                        }
                    }

                    // The message is both logged and wrapped in UiDataLoadFailureException so that
                    // it is recorded as a non-fatal exception.
                    viewState.errorInfo?.let { errorInfo ->
                        val message = "UiDataLoadFailureException : MyRecentFragment : errorCode=" + errorInfo.errorCode + " / errorMessage=" + errorInfo.errorMessage
                        FirebaseCrashlytics.getInstance().log(message)
                        FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(message))
                    }
                }
            }

            // The loading view appears only when the intent asked for it; pull-to-refresh loads
            // pass false.
            UiState.UI_DATA_LOADING -> {
                if (viewState.showLoadingView) {
                    showLoadingView()
                }
                mAdapter?.submitListControl(null, true)
            }

            // isDataLoaded flips only once. Later it prevents onViewStateRestored from forcing
            // another load.
            UiState.UI_DATA_CHANGED -> {
                mAdapter?.run {
                    submitList(viewState.data)
                    if (!isDataLoaded) {
                        isDataLoaded = true
                    }
                }

                // A null list counts as empty, since null?.size ?: 0 gives 0, so the empty message
                // is shown.
                inflateEmptyLayout((viewState.data?.size ?: 0) == 0)
                pageTrackEvent()
                hideLoadingView()
                enablePtr()
            }

            // Submitting null first empties the adapter, so the re-sorted list is applied starting
            // from an empty adapter. This branch sends a page view as well as a track event.
            UiState.UI_DATA_CHANGED_SORT_UPDATE -> {
                mAdapter?.submitList(null)
                mAdapter?.submitList(viewState.data)
                pageViewEvent()
                pageTrackEvent()
                CustomToastView.showAtMiddle(context, viewState.currentSortType?.message)
            }

            // When the state has no sort type, the default recent-sort label is used.
            UiState.UI_DATA_BUTTON_LAYER -> {
                val text = viewState.currentSortType?.displayName ?: getString(string.library_tab_recent_sort_recent)
                val isShow = viewState.isVisibleButtonLayer
                updateSubTabMenu(isShow, text)
            }

            // The flag is cleared first, so when this runs from render, showCompanyInfo always
            // takes its deferred, resume-time branch.
            UiState.UI_DATA_SHOW_COMPANY_INFO -> {
                isDirectSetCompanyInfo = false
                showCompanyInfo(viewState.showCompanyInfoType)
            }

            else -> {}
        }
    }

    /**
     * This is the shared forced reload. Disabling the sub-tab menu and hiding the footer company
     * info keep stale controls out of sight until the new states re-enable them.
     */
    internal fun refresh(showLoadingView: Boolean = true) {
        disableSubTabMenu()
        mFooterAdapter?.setCompanyInfoVisible(false)
        vm.sendIntent(MyRecentIntent.LoadData(forceLoad = true, showLoadingView = showLoadingView))
    }

    /**
     * Starts the shared-element transition from the tapped item's image and opens HomeActivity
     * when it ends. It returns quietly if any needed view cannot be found.
     */
    private fun goHome(viewData: MyRecentViewData?) {
        // require is inline, so the return in the lambda exits goHome when the data is not a
        // HomeTransitionInfo, instead of throwing.
        require(viewData is HomeTransitionInfo) { return }

        val activity = activity ?: return
        val binding = binding ?: return

        // An item missing from the list gives -1, which becomes position 0, the header, and is
        // then rejected by the MyRecentContentViewHolder check.
        val position = mAdapter?.currentList?.indexOf(viewData) ?: return
        // The +1 maps the index in mAdapter to the ConcatAdapter position behind the header. For
        // example, the third item, index 2, is at position 3.
        val holder =
            binding.myPageRecyclerView.findViewHolderForAdapterPosition(position + 1) ?: return
        val childView = if (holder is MyRecentContentViewHolder) {
            (holder.binding as MypageItemContentRecentViewBinding).contentContainerLayout.backgroundImageView
        } else {
            return
        }

        val previewContainer = activity.findViewById<ViewGroup>(R.id.previewContainer) ?: return
        val mainHeaderGroup = activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)

        HomeWebtoonTransitionManager.getInstance()
            .enterTransition(
                fragment = this,
                contentId = viewData.transitionInfoContentId,
                clipTemplate = previewContainer,
                previewImageUrl = viewData.transitionInfoBackgroundImageUrl,
                previewBgColor = viewData.transitionInfoBackgroundColor,
                targetView = childView,
                menu = mainHeaderGroup,
                enterTransitionListener = object : HomeWebtoonTransitionManager.SimpleTransitionListener() {
                    override fun onEnterTransitionEnd(
                        contentId: String, previewImageUrl: String?, previewBgColor: Int
                    ) {
                        // If the fragment has lost its context by the time the animation ends, the
                        // transition is force-finished so the preview overlay is not left on
                        // screen.
                        context?.also {
                            HomeActivity.startActivity(activityResultLauncher, it, viewData)
                        } ?: also {
                            HomeWebtoonTransitionManager.getInstance().enterTransitionForceFinish(
                                contentId = viewData.transitionInfoContentId,
                                clipTemplate = previewContainer,
                                menu = mainHeaderGroup
                            )
                        }
                    }
                },
            )
    }

    /**
     * Shared by HomeActivity and MyPageEditActivity. It plays the exit transition for the first
     * and reloads for the second.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val activity = activity ?: return@registerForActivityResult
        val resultData = result?.data
        // The transition runs from the id the user entered with to the id HomeActivity reports as
        // current; the two may differ.
        if (result?.resultCode == HomeActivity.RESULT_CODE && resultData != null) {
            val previewContainer = activity.findViewById<ViewGroup>(R.id.previewContainer) ?: return@registerForActivityResult
            val transitionEpisodeId = resultData.getStringExtra("key.webtoon.id")
            val webtoonId = resultData.getStringExtra("key.webtoon.current.id")
            val mainHeaderGroup = activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)

            HomeWebtoonTransitionManager.getInstance()
                .exitTransition(
                    fromContentId = transitionEpisodeId,
                    toContentId = webtoonId,
                    clipTemplate = previewContainer,
                    menu = mainHeaderGroup,
                )
        } else if (result?.resultCode == MyPageFragment.RES_CODE_NEED_UPDATE) {
            // A non-forced load is sent, and the flag marks that company info should be placed
            // immediately once it is shown.
            isDirectSetCompanyInfo = true
            loadData(false)
        }
    }

    /**
     * Called from the failure and data-changed states to end any pull-to-refresh spinner and allow
     * the next pull.
     */
    private fun enablePtr() {
        val binding = binding ?: return
        binding.refreshLayout.apply {
            isRefreshing = false
            isEnabled = true
        }
    }

    private fun hideLoadingView() {
        val binding = binding ?: return
        binding.backgroundLoadingView.visibility = View.GONE
    }

    /**
     * The stub is inflated only when it must show the empty message. Once inflated, it is found by
     * id and toggled, and a non-empty list before the first inflation leaves it alone.
     */
    private fun inflateEmptyLayout(emptyTextShow: Boolean) {
        val binding = binding ?: return
        val emptyLayout = if (binding.stubEmptyLayout.isInflated) {
            view?.findViewById<View>(R.id.emptyLayout)
        } else {
            if (emptyTextShow) {
                binding.stubEmptyLayout.viewStub?.inflate()
            } else {
                null
            }
        }?.also {
            it.visibility = if (emptyTextShow) View.VISIBLE else View.GONE

            if (emptyTextShow) {
                val emptyTextView = it.findViewById<TextView>(R.id.emptyDescriptionTextView) ?: return
                emptyTextView.setText(string.library_tab_recent_empty)
            }
        }
    }

    /**
     * The type is stored before the views are changed. A null type leaves the stored type and all
     * views as they are.
     */
    internal fun showCompanyInfo(type: TypeShowCompanyInfo?) {

        val binding = binding ?: return

        type ?: return

        typeShowCompanyInfo = type

        val layoutCompanyInfo = binding.companyInfo

        when (type) {
            TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM -> {
                // Scrolling in either direction means the list is longer than the screen. In that
                // case the info goes in the footer at the end of the list, otherwise the fixed
                // layout below is shown.
                if (isDirectSetCompanyInfo) {
                    isDirectSetCompanyInfo = false

                    val recyclerView = binding.myPageRecyclerView
                    val isScrollable: Boolean = (recyclerView.canScrollVertically(1)
                            || recyclerView.canScrollVertically(-1))
                    mFooterAdapter?.setCompanyInfoVisible(isScrollable)
                    layoutCompanyInfo.root.visibility =
                        if (isScrollable) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }
                else {
                    layoutCompanyInfo.root.visibility = View.GONE
                    // decide the placement once the list is shown
                    lifecycleScope.launchWhenResumed {
                        // The binding is read again because the view may have been destroyed
                        // before the fragment reached the resumed state.
                        val recyclerView = binding?.myPageRecyclerView ?: return@launchWhenResumed
                        val isScrollable = recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)
                        mFooterAdapter?.setCompanyInfoVisible(isScrollable)
                        layoutCompanyInfo.root.visibility = if (isScrollable) View.GONE else View.VISIBLE
                    }
                }
            }
            // The fixed layout is always visible here and the footer copy is hidden, so the info
            // never appears twice.
            TypeShowCompanyInfo.TYPE_SHOW -> {
                mFooterAdapter?.setCompanyInfoVisible(false)
                layoutCompanyInfo.root.visibility = View.VISIBLE
            }
            else -> {
                // Every other type hides both copies.
                mFooterAdapter?.setCompanyInfoVisible(false)
                layoutCompanyInfo.root.visibility = View.GONE
            }
        }
    }

    /**
     * The footer company info is hidden too, so it does not show over an empty list while loading.
     */
    private fun showLoadingView() {
        val binding = binding ?: return
        binding.backgroundLoadingView.visibility = View.VISIBLE
        mFooterAdapter?.setCompanyInfoVisible(false)
    }

    override fun isUseSubTabMenu(): Boolean {
        return true
    }

    /**
     * Logged positions are 1-based. An image click goes through precheck toward the home
     * transition, while a title click asks the pass view model to open the viewer.
     */
    private fun bindClick() {
        mAdapter?.clickHolder = (object : MyRecentClickHolder {

            override fun onContentImageClick(data: MyRecentContentViewData, position: Int) {
                UserEventLog.event(
                    section,
                    page,
                    "content",
                    UserEventMeta(
                        content_id = data.contentId.toString(),
                        position = (position + 1).toString(),
                        section_theme = "section"
                    )
                )

                homePreCheckCallback.tryPrecheck(data)
            }

            override fun onContentTitleClick(data: MyRecentContentViewData, position: Int) {
                UserEventLog.event(
                    section,
                    page,
                    "episode",
                    UserEventMeta(
                        content_id = data.contentId.toString(),
                        episode_id = data.episodeId.toString(),
                        position = (position + 1).toString(),
                        section_theme = "section"
                    )
                )

                // This matches the check in adultVerificationDone, so verification ends in the
                // same viewer flow as a direct title click.
                passViewModel.sendIntent(PassIntent.CheckForViewer(PassAction.MyPageRecent(), data.contentId, data.episodeId))
            }

        })

    }

    /**
     * Every load path here except refresh goes through this method, which always uses the intent's
     * default for showLoadingView.
     */
    private fun loadData(isForce: Boolean) {
        vm.sendIntent(MyRecentIntent.LoadData(forceLoad = isForce))
    }

    /**
     * While hidden, the event is not sent; isTrackEventReady is set instead so the base class can
     * send it once the page becomes visible.
     */
    override fun pageTrackEvent() {
        if (!isVisibleToUser) {
            isTrackEventReady = true
            return
        }

        UserEventLog.trackExtra(
            section = section,
            page = page,
            actionName = actionName,
            meta = UserEventMeta(
                theme = UiUtils.getAppThemeString(context),
                sort_option = vm.getCurrentSortType().name.lowercase()
            )
        )
    }

    /**
     * Unlike pageTrackEvent, this is sent even when the fragment is hidden, and it then calls
     * checkTrackEventReady.
     */
    override fun pageViewEvent() {
        UserEventLog.pageView(
            section = section,
            page = page,
            actionName = actionName,
            meta = UserEventMeta(
                theme = UiUtils.getAppThemeString(context),
                sort_option = vm.getCurrentSortType().name.lowercase()
            )
        )

        checkTrackEventReady()
    }

    /**
     * The left button sorts and also posts an event to expand the main content menu.
     */
    override fun clickLeftButton() {
        onSorting()
        EventBus.post(KWEvent.MainContentMenuExpandMenu())
    }

    override fun clickRightButton() {
        onEditMode()
    }

    // 정렬 변경
    private fun onSorting() {
        // The logged sort_option is the lowercased name of toggle() on the current sort type,
        // computed before the change intent is sent.
        UserEventLog.event(
            section,
            page,
            "sorting_option",
            UserEventMeta(
                sort_option = vm.getCurrentSortType().toggle().name.lowercase(),
                section_theme = "upper"
            )
        )

        vm.sendIntent(MyRecentIntent.ChangeSortType)
    }

    // 좌우 버튼 갱신
    private fun updateSubTabMenu(isShow: Boolean, sortButtonTitle: String) {

        // The sort button additionally requires a logged-in user, while the edit button depends
        // only on isShow.
        subTabMenuInterface?.run {

            setLeftButtonInfo(
                position = tabPosition,
                text = sortButtonTitle,
                iconResId = R.drawable.ico_up_down_12,
                isVisible = isShow && LoginManager.getInstance().isLogin
            )

            setRightButtonInfo(
                position = tabPosition,
                textResId = string.common_edit,
                iconResId = R.drawable.ico_edit_12,
                isVisible = isShow
            )

            // Button info is always stored, but the parent is only asked to redraw when this tab
            // is visible.
            if (isVisibleToUser) {
                invalidateSubTabMenu(tabPosition)
            }
        }
    }

    /**
     * Only the visible tab disables the parent's menu, so a hidden tab's refresh leaves the active
     * tab's buttons alone.
     */
    private fun disableSubTabMenu() {
        if (isVisibleToUser) {
            subTabMenuInterface?.disableSubTabMenu(tabPosition)
        }
    }

    // 화면 수정
    private fun onEditMode() {
        UserEventLog.event(
            section,
            page,
            "content_edit",
            UserEventMeta(
                section_theme = "upper"
            )
        )

        // The result returns through activityResultLauncher, where RES_CODE_NEED_UPDATE triggers a
        // reload.
        MyPageEditActivity.startActivityForRecent(activity, true, activityResultLauncher)
    }

}
