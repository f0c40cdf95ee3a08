/*
 * Shows one title's ticket list and turns its buttons into view-model intents, dialogs or screen
 * launches. The content id comes from the arguments, and onCreate throws without it. Each new view
 * builds the adapter, subscribes to the bus events, observes states through
 * HomeTicketRenderReference and requests a fresh load. render maps each UI state to one action: a
 * new list for the adapter, the login popup, the purchase or history screen, the gift-received
 * events, or an error toast.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvania.kakaowebtoon.databinding.HomeTicketFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeTicketClickHolder
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseActivity
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketCancelActivity
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryActivity
import com.obnevik.kakaowebtoon.app.home.webtoon.HomeWebtoonViewControlListener
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.EnterType
import com.obnevik.kakaowebtoon.framework.viewmodel.home.ticket.HomeTicketIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.ticket.HomeTicketViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.ticket.HomeTicketViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The ticket tab of a title's home: held tickets, the gift ticket to receive, purchases and use.
 */
class HomeTicketFragment :
    BaseFlowViewModelFragment<HomeTicketViewData, HomeTicketViewModel, HomeTicketFragmentBinding>(),
    HomeTicketClickHolder {

    companion object {
        const val TAG = "HomeTicketFragment"

        /**
         * The id travels in the arguments, so a re-created fragment keeps it; onCreate reads the
         * same key.
         */
        fun newInstance(contentId: String): HomeTicketFragment {
            return HomeTicketFragment().apply {
                arguments = Bundle().apply { putString("key.webtoon.id", contentId) }
            }
        }
    }

    /**
     * A placeholder until onCreate, which replaces it or throws.
     */
    var contentId: String = "invalid id"
        private set

    /**
     * Null between onDestroyView and the next onViewCreated, so a data state arriving then is
     * dropped.
     */
    var ticketAdapter: HomeTicketAdapter? = null
        private set

    /**
     * Read on each access; null when the parent is not a HomeWebtoonViewControlListener, so the
     * history screen then gets a null title and the cancel screen an empty one.
     */
    val homeWebtoonViewControlListener: HomeWebtoonViewControlListener?
        get() = parentFragment as? HomeWebtoonViewControlListener

    override fun getLayoutResId(): Int = com.jalvania.kakaowebtoon.R.layout.home_ticket_fragment

    override fun initViewModel(): HomeTicketViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentId = arguments?.getString("key.webtoon.id") ?: throw WebtoonException("invalid id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = HomeTicketAdapter(this, viewLifecycleOwner.lifecycle)
        ticketAdapter = adapter
        binding?.homeTicketRecyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        bindEvent()
        vm.viewState.observe(viewLifecycleOwner, HomeTicketRenderReference(this)::invoke)
        // Sent on every view creation, so a view rebuilt from the back stack loads the list again.
        vm.sendIntent(HomeTicketIntent.LoadData(contentId))
    }

    override fun onDestroyView() {
        ticketAdapter = null
        super.onDestroyView()
    }

    fun render(state: HomeTicketViewState?) {
        state ?: return
        when (state.uiState) {
            // The list is replaced as a whole with the state's ticket info.
            HomeTicketViewState.UiState.UI_DATA_CHANGED -> ticketAdapter?.submitList(state.ticketInfo)
            // Shown in the child fragment manager, so the popup belongs to this fragment.
            HomeTicketViewState.UiState.UI_NEED_LOGIN -> LoginPopupDialogFragment.show(childFragmentManager)
            HomeTicketViewState.UiState.UI_GO_TICKET_PURCHASE ->
                TicketPurchaseActivity.startActivity(activity, contentId, enterType = EnterType.HOME)
            HomeTicketViewState.UiState.UI_GO_TICKET_HISTORY ->
                HomeTicketHistoryActivity.startActivity(activity, contentId, homeWebtoonViewControlListener?.contentTitle)
            HomeTicketViewState.UiState.UI_TICKET_RECEIVED -> {
                // The title's home, its episode list and this list all refresh from these events.
                EventBus.post(KWEvent.GiftTicketReceiveEvent(contentId))
                EventBus.post(KWEvent.HomeGiftTicketReceived())
            }
            // A failure state without an error message shows nothing.
            HomeTicketViewState.UiState.UI_TICKET_RECEIVE_FAILURE,
            HomeTicketViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                state.errorInfo?.errorMessage?.let { CustomToastView.showAtMiddle(context, it) }
            }
            else -> {}
        }
    }

    /**
     * Each bus event type gets a filtering flow and a handler built with this fragment; all
     * collectors run in the fragment's lifecycleScope.
     */
    private fun bindEvent() {
        val loginResultHandler = LoginResultHandler(null, this)
        LoginResultEventFlow(EventBus.events).onEach { loginResultHandler.handle(it!!) }.launchIn(lifecycleScope)
        val giftTicketReceiveHandler = GiftTicketReceiveHandler(null, this)
        GiftTicketReceiveFilter(EventBus.events).onEach { giftTicketReceiveHandler.handle(it!!) }.launchIn(lifecycleScope)
        val ticketPurchaseResultHandler = TicketPurchaseResultHandler(null, this)
        TicketPurchaseResultEventFlow(EventBus.events).onEach { ticketPurchaseResultHandler.invoke(it) }.launchIn(lifecycleScope)
        val ticketCancelSuccessHandler = TicketCancelSuccessHandler(null, this)
        TicketCancelSuccessFlow(EventBus.events).onEach { ticketCancelSuccessHandler.invoke(it) }.launchIn(lifecycleScope)
        RefreshTicketCountFlow(EventBus.events).onEach { handleRefreshTicketCount(it as KWEvent.RefreshTicketCountEvent) }
            .launchIn(lifecycleScope)
    }

    override fun onTicketHistoryClick(btnText: String) {
        // Login is checked first; render then opens the history screen on UI_GO_TICKET_HISTORY or
        // the login popup on UI_NEED_LOGIN.
        vm.sendIntent(HomeTicketIntent.CheckLoginForTicketHistory(0))
    }

    override fun onTicketGiftClick(btnText: String) {
        // A received gift comes back to render as UI_TICKET_RECEIVED, which posts the refresh
        // events.
        vm.sendIntent(HomeTicketIntent.ReceiveTicket(contentId))
    }

    override fun onGidamooButtonClick(view: HomeTicketViewData.HomeTicketMyInfoViewData) {
        // The dialog shows this row's wait-for-free value and recharge time.
        PopupHelper.showConfirmDialog(this, view.waitForFree, view.rechargedTime)
    }

    override fun onPurchaseButtonClick(isItem: Boolean, ticketCount: Int) {
        // A title no longer on sale sells no tickets.
        if (!isItem) return
        // Login is checked first; render then opens the purchase screen or the login popup.
        vm.sendIntent(HomeTicketIntent.CheckLoginForTicketPurchase)
    }

    override fun onRefundButtonClick() {
        // The refund notice is a bottom sheet; its result comes back through RefundResultReceiver,
        // whose Handler on the main looper runs the result on the main thread.
        FragmentUtils.showDialogFragment(
            CommonBottomSheetCenterDialogFragment.newInstance(
                resources.getString(R.string.contenthome_stop_sell_refund_popup),
                null,
                true,
                true,
                null,
                null,
                RefundResultReceiver(this, Handler(Looper.getMainLooper()))
            ),
            this,
            CommonBottomSheetCenterDialogFragment::class.java.simpleName
        )
    }

    override fun onTicketCancelClick(position: Int) {
        // The row position is passed on as is, with an empty title when the parent gives none.
        HomeTicketCancelActivity.startActivity(
            activity, position, homeWebtoonViewControlListener?.contentTitle ?: "", contentId
        )
    }
}
