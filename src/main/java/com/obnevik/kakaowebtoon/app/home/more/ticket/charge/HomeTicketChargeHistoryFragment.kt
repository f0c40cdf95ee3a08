/*
 * Shows a title's held tickets and purchase list, and reloads it when tickets change elsewhere.
 * onCreate reads the id and title. onViewCreated builds the adapter, binds the view model into the
 * layout, subscribes to ticket-cancel and purchase-result events on the view's lifecycle scope,
 * observes the state and sends the first load. isRxEventLoad marks a reload started by an event
 * and is cleared when its data arrives.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.charge

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvania.kakaowebtoon.databinding.HomeTicketChargeHistoryFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseActivity
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketCancelActivity
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketCancelClickHolder
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryHeaderClickHolder
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryHeaderViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.EnterType
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketChargeHistoryIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketChargeHistoryViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketChargeHistoryViewState
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The charge page of a title's ticket history: held tickets and each purchase, which can be
 * refunded while its tickets are unused.
 */
class HomeTicketChargeHistoryFragment :
    BaseViewModelFragment<HomeTicketChargeHistoryViewData, HomeTicketChargeHistoryViewModel, HomeTicketChargeHistoryFragmentBinding>(),
    HomeTicketHistoryHeaderClickHolder, HomeTicketCancelClickHolder {

    companion object {
        const val TAG = "HomeTicketChargeHistoryFragment"

        fun newInstance(webtoonId: String, webtoonTitle: String?): HomeTicketChargeHistoryFragment {
            return HomeTicketChargeHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString("key.webtoon.id", webtoonId)
                    putString("key.webtoon.title", webtoonTitle)
                }
            }
        }
    }

    var contentId: String = "invalid id"
        private set
    /**
     * Empty when no title was passed; it is only handed on to the cancel screen.
     */
    private var contentTitle: String = ""

    /** Set when an event (purchase, refund) asks for the reload, rather than the page itself. */
    var isRxEventLoad = false

    private var historyAdapter: HomeTicketChargeHistoryAdapter? = null

    override fun getLayoutResId(): Int = com.jalvania.kakaowebtoon.R.layout.home_ticket_charge_history_fragment

    override fun initViewModel(): HomeTicketChargeHistoryViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            contentId = it.getString("key.webtoon.id") ?: throw WebtoonException("invalid id")
            contentTitle = it.getString("key.webtoon.title") ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fragment serves as both the header click holder and the cancel click holder.
        val adapter = HomeTicketChargeHistoryAdapter(this, this)
        historyAdapter = adapter
        binding?.run {
            setVm(this@HomeTicketChargeHistoryFragment.vm)
            ticketHistoryAddRecyclerView.layoutManager = LinearLayoutManager(view.context)
            ticketHistoryAddRecyclerView.adapter = adapter
        }
        // Any ticket-cancel event reloads the list; the event's content is not read. Collection
        // stops with the view, so no reload is sent while there is no view.
        TicketCancelFlow(EventBus.events).onEach { reloadForEvent() }.launchIn(viewLifecycleOwner.lifecycleScope)
        val ticketPurchaseSuccessHandler = TicketPurchaseSuccessHandler(null, this)
        // Purchase result events go to the handler, which is given this fragment.
        TicketPurchaseResultFlow(EventBus.events).onEach { ticketPurchaseSuccessHandler(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        // A state of another type casts to null, and render ignores it.
        vm.viewState.observe(viewLifecycleOwner) { render(it as? HomeTicketChargeHistoryViewState) }
        vm.sendIntent(HomeTicketChargeHistoryIntent.LoadData(true, false, contentId))
    }

    override fun onDestroyView() {
        historyAdapter = null
        super.onDestroyView()
    }

    private fun reloadForEvent() {
        // Set before the load, so the answer is known to come from the event.
        isRxEventLoad = true
        vm.sendIntent(HomeTicketChargeHistoryIntent.LoadData(true, false, contentId))
    }

    fun render(state: HomeTicketChargeHistoryViewState?) {
        state ?: return
        when (state.uiState) {
            HomeTicketChargeHistoryViewState.UiState.UI_DATA_CHANGED,
            HomeTicketChargeHistoryViewState.UiState.UI_DATA_EMPTY -> {
                // Cleared on both data and empty states, so the flag covers a single event reload.
                isRxEventLoad = false
                historyAdapter?.submitList(state.data)
            }
            else -> {}
        }
    }

    override fun onWaitClick(itemData: HomeTicketChargeHistoryHeaderViewData) {
        // The dialog gets the header's wait-for-free value and recharge time.
        PopupHelper.showConfirmDialog(this, itemData.waitForFree, itemData.rechargedTime)
    }

    override fun onPurchaseClick() {
        // The purchase screen opens with EnterType.HOME as its entry point.
        TicketPurchaseActivity.startActivity(activity, contentId, enterType = EnterType.HOME)
    }

    override fun onCancelClick(cancelType: Int) {
        // The refund screen gets the cancel type, the title and the title id.
        HomeTicketCancelActivity.startActivity(activity, cancelType, contentTitle, contentId)
    }
}
