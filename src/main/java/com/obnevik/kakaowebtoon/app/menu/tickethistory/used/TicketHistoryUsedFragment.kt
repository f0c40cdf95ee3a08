/*
 * Shows the used-ticket history as a paged list driven by TicketHistoryUsedViewModel.
 * onViewCreated builds the adapters and subscribes render to the view state before
 * onViewStateRestored sends the first LoadData intent, so the first result always finds a
 * subscriber. render updates the list and the isLast and isDataLoaded flags, and handles login
 * prompts, load failures, adult checks and navigation. The HistoryAdapter footer calls
 * moreLoadingImpl to request further pages until isLast is set. A login result arriving on
 * EventBus reloads the list.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory.used

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.TicketHistoryUsedFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.menu.HistoryAdapter
import com.obnevik.kakaowebtoon.app.menu.MoreLoadingImpl
import com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryUsedClickHolder
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory.TicketHistoryUsedIntent.HomeStart
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory.TicketHistoryUsedIntent.LoadData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory.TicketHistoryUsedViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory.TicketHistoryUsedViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory.TicketHistoryUsedViewState.UiState.*
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TicketHistoryUsedFragment :
    BaseFlowViewModelFragment<TicketHistoryUsedViewData, TicketHistoryUsedViewModel, TicketHistoryUsedFragmentBinding>() {

    companion object {
        const val TAG = "TicketHistoryUsedFragment"
        /**
         * Key for saving isLast; the loaded flag uses a literal key written in onSaveInstanceState
         * and read in onViewStateRestored, so both places must change together.
         */
        const val SAVED_STATE_DATA_LAST = "save.state.data.last"

        fun newInstance(): TicketHistoryUsedFragment {
            return TicketHistoryUsedFragment()
        }
    }

    /**
     * Set to true by render after a changed or empty result; it chooses which LoadData variant
     * onViewStateRestored sends when no saved state exists.
     */
    private var isDataLoaded: Boolean = false
    /**
     * Taken from the last content item, or forced true on an empty result; while true, moreLoading
     * sends no further page requests.
     */
    private var isLast: Boolean = false
    /**
     * Kept on the fragment rather than the view, so initRecyclerView reuses the same adapters and
     * their data when the view is recreated.
     */
    private var ticketHistoryUsedAdapter: TicketHistoryUsedAdapter? = null
    private var historyAdapter: HistoryAdapter? = null

    /**
     * section and page tag both the content click log and the adult verification dialog.
     */
    override val section: String
        get() = "sidemenu"

    override val page: String
        get() = "sidemenu_ticketuse_history"

    override val actionName: String
        get() = "ticketuse_history"

    override fun getLayoutResId(): Int {
        return R.layout.ticket_history_used_fragment
    }

    override fun initViewModel(): TicketHistoryUsedViewModel {
        return getViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // When the adapter was never created, neither flag is saved.
        ticketHistoryUsedAdapter ?: return
        outState.putBoolean("save.state.data.loaded", isDataLoaded)
        outState.putBoolean(SAVED_STATE_DATA_LAST, isLast)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the observer is registered, so render finds the adapters already in
        // place.
        this.initRecyclerView()
        binding?.vm = vm
        vm.viewState.observe(viewLifecycleOwner, ::render)
        this.bindEvent()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // A restored state with no adapter returns here, so no LoadData intent is sent at all.
            ticketHistoryUsedAdapter ?: return
            isDataLoaded = savedInstanceState.getBoolean("save.state.data.loaded")
            isLast = savedInstanceState.getBoolean(SAVED_STATE_DATA_LAST)
        }
        // Example: a fresh start sends LoadData(true); a rotation with saved state, or a view
        // rebuilt from the back stack with isDataLoaded already true, sends LoadData(false).
        if ((savedInstanceState == null) && !isDataLoaded) {
            vm.sendIntent(LoadData(true))
        } else {
            vm.sendIntent(LoadData(false))
        }
    }

    private fun bindEvent() {
        // Launched in the view lifecycle scope, so collection stops when the view is destroyed and
        // starts again through onViewCreated.
        TicketHistoryUsedEventFlow(EventBus.events)
            .onEach {
                // Reload the history after a login result.
                vm.sendIntent(LoadData(true))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initRecyclerView() {
        val binding = binding ?: return
        val ticketHistoryUsedRecyclerView = binding.ticketHistoryUsedRecyclerView
        // Created only once. PREVENT_WHEN_EMPTY delays RecyclerView state restoration, such as the
        // scroll position, until the list has items.
        if (ticketHistoryUsedAdapter == null) {
            ticketHistoryUsedAdapter = TicketHistoryUsedAdapter(clickHolder).apply {
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
        }
        if (historyAdapter == null) {
            // The footer adapter receives moreLoadingImpl, which is how reaching it requests the
            // next page.
            historyAdapter = HistoryAdapter(moreLoadingImpl)
        }
        ticketHistoryUsedRecyclerView.layoutManager = LinearLayoutManager(activity)
        ticketHistoryUsedRecyclerView.setMaxWidthPadding(11.dpToPx())
        ticketHistoryUsedRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // The ConcatAdapter places the history footer rows after the ticket rows.
        ticketHistoryUsedRecyclerView.adapter = ConcatAdapter(ticketHistoryUsedAdapter, historyAdapter)
    }

    fun render(state: TicketHistoryUsedViewState?) {
        if (state == null) {
            return
        }
        Logger.debug("render : $state")
        when (state.uiState) {
            UI_DATA_CHANGED -> {
                val binding = binding ?: return
                val recyclerView = binding.ticketHistoryUsedRecyclerView
                binding.emptyTextView.visibility = View.GONE
                ticketHistoryUsedAdapter?.let {
                    // Reattaches the combined adapter if the RecyclerView has lost its adapter.
                    if (recyclerView.adapter == null) {
                        recyclerView.adapter = ConcatAdapter(ticketHistoryUsedAdapter, historyAdapter)
                    }
                    it.submitList(state.data)
                    historyAdapter?.let { history ->
                        if (history.itemCount == 0) {
                            // Gives the footer a single item the first time data arrives; the
                            // itemCount check keeps repeated renders from adding it again.
                            history.setData(arrayListOf(1))
                        }
                    }
                }
                // Check last data.
                val dataModel = state.data?.lastOrNull()
                // If the last item is not a content row, isLast keeps its previous value.
                if (dataModel is TicketHistoryUsedContentViewData) {
                    isLast = dataModel.isLast
                }
                // Marked as loaded, so a later view rebuild without saved state sends
                // LoadData(false) rather than LoadData(true).
                isDataLoaded = true
                pageTrackEvent()
            }
            UI_DATA_EMPTY_CONTENT -> {
                val binding = binding ?: return
                binding.emptyTextView.visibility = View.VISIBLE
                // An empty result ends paging, so moreLoading stops sending requests.
                isLast = true

                ticketHistoryUsedAdapter?.let {
                    // The list is still submitted, so rows shown earlier are replaced.
                    it.submitList(state.data)
                }
                isDataLoaded = true
                pageTrackEvent()
            }
            UI_DATA_LOADING -> {
            }
            UI_DATA_LOAD_FAILURE -> {
                // A failure is recorded to Crashlytics only when errorInfo is present; the screen
                // itself is left unchanged.
                state.errorInfo?.let {
                    val errorMessage = "UiDataLoadFailureException : $TAG : errorCode=${it.errorCode} / errorMessage=${it.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(errorMessage)
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(errorMessage))
                }
            }
            UI_NEED_LOGIN -> {
                // Once the user logs in, the resulting LoginResultEvent reaches bindEvent and
                // reloads the list.
                LoginPopupDialogFragment.show(childFragmentManager)
            }
            UI_DATA_HOME_START -> {
                this.goHome(state.clickedData)
            }
            UI_DATA_HOME_START_NO_ADULT -> {
                ToastHelper.adultOnly(context)
            }
            UI_DATA_HOME_START_NEED_VERIFY_ADULT -> {
                // If the dialog reports ADULT, the same row is sent again as HomeStart, so the
                // ViewModel decides once more; any other result shows the adult-only toast.
                state.clickedData?.let { viewData ->
                    VerificationDialogFragment.showVerifyAdultContent(
                        fr = childFragmentManager,
                        contentId = viewData.contentId.toLong(),
                        section = section,
                        page = page
                    ) { resultType ->
                        if (resultType == LoginManager.IdentityResultType.ADULT) {
                            vm.sendIntent(HomeStart(viewData))
                        } else {
                            ToastHelper.adultOnly(context)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun goHome(viewData: TicketHistoryUsedContentViewData?) {
        // Returns without navigating when the data is null or the fragment has no activity.
        val contentViewData = viewData ?: return
        HomeActivity.startActivity(
            activity ?: return,
            contentViewData.contentId,
            bgColor = contentViewData.bgColor
        )
    }

    /**
     * Initialized at construction, so it already exists when initRecyclerView passes it to the
     * adapter; rows that are not content rows are ignored.
     */
    private val clickHolder = object : TicketHistoryUsedClickHolder {
        override fun onContentClick(data: TicketHistoryUsedViewData) {
            if (data !is TicketHistoryUsedContentViewData) return
            // 작품 상세 진입 로그
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "content",
                meta = UserEventMeta(contentHome = data.contentId),
            )

            // The navigation outcome comes back to render as one of the home start states.
            vm.sendIntent(HomeStart(data))
        }
    }

    private val moreLoadingImpl = object : MoreLoadingImpl() {
        override fun moreLoading() {
            // LoadData(false, true) is sent only while more pages may remain.
            if (!isLast) {
                vm.sendIntent(LoadData(false, true))
            }
        }
    }
}
