/*
 * Shows the paid-ticket purchase history and reacts to the view model's states. The viewState is
 * observed into render, which fills a ConcatAdapter made of the history adapter and a footer
 * HistoryAdapter; the footer's moreLoading requests further pages until isLast is set. Content
 * clicks log a user event and send HomeStart, and render answers with navigation, an adult-only
 * toast or a verification dialog. A login result on the event bus triggers a reload, and
 * isDataLoaded and isLast are kept in the instance state so onViewStateRestored can pick which
 * LoadData to send.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory.add

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.TicketHistoryAddFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.menu.HistoryAdapter
import com.obnevik.kakaowebtoon.app.menu.MoreLoadingImpl
import com.obnevik.kakaowebtoon.app.menu.tickethistory.TicketHistoryAddClickHolder
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddContentViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddNoticeViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory.TicketHistoryAddIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory.TicketHistoryAddViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory.TicketHistoryAddViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 *  유료 이용권 구매내역 화면
 *
 */
class TicketHistoryAddFragment : BaseFlowViewModelFragment<
        TicketHistoryAddViewData,
        TicketHistoryAddViewModel,
        TicketHistoryAddFragmentBinding
        >() {

    // Adapters live on the fragment rather than the view, so they survive view recreation and
    // initRecyclerView reuses them instead of building new ones.
    private var ticketHistoryAddAdapter: TicketHistoryAddAdapter? = null
    private var historyAdapter: HistoryAdapter? = null
    override val section = "sidemenu"
    override val page = "sidemenu_ticketpurchase_history"
    override val actionName ="ticketpurchase_history"

    // Set only after render handles a data-changed or empty state; onViewStateRestored reads it to
    // tell a fresh start from a returning view.
    private var isDataLoaded: Boolean = false
    // Taken from a notice item at the head of the list, or forced true on empty content; while
    // true, the footer stops requesting more pages.
    private var isLast: Boolean = false

    private val clickHolder = object : TicketHistoryAddClickHolder {
        // Rows that are not content view data are ignored, so only content rows are logged and can
        // open the home screen.
        override fun onContentClick(data: TicketHistoryAddViewData) {
            // UserEvent
            if (data is TicketHistoryAddContentViewData) {
                UserEventLog.event(section, page, "content", UserEventMeta(contentId = data.contentId))
                vm.sendIntent(
                    TicketHistoryAddIntent.HomeStart(data)
                )
            }
        }
    }

    /**
     * 구매내역 더보기
     */
    private val moreLoadingImpl = object : MoreLoadingImpl() {
        // Called by the footer adapter; once isLast is true no further LoadData(false, true)
        // intents are sent.
        override fun moreLoading() {
            if (!isLast)
                vm.sendIntent(TicketHistoryAddIntent.LoadData(false,true))
        }
    }

    /**
     *  Event 바인딩
     */
    private fun bindEvent() {
        // Only login result events pass through EventReceiveFlow; collection is tied to the view
        // lifecycle scope, so it stops when the view is destroyed and starts again with the next
        // onViewCreated.
        EventReceiveFlow(EventBus.events)
            .onEach {
                // 로그인 결과 수신 시 데이터를 다시 요청한다
                vm.sendIntent(TicketHistoryAddIntent.LoadData(true))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Intent Call
     */
    private fun goHome(viewData: TicketHistoryAddContentViewData?) {
        // Does nothing for missing data or when the fragment is no longer attached to an activity.
        if (viewData == null) return
        HomeActivity.startActivity(
            activity ?: return,
            viewData.contentId,
            bgColor = viewData.bgColor
        )
    }

    /**
     * 리스트 초기화
     *
     */
    private fun initRecyclerView() {
        val binding = binding ?: return
        binding.ticketHistoryAddRecyclerView.apply {
            // Adapters are created only when their fields are null; PREVENT_WHEN_EMPTY delays
            // scroll position restoration until the list has items.
            if (ticketHistoryAddAdapter==null) {
                ticketHistoryAddAdapter = TicketHistoryAddAdapter(clickHolder).apply {
                    stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                }
            }
            if (historyAdapter==null) {
                historyAdapter = HistoryAdapter(moreLoadingImpl)
            }
            // Each newly created RecyclerView gets a new layout manager and a ConcatAdapter with
            // the history rows first and the footer after.
            layoutManager =  LinearLayoutManager(activity)
            setMaxWidthPadding(11.dpToPx())
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
            adapter = ConcatAdapter(ticketHistoryAddAdapter, historyAdapter)
        }
    }

    public override fun initViewModel(): TicketHistoryAddViewModel = getViewModel()

    /**
     * 화면에 보여질 리스트에 대한 새로고침을 진행해야 하는 UI 상태에 대한 처리를 한다.
     * 변경발생 시 리스트의 데이터에 대한 변경처리도 같이 진행한다.
     */
    internal fun render(viewState: TicketHistoryAddViewState?) {
        if (viewState == null) return
        Logger.debug("render : $viewState")

        // Only UI_DATA_CHANGED and UI_DATA_EMPTY_CONTENT fall through to mark data as loaded and
        // send the page track event; every other branch returns early.
        when (viewState.uiState) {
            TicketHistoryAddViewState.UiState.UI_DATA_CHANGED -> {
                val binding = binding ?: return
                binding.emptyTextView.visibility = View.GONE
                binding.ticketHistoryAddRecyclerView.apply {
                    ticketHistoryAddAdapter?.apply {
                        if (adapter==null) {
                            adapter = ConcatAdapter(this, historyAdapter)
                        }
                        submitList(viewState.data)
                        historyAdapter?.apply {
                            // The footer gets a single item the first time it is empty, so it
                            // appears once data arrives and later updates do not add more items.
                            if (itemCount == 0) {
                                setData(arrayListOf(1))
                            }
                        }
                    }
                }
                (viewState.data?.get(0) as? TicketHistoryAddNoticeViewData)?.apply {
                    this@TicketHistoryAddFragment.isLast = this.isLast
                }
            }

            TicketHistoryAddViewState.UiState.UI_DATA_EMPTY_CONTENT -> {
                val binding = binding ?: return
                binding.emptyTextView.visibility = View.VISIBLE
                isLast = true
                ticketHistoryAddAdapter?.submitList(viewState.data)
            }

            TicketHistoryAddViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                // The failure is reported to Crashlytics with its error code and message only when
                // errorInfo is present; the list is left unchanged.
                viewState.errorInfo?.apply {
                    val exceptionMsg = "UiDataLoadFailureException : TicketHistoryAddFragment : errorCode=${this.errorCode} / errorMessage=${this.errorMessage}"
                    FirebaseCrashlytics.getInstance().apply {
                        this.log( exceptionMsg )
                        this.recordException(UiDataLoadFailureException(exceptionMsg))
                    }
                }
                return
            }

            TicketHistoryAddViewState.UiState.UI_NEED_LOGIN -> {
                LoginPopupDialogFragment.show(childFragmentManager)
                return
            }

            TicketHistoryAddViewState.UiState.UI_DATA_HOME_START -> {
                goHome(viewState.clickedData)
                return
            }

            TicketHistoryAddViewState.UiState.UI_DATA_HOME_START_NO_ADULT -> {
                ToastHelper.adultOnly(context)
                return
            }

            TicketHistoryAddViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT -> {
                viewState.clickedData?.apply data@{
                    // On an ADULT result the same clicked data is sent again as a HomeStart
                    // intent; any other result shows the adult-only toast.
                    VerificationDialogFragment.showVerifyAdultContent(childFragmentManager, this.contentId.toLong(), section, page) { identityResult ->
                        if (identityResult == LoginManager.IdentityResultType.ADULT) {
                            vm.sendIntent(
                                TicketHistoryAddIntent.HomeStart(this)
                            )
                        } else {
                            ToastHelper.adultOnly(context)
                        }
                    }
                }
                return
            }

            else -> {
                return
            }
        }
        // 데이터 로딩처리가 완료되었음을 저장한다.. 이후 재시작 시 분기처리를 위함
        isDataLoaded = true
        pageTrackEvent()
    }

    /**
     *  View 상태 보존을 처리한다.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved before initRecyclerView has created the adapter; onViewStateRestored
        // skips reading in the same case.
        if (ticketHistoryAddAdapter == null) return
        outState.putBoolean("save.state.data.loaded", isDataLoaded)
        outState.putBoolean(SAVED_STATE_DATA_LAST, isLast)
    }

    /**
     * 뷰 관련 초기화 등을 진행한다.
     *
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 리스트 초기화
        initRecyclerView()
        binding?.vm = vm
        // ViewState 감시
        vm.viewState.observe(viewLifecycleOwner, ::render)
        // 이벤트 바인딩
        bindEvent()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // 저장된 상태를 복원한 후 데이터를 요청한다
        if (savedInstanceState != null) {
            // When saved state exists but no adapter does, this returns before any LoadData intent
            // is sent.
            if (ticketHistoryAddAdapter == null) return
            isDataLoaded = savedInstanceState.getBoolean("save.state.data.loaded")
            isLast = savedInstanceState.getBoolean(SAVED_STATE_DATA_LAST)
        }
        // Example: a first creation has no saved state and isDataLoaded false, so LoadData(true)
        // is sent; a view recreated from the back stack after loading keeps isDataLoaded true, and
        // process recreation brings saved state, so both send LoadData(false).
        vm.sendIntent(
            if (savedInstanceState==null && !isDataLoaded) {
                TicketHistoryAddIntent.LoadData(true)
            } else {
                TicketHistoryAddIntent.LoadData(false)
            }
        )
    }

    override fun getLayoutResId(): Int = R.layout.ticket_history_add_fragment

    companion object {
        /**
         * Bundle key for isLast; the loaded flag uses a literal key in the same save and restore
         * pair.
         */
        const val SAVED_STATE_DATA_LAST = "save.state.data.last"
        fun newInstance(): TicketHistoryAddFragment
        {
            return TicketHistoryAddFragment()
        }

        /**
         * 화면 구분 Key
         */
        const val TAG = "TicketHistoryAddFragment"
    }
}
