/*
 * Shows one gift box sub-tab as a grid of gift event cards and ticket cards, chosen by a position
 * passed in the fragment arguments. Loads are requested by sending intents to MainGiftViewModel.
 * Its view states come back through render, which feeds the adapter through changedData, shows the
 * ticket bottom sheet, toasts or the login popup, or holds a load error popup until the tab is
 * visible. Tapping an event card, or a completed ticket after HomePreCheckViewModel has been
 * asked, runs a transition from the tapped card's image into EventActivity or HomeActivity.
 * onViewCreated must read the grid sizes before initRecyclerView builds the layout manager, and
 * the adapter and isDataLoaded outlive the view.
 */
package com.obnevik.kakaowebtoon.app.main.gift

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ExGridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainGiftContentItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainGiftFragmentBinding
import com.jalvania.kakaowebtoon.databinding.MainGiftTicketContentItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.event.EventActivity
import com.obnevik.kakaowebtoon.app.event.EventTransitionManager
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomePrecheckRenderer
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.home.observePrecheckViewState
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.main.gift.viewholder.GiftContentItemViewHolder
import com.obnevik.kakaowebtoon.app.main.gift.viewholder.GiftTicketContentItemViewHolder
import com.obnevik.kakaowebtoon.app.popup.MainGiftBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.FragmentUtils.registerActivityResultForHomeAndEvent
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.util.SizeUtils
import com.obnevik.kakaowebtoon.customview.widget.ClipPathImageView
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.gift.GiftSubTabType
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftContentViewData
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftHolderType
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftTicketContentViewData
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckAction
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.gift.MainGiftIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.gift.MainGiftViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.gift.MainGiftViewState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.getColorFromId
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Saved-state key for isDataLoaded, so a recreated fragment knows whether its first load must be
 * forced.
 */
private const val SAVE_STATE_KEY_ISLOADED = "save.state.data.loaded"

class MainGiftFragment : BaseViewModelFragment<MainGiftViewData, MainGiftViewModel, MainGiftFragmentBinding>() {
    companion object {
        /**
         * Builds a fragment for one sub-tab; pos is stored under "SubPos.id" and read back in
         * onCreate, where 1 selects the GIFT sub-tab and any other value the EVENT one.
         */
        fun newInstance(pos: Int): MainGiftFragment {
            return MainGiftFragment().apply {
                arguments = Bundle().apply {
                    putInt("SubPos.id", pos)
                }
            }
        }
        const val TAG = "MainGiftFragment"
    }

    /**
     * Passed as the first argument of every UserEventLog call in this fragment.
     */
    override val section = "giftbox"

    /**
     * Created as a property initializer, so it exists for the whole fragment life; goEventPage
     * hands it to EventActivity.startActivity when the enter transition ends.
     */
    internal val activityResultLauncher = registerActivityResultForHomeAndEvent()

    /**
     * LazyThreadSafetyMode.NONE skips locking, so it is only read from the main thread: by
     * tryPrecheck and by the observer set up in onViewCreated.
     */
    private val preCheckViewModel: HomePreCheckViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<HomePreCheckViewModel>()
    }

    // PreCheck 콜백
    private val homePreCheckCallback = object : HomePrecheckRenderer.HomePrecheckCallback {
        // The safe cast turns data of any other type into null, and goHome then returns at its
        // first check without doing anything.
        override fun homeStart(data: ViewData) {
            goHome(data as? MainGiftViewData)
        }

        // Sends a PreCheck intent for the tapped item, tagged with the current sub-tab; completed
        // tickets reach here from onTicketClick.
        override fun tryPrecheck(data: ViewData) {
            preCheckViewModel.sendIntent(
                HomePreCheckIntent.PreCheck(HomePreCheckAction.MainGift(giftSubTabType), data)
            )
        }
    }

    /**
     * Sub-tab position from the arguments; 0 gives the event page names and the EVENT sub-tab, 1
     * gives the ticket page names and the GIFT sub-tab, and it also decides which bus events
     * trigger reloads.
     */
    private var subPos: Int = 0
    /**
     * Set by changedData once a list is shown; saved across recreation so onViewStateRestored only
     * forces a reload when nothing had been shown.
     */
    private var isDataLoaded: Boolean = false
    /**
     * Set when a load fails while the tab is hidden; visibleToUser shows the server error popup
     * and clears it the next time the tab is seen.
     */
    private var pendingErrorPopUp: Boolean = false

    /**
     * Grid sizes read from resources in onViewCreated; the 3 and zeros only apply before that.
     * itemDecoration reads them on every layout pass.
     */
    private var spanCount = 3
    private var contentMaxWidth = 0
    private var paddingHorizontal = 0
    private var dividerHalfWidth = 0

    /**
     * Kept across view recreation: initRecyclerView only creates it when null, so the same adapter
     * and its current list are attached to each new RecyclerView.
     */
    private var giftAdapter: MainGiftAdapter? = null

    /**
     * Recomputed on every read from subPos, so it always matches the position set in onCreate.
     */
    private val giftSubTabType: GiftSubTabType
        get() = if (subPos == 1) GiftSubTabType.GIFT else GiftSubTabType.EVENT

    /**
     * Spaces the grid: outer edges get the side gap that centres the grid within contentMaxWidth,
     * while inner edges get half a divider each, so two neighbours end up one full divider apart.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            // A view being removed or not yet bound reports NO_POSITION (-1), and gets no offsets.
            if (childAdapterPosition < 0) return

            (view.layoutParams as ExGridLayoutManager.LayoutParams).apply {
                val spanSize = this.spanSize
                val spanIndex = this.spanIndex

                val isNotFirstIndex = (spanIndex != 0)

                // Example with spanCount 3: a one-span cell at spanIndex 2 gives 2 + 1 == 3, so it
                // is in the last column and gets the outer gap on its right.
                val isNotLastIndex = (spanCount != (spanIndex + spanSize))

                // Half the width beyond contentMaxWidth, used to centre the grid on wide screens.
                // Example: 1200 px wide with contentMaxWidth 1000 gives 100, so outer edges get
                // 100 + paddingHorizontal; a narrower view gives a gap of 0 or less and only
                // paddingHorizontal.
                val gap = (parent.measuredWidth - contentMaxWidth) / 2
                val commonGap = if (gap <= 0) {
                    paddingHorizontal
                } else {
                    gap + paddingHorizontal
                }

                // With a null adapter the subject is null, which matches no enum case and falls
                // into the else branch.
                when (giftAdapter?.getViewType(childAdapterPosition)) {
                    MainGiftHolderType.HEADER -> {
                        // no decoration
                    }
                    MainGiftHolderType.CONTENT,
                    MainGiftHolderType.TICKET_CONTENT -> {
                        // A middle cell gets dividerHalfWidth on both sides; the bottom offset of
                        // two halves gives the same full divider between rows.
                        outRect.left = if (isNotFirstIndex) dividerHalfWidth else commonGap
                        outRect.right = if (isNotLastIndex) dividerHalfWidth else commonGap
                        outRect.bottom = dividerHalfWidth * 2
                    }
                    // Text rows get only the side gaps and no spacing below.
                    MainGiftHolderType.TEXT -> {
                        outRect.left = commonGap
                        outRect.right = commonGap
                    }
                    else -> {
                        // Other rows, such as the company info rows that getSpanSize makes full
                        // width, get side gaps plus a full divider below.
                        outRect.left = commonGap
                        outRect.right = commonGap
                        outRect.bottom = dividerHalfWidth * 2
                    }
                }
            }
        }
    }

    /**
     * Click handler given to the adapter; both callbacks drop repeated taps through
     * UiUtils.checkDoubleClick before logging anything.
     */
    private val giftContentClickHolder = object :
        GiftContentClickHolder {

        // Region - GiftContentClickHolder
        override fun onEventClick(data: MainGiftContentViewData, pos: Int) {
            if (UiUtils.checkDoubleClick()) return
            // The logged idx is one less than the adapter position: a tap at position 1 is logged
            // as "0".
            UserEventLog.event(
                section,
                page,
                "event",
                UserEventMeta(questCampaignId = data.questCampaignId, id = "event", idx = (pos - 1).toString())
            )
            // goEventPage needs the hosting activity to find the preview container, so a tap while
            // detached is only logged.
            if (activity != null) {
                goEventPage(pos, data)
            }
        }

        override fun onTicketClick(data: MainGiftTicketContentViewData, pos: Int) {
            if (UiUtils.checkDoubleClick()) return
            // Ticket not completed: sends LoadDataByDimFlag with the item and sub-tab to the view
            // model and logs get_ticket; a completed ticket instead logs content and goes through
            // the precheck.
            if (!data.isCompleted) {
                vm.sendIntent(MainGiftIntent.LoadDataByDimFlag(data, giftSubTabType))
                UserEventLog.event(
                    section,
                    page,
                    "get_ticket",
                    UserEventMeta(contentId = data.contentId.toString(), id = "gift_ticket", idx = pos.toString())
                )
            } else {
                UserEventLog.event(
                    section,
                    page,
                    "content",
                    UserEventMeta(contentId = data.contentId.toString(), id = "gift_ticket", idx = pos.toString())
                )
                // 컨텐츠로 이동
                homePreCheckCallback.tryPrecheck(data)
            }
        }
        // End Region
    }

    /**
     * Names used in page view and track logs: position 0 is the event page, any other position the
     * ticket page.
     */
    override val actionName: String
        get() = if (subPos == 0) "event" else "ticket"

    override val page: String
        get() = if (subPos == 0) "giftbox_event" else "giftbox_ticket"

    override fun getLayoutResId(): Int {
        return R.layout.main_gift_fragment
    }

    override fun initViewModel(): MainGiftViewModel {
        return getViewModel<MainGiftViewModel>()
    }

    /**
     * subPos must be set here, before onViewCreated and the first load read it; without arguments
     * it stays 0, the event tab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            subPos = it.getInt("SubPos.id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.vm = vm
        // These sizes must be read before initRecyclerView so the layout manager and
        // itemDecoration see real values rather than the field defaults.
        spanCount = resources.getInteger(EnvR.integer.main_grid_list_column_count)
        contentMaxWidth = SizeUtils.getContentMaxWidth(context, EnvR.dimen.main_content_max_width)
        paddingHorizontal = SizeUtils.getPaddingHorizontal(context, EnvR.dimen.main_banner_horizontal_margin)
        dividerHalfWidth = SizeUtils.getDividerHalfWidth(context, EnvR.dimen.main_content_divider_half_width)
        binding?.run {
            refreshLayout.apply {
                isRefreshing = false
                isEnabled = true
                // The same 98 dp value is used as the pull distance that triggers a refresh and is
                // also passed to setProgressViewOffset.
                val swipeToRefreshOffSetEnd = 98.dpToPx()
                val swipeToRefreshYOffset = 35.dpToPxFloat()
                setDistanceToTriggerSync(swipeToRefreshOffSetEnd)
                setProgressViewOffset(
                    true,
                    resources.getDimensionPixelSize(EnvR.dimen.gift_header_height) + StatusBarManager.getInstance().statusBarHeight,
                    0,
                    swipeToRefreshOffSetEnd,
                    swipeToRefreshYOffset
                )
                // A pull hands the adapter a null list first, then forces a reload without
                // animation; enablePtr stops the spinner after a non-empty list or a load failure.
                setOnRefreshListener {
                    giftAdapter?.submitListControl(null, true)
                    isRefreshing = true
                    loadData(true, true)
                }
            }
        }

        // Runs after the sizes above are set, because the layout manager is given contentMaxWidth
        // and paddingHorizontal.
        initRecyclerView()

        // A value that is not a MainGiftViewState becomes null, and render returns on null.
        vm.viewState.observe(viewLifecycleOwner) { render(it as? MainGiftViewState) }
        preCheckViewModel.viewState.observePrecheckViewState(
            viewLifecycleOwner,
            this,
            homePreCheckCallback
        )
        // Bus listeners are bound to the view's lifecycle scope, so they are set up again for each
        // new view.
        bindEvent()
    }

    /**
     * isDataLoaded is only saved once an adapter exists; otherwise the key is absent and restore
     * reads false.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        giftAdapter ?: return
        outState.putBoolean(SAVE_STATE_KEY_ISLOADED, isDataLoaded)
    }

    /**
     * Runs after every view creation, with a null bundle on the first, so each new view triggers a
     * load: forced when no list had been shown before, normal otherwise.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        isDataLoaded = savedInstanceState?.getBoolean(SAVE_STATE_KEY_ISLOADED, false) ?: false
        loadData(!isDataLoaded)
    }

    /**
     * Logs the track event only while visible; otherwise it sets isTrackEventReady for
     * checkTrackEventReady, which pageViewEvent calls after logging the page view.
     */
    override fun pageTrackEvent() {
        if (isVisibleToUser) {
            UserEventLog.trackExtra(
                section,
                page,
                actionName,
                UserEventMeta(theme = UiUtils.getAppThemeString(context))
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
            UserEventMeta(theme = UiUtils.getAppThemeString(context))
        )
        checkTrackEventReady()
    }

    /**
     * A failure that arrived while the tab was hidden shows its popup the next time the tab
     * becomes visible; the flag is cleared first so it shows once, and its retry forces a reload.
     */
    override fun visibleToUser(isVisibleToUser: Boolean) {
        super.visibleToUser(isVisibleToUser)
        if (isVisibleToUser && pendingErrorPopUp) {
            pendingErrorPopUp = false
            PopupHelper.serverError(childFragmentManager) {
                loadData(true)
            }
        }
    }

    /**
     * Returns silently when the binding or its RecyclerView is missing, leaving the list without
     * layout manager or adapter.
     */
    private fun initRecyclerView() {
        val binding = this.binding ?: return
        val recyclerView = binding.mainGiftRecyclerView ?: return

        // Pool limits are keyed by MainGiftHolderType ordinals, the same ids getSpanSize compares
        // against getItemViewType.
        recyclerView.recycledViewPool.apply {
            setMaxRecycledViews(MainGiftHolderType.HEADER.ordinal, 1) // for HeaderTitle
            setMaxRecycledViews(MainGiftHolderType.COMPANY_INFO.ordinal, 1) // CompanyInfo
            setMaxRecycledViews(MainGiftHolderType.TEXT.ordinal, 2)
        }

        val layoutManager = ExGridLayoutManager(
            activity,
            spanCount
        )

        layoutManager.maxWidth = contentMaxWidth
        layoutManager.contentMaxWidthPadding = paddingHorizontal

        // Header, text and both company info rows take the whole row; every other type takes one
        // cell, so with 3 columns three cards share a row. With a null adapter the view type is
        // null and every position gets 1.
        layoutManager.spanSizeLookup = object : ExGridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = giftAdapter?.getItemViewType(position)
                val viewTypeFull = (viewType == MainGiftHolderType.TEXT.ordinal || viewType == MainGiftHolderType.HEADER.ordinal ||
                    viewType == MainGiftHolderType.COMPANY_INFO.ordinal || viewType == MainGiftHolderType.EMPTY_COMPANY_INFO.ordinal)

                return if (viewTypeFull) {
                    layoutManager.spanCount
                } else {
                    1
                }
            }
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(itemDecoration)

        // Created once per fragment so its list survives view recreation; PREVENT_WHEN_EMPTY holds
        // back the restored scroll position until the adapter has items.
        if (giftAdapter == null) {
            giftAdapter = MainGiftAdapter(giftContentClickHolder)
                .apply {
                    this.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                }
        }

        recyclerView.adapter = giftAdapter
    }

    /**
     * Only sends an intent; the result comes back through the viewState observer and render.
     * isForce marks a forced load, and noAnimation is sent along with it, while render reads
     * viewState.noAnimation to choose how the list is applied.
     */
    internal fun loadData(isForce: Boolean, noAnimation: Boolean = false) {
        vm.sendIntent(MainGiftIntent.LoadData(isForce, noAnimation, giftSubTabType))
    }

    /**
     * Called after returning from an event page and on GiftEventRefresh for the event sub-tab.
     */
    internal fun loadDataForEvent() {
        vm.sendIntent(MainGiftIntent.LoadDataForEvent(giftSubTabType))
    }

    /**
     * Dispatches on uiState; any state not listed falls into the empty else branch and changes
     * nothing.
     */
    internal fun render(viewState: MainGiftViewState?) {
        Logger.debug("render - viewState : ${viewState?.uiState}, ${viewState?.data?.size}")
        if (viewState == null) return

        when (viewState.uiState) {
            MainGiftViewState.UiState.UI_DATA_CHANGED -> {
                // Only the event sub-tab posts MainRedDotUpdate when its list changes.
                if (subPos == 0) EventBus.post(KWEvent.MainRedDotUpdate())
                changedData(viewState.data, viewState.noAnimation)
            }
            // The refresh after an event page passes isExitEvent, so an unchanged item count is
            // diffed instead of replaced.
            MainGiftViewState.UiState.UI_DATA_CHANGED_FOR_EVENT -> {
                changedData(viewState.data, viewState.noAnimation, true)
            }
            MainGiftViewState.UiState.UI_DATA_EMPTY -> {
                changedData(viewState.data, viewState.noAnimation)
            }
            MainGiftViewState.UiState.UI_DATA_LOADING -> {
                showLoadingView()
            }
            MainGiftViewState.UiState.UI_TICKET_RECEIVE_SUCCESS -> {
                // Without the clicked ticket there is nothing to show, so no impression is logged
                // and no sheet opens.
                val data = viewState.clickedData ?: return
                UserEventLog.viewImp(
                    section,
                    page,
                    UserEventMeta(contentId = data.contentId.toString(), section = "giftbox_receive_ticket", id = "popup"),
                    UserEventImpMeta(null, null, null, null, null, null, "popup")
                )
                // getQuantityString picks the plural form for ticketNum and formats it into the
                // message; a null expiration becomes an empty string. The last two strings are the
                // OK and lucky draw button labels.
                MainGiftBottomSheetDialogFragment.newInstance(
                    data.titleText,
                    MainGiftBottomSheetDialogFragment.ButtonType.Vertical,
                    resources.getQuantityString(EnvR.plurals.giftbox_tab_received_popup, data.ticketNum.toInt(), data.ticketNum),
                    data.expiration ?: "",
                    false,
                    resources.getString(EnvR.string.common_ok),
                    resources.getString(EnvR.string.luckydraw_ticket_button),
                    object : ResultReceiver(Handler(Looper.getMainLooper())) {
                        // The receiver runs on the main looper. RESULT_OK logs content and opens
                        // HomeActivity with the ticket's contentId; any other result code is
                        // logged as popup_ok.
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            if (resultCode == Activity.RESULT_OK) {
                                UserEventLog.event(
                                    section,
                                    page,
                                    "content",
                                    UserEventMeta(contentId = data.contentId.toString(), section = "giftbox_receive_ticket", id = "popup")
                                )
                                HomeActivity.startActivity(
                                    activity,
                                    data.contentId.toString()
                                )
                            } else {
                                UserEventLog.event(
                                    section,
                                    page,
                                    "popup_ok",
                                    UserEventMeta(contentId = data.contentId.toString(), section = "giftbox_receive_ticket", id = "popup")
                                )
                            }
                        }
                    }
                ).apply {
                    // Cancelling the sheet also logs popup_ok, but with id "dimmed" to tell it
                    // apart from the button.
                    onCancelCallback = {
                        UserEventLog.event(
                            section,
                            page,
                            "popup_ok",
                            UserEventMeta(contentId = data.contentId.toString(), section = "giftbox_receive_ticket", id = "dimmed")
                        )
                    }
                }.let {
                    FragmentUtils.showDialogFragment(it, this, "MainGiftFragment")
                }
            }
            MainGiftViewState.UiState.UI_TICKET_RECEIVE_FAIL -> {
                // Only the already-received and out-of-period errors are handled: each shows its
                // own toast and force-reloads without animation. Any other error type, or none,
                // changes nothing on screen.
                when (viewState.errorInfo?.errorType) {
                    ErrorConstants.GIFTBOX_TICKET_ALREADY_RECEIVED.name,
                    ErrorConstants.GIFTBOX_TICKET_NOT_AVAILABLE_PERIOD.name -> {
                        CustomToastView.showAtMiddle(context, if (viewState.errorInfo?.errorType == ErrorConstants.GIFTBOX_TICKET_ALREADY_RECEIVED.name) resources.getString(EnvR.string.gift_ticket_fail_received_popup) else resources.getString(EnvR.string.gift_ticket_fail_expired_popup))
                        loadData(true, true)
                    }
                }
            }
            // Hides the loader and turns refresh back on although no new list came; the popup
            // shows now if the tab is visible, otherwise pendingErrorPopUp defers it. When
            // errorInfo is present, its code and message go to Crashlytics as a log line and a
            // recorded exception.
            MainGiftViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                hideLoadingView()
                enablePtr()

                if (isVisibleToUser) {
                    PopupHelper.serverError(
                        childFragmentManager
                    ) {
                        loadData(true)
                    }
                } else {
                    pendingErrorPopUp = true
                }
                viewState.errorInfo?.run {
                    val msg =
                        "UiDataLoadFailureException : ${TAG} : errorCode=${errorCode} / errorMessage=${errorMessage}"
                    FirebaseCrashlytics.getInstance().log(msg)
                    FirebaseCrashlytics.getInstance()
                        .recordException(UiDataLoadFailureException(msg))
                }
            }
            MainGiftViewState.UiState.UI_NEED_LOGIN -> {
                LoginPopupDialogFragment.show(
                    childFragmentManager
                )
            }
            else -> {}
        }
    }

    /**
     * Applies a list to the adapter and finishes the load: logs the page track, marks data as
     * loaded and hides the loader. Refresh is only turned back on for a non-empty list.
     */
    private fun changedData(
        data: List<MainGiftViewData>?,
        noAnimation: Boolean = false,
        isExitEvent: Boolean = false
    ) {
        if (isExitEvent) {
            giftAdapter?.run {
                // Same item count: diff the list; otherwise replace it without animation
                if (data == null || itemCount != data.size) {
                    submitListControl(data, true)
                } else {
                    submitList(data)
                }
            }
        } else {
            giftAdapter?.run {
                // Outside the event case, noAnimation alone chooses between the two submit calls.
                if (noAnimation) submitListControl(data, true) else submitList(data)
            }
        }
        // Called on every list change, not only the first load.
        pageTrackEvent()
        isDataLoaded = true
        hideLoadingView()
        if (data != null && data.isNotEmpty()) {
            enablePtr()
        }
    }

    /**
     * Stops the refresh spinner and lets the user pull again.
     */
    private fun enablePtr() {
        binding?.run {
            refreshLayout.isRefreshing = false
            refreshLayout.isEnabled = true
        }
    }

    private fun bindEvent() = with(EventBus) {
        receive<KWEvent.GiftEventRefresh>(viewLifecycleOwner.lifecycleScope) {
            // Only the event sub-tab reloads on GiftEventRefresh.
            if (subPos == 0) {
                loadDataForEvent()
            }
        }

        // Any LoginResult forces a reload of this sub-tab.
        receive<KWEvent.LoginResult>(viewLifecycleOwner.lifecycleScope) {
            loadData(true)
        }

        // Both flows read EventBus.events and are given this fragment through their handlers; they
        // run until the view's lifecycle scope ends.
        MainGiftFragmentGiftRefreshFlow(events)
            .onEach(MainGiftFragmentGiftRefreshHandler(null, this@MainGiftFragment))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only login and logout success reload; other results are ignored.
        MainGiftFragmentLoginEventFlow(events)
            .onEach(MainGiftFragmentLoginEventHandler(null, this@MainGiftFragment))
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Starts the transition from the tapped event card into EventActivity. It returns without
     * effect when the data, the activity, the preview container, a GiftContentItemViewHolder at
     * pos or the eventId is missing.
     */
    private fun goEventPage(
        pos: Int,
        data: MainGiftContentViewData?
    ) {
        data ?: return

        val parentView = activity ?: return

        val previewContainer = parentView.findViewById<ViewGroup>(R.id.previewContainer) ?: return
        val headerGroupAnimation = parentView.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
        // Only a bound GiftContentItemViewHolder at pos provides the start image; a holder off
        // screen or of another type ends the method.
        val titleImageView =
            binding?.mainGiftRecyclerView?.findViewHolderForAdapterPosition(pos)
                ?.let {
                    if (it is GiftContentItemViewHolder) {
                        (it.binding as MainGiftContentItemViewHolderBinding).contentContainerLayout.backgroundImageView
                    } else {
                        null
                    }
                } ?: return

        val contentId = data.eventId?.toLong() ?: return

        EventTransitionManager.getInstance().enterTransition(
            fragment = this,
            id = contentId,
            previewParent = previewContainer,
            imageUrl = data.bgImageUrl,
            bgColor = data.originBackgroundColor,
            image = titleImageView,
            transitionView = headerGroupAnimation,
            transitionListener = object :
                EventTransitionManager.TransitionListener {
                // Held weakly so the listener does not keep the copied view alive;
                // updateOnAnimation skips painting once it is gone.
                private var previewRef:
                    WeakReference<ClipPathImageView>? = null

                override fun applySpecificPath(
                    copy: ClipPathImageView,
                    titleSideLength: Float,
                    imageTopPos: Float,
                    imageBottomPos: Float
                ): Unit = copy.run {
                    // The array lists four corner points in order: top-left, bottom-left,
                    // bottom-right, top-right. Example: a side length of 24 with a 300 px wide
                    // image gives x from 24 to 324.
                    val left = titleSideLength
                    val top = imageTopPos
                    val right = titleSideLength + titleImageView.measuredWidth
                    val bottom = imageBottomPos
                    setImageShowNodes(
                        floatArrayOf(
                            left,
                            top,
                            left,
                            bottom,
                            right,
                            bottom,
                            right,
                            top
                        )
                    )
                    previewRef = WeakReference(copy)
                }

                // With a context, opens EventActivity through the launcher at the reported scroll
                // position; with none, asks the manager to force-finish with the same container
                // and header.
                override fun onEnterTransitionEnd(contentId: Long, title: String?, scrollPos: Int) {
                    context?.let { context ->
                        EventActivity.startActivity(
                            activityResultLauncher,
                            context,
                            contentId,
                            scrollPos
                        )
                    } ?: run {
                        EventTransitionManager.getInstance()
                            .enterTransitionForceFinish(contentId, previewContainer, headerGroupAnimation)
                    }
                }

                // Returning from the event page refreshes the event list through LoadDataForEvent.
                override fun onExitTransitionEnd() {
                    loadDataForEvent()
                }

                // Blends each RGB channel linearly from bgColor toward originBackgroundColor with
                // alpha fixed at 255. Example: red from 0 to 200 at animValue 0.25 gives 50.
                override fun updateOnAnimation(animValue: Float) {
                    val fromRed = Color.red(data.bgColor)
                    val fromGreen = Color.green(data.bgColor)
                    val fromBlue = Color.blue(data.bgColor)

                    val toRed = Color.red(data.originBackgroundColor)
                    val toGreen = Color.green(data.originBackgroundColor)
                    val toBlue = Color.blue(data.originBackgroundColor)

                    val currentRed = ((toRed - fromRed) * animValue + fromRed).toInt()
                    val currentGreen =
                        ((toGreen - fromGreen) * animValue + fromGreen).toInt()
                    val currentBlue =
                        ((toBlue - fromBlue) * animValue + fromBlue).toInt()

                    previewRef?.get()
                        ?.setBackgroundColor(Color.argb(255, currentRed, currentGreen, currentBlue))
                }
            }
        )
    }

    // region Home
    private fun goHome(
        viewData: MainGiftViewData?
    ) {
        // Only items that implement HomeTransitionInfo can open content. The item's index in the
        // adapter list must have a bound GiftTicketContentItemViewHolder, or the method returns.
        val info = viewData as? HomeTransitionInfo ?: return

        val parentView = activity ?: return
        val binding =
            this.binding ?: return
        val currentList = giftAdapter?.currentList ?: return

        // indexOf compares with equals and gives -1 when the item is not in the current list.
        val index = currentList.indexOf(viewData)

        val previewContainer = parentView.findViewById<ViewGroup>(R.id.previewContainer) ?: return
        val headerGroupAnimation = parentView.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
        val holder =
            binding.mainGiftRecyclerView.findViewHolderForAdapterPosition(index) as? GiftTicketContentItemViewHolder
                ?: return
        val holderBinding = holder.binding as MainGiftTicketContentItemViewHolderBinding
        val titleImageView = holderBinding.contentContainerLayout.backgroundImageView
        // Start colour of the blend: the bound item's colour, or grey01 when the holder binding
        // has no data.
        val bgColor = holderBinding.data?.bgColor
            ?: resources.getColorFromId(EnvR.color.grey01)
        val transitionInfoBackgroundColor = info.transitionInfoBackgroundColor

        // Same fade as goEventPage, here from the holder's bgColor to the item's transition
        // colour.
        HomeWebtoonTransitionManager.getInstance().enterTransition(
            this,
            info.transitionInfoContentId,
            previewContainer,
            null,
            info.transitionInfoBackgroundColor,
            titleImageView,
            headerGroupAnimation,
            object : HomeWebtoonTransitionManager.TransitionListener {
                private var previewRef:
                    WeakReference<ClipPathImageView>? = null

                override fun applySpecificPath(
                    copy: ClipPathImageView,
                    titleSideLength: Float,
                    imageTopPos: Float,
                    imageBottomPos: Float
                ): FloatArray? {
                    // Keeps the copy for colour updates and returns no path.
                    previewRef = WeakReference(copy)
                    return null
                }

                override fun noTransitionStart() = Unit

                // Opens HomeActivity for the item's content id while an activity is attached;
                // otherwise it asks the manager to force-finish the transition.
                override fun onEnterTransitionEnd(contentId: String, title: String?, scrollPos: Int) {
                    activity?.let {
                        HomeActivity.startActivity(
                            it,
                            info.transitionInfoContentId
                        )
                    } ?: run {
                        HomeWebtoonTransitionManager.getInstance()
                            .enterTransitionForceFinish(contentId, previewContainer, headerGroupAnimation)
                    }
                }

                override fun onExitTransitionEnd() = Unit

                // Same per-channel blend as goEventPage, e.g. green from 100 to 20 at animValue
                // 0.5 gives 60.
                override fun updateOnAnimation(animValue: Float) {
                    val fromRed = Color.red(bgColor)
                    val fromGreen = Color.green(bgColor)
                    val fromBlue = Color.blue(bgColor)

                    val toRed = Color.red(transitionInfoBackgroundColor)
                    val toGreen = Color.green(transitionInfoBackgroundColor)
                    val toBlue = Color.blue(transitionInfoBackgroundColor)

                    val currentRed = ((toRed - fromRed) * animValue + fromRed).toInt()
                    val currentGreen = ((toGreen - fromGreen) * animValue + fromGreen).toInt()
                    val currentBlue = ((toBlue - fromBlue) * animValue + fromBlue).toInt()

                    previewRef?.get()
                        ?.setBackgroundColor(Color.argb(255, currentRed, currentGreen, currentBlue))
                }
            }
        )
    }
    // End Region

    private fun showLoadingView() {
        val binding = this.binding ?: return
        // While the refresh spinner is showing, the separate loading view is not shown on top of
        // it.
        if (binding.refreshLayout.isRefreshing) {
            return
        }
        binding.loadingViewLayout.showLoading()
    }

    private fun hideLoadingView() {
        // Safe to call with no binding; the loader simply stays as it was.
        binding?.loadingViewLayout?.hideLoading()
    }
}
