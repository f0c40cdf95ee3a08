/*
 * Shows the ticket history for one content as a list: the view model's items come first, followed
 * by a HistoryAdapter row that asks for more pages. The content id and title come from arguments
 * in onCreate, and every load and log uses them. onViewCreated builds the RecyclerView and
 * observes viewState, which render then applies. The first request is sent from
 * onViewStateRestored, more pages come from the moreLoading callback, and reloads come from RxBus
 * purchase-success and cancel-success events. render writes isDataLoaded, isLast and cursor, and
 * the load paths read them.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.historyadd

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeTicketHistoryAddFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseActivity
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketCancelActivity
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketCancelClickHolder
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryHeaderClickHolder
import com.obnevik.kakaowebtoon.app.menu.HistoryAdapter
import com.obnevik.kakaowebtoon.app.menu.MoreLoadingImpl
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.TicketPurchaseResultEventType
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddContentViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddHeaderViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd.HomeTicketHistoryAddViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketHistoryAddIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketHistoryAddViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketHistoryAddViewState
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.addTo
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeTicketHistoryAddFragment : BaseViewModelFragment
<HomeTicketHistoryAddViewData, HomeTicketHistoryAddViewModel, HomeTicketHistoryAddFragmentBinding>() {

    companion object {
        const val TAG = "HomeTicketHistoryAddFragment"

        /**
         * This bundle key holds isDataLoaded, and onSaveInstanceState writes it only once the
         * history adapter exists.
         */
        const val SAVED_STATE_DATA_LOADED = "save.state.data.loaded"
        
        /**
         * Keys must match the ones onCreate reads, which throws WebtoonException if either string
         * is missing from the arguments.
         */
        fun newInstance(
            contentId: String,
            webtoonTitle: String
        ): HomeTicketHistoryAddFragment {
            val fragment = HomeTicketHistoryAddFragment()
            val bundle = Bundle().apply {
                putString("key.content.id", contentId)
                putString("key.content.title", webtoonTitle)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    // Created once in initRecyclerView and held on the fragment, so it survives view recreation; a
    // non-null value also marks that the view was set up before saving or restoring state.
    private var homeTicketHistoryAddAdapter: HomeTicketHistoryAddAdapter? = null

    // Becomes true on every UI_DATA_CHANGED render and picks which LoadData variant
    // onViewStateRestored sends.
    private var isDataLoaded = false

    override val section: String = "content_home"
    override val page: String = "content_ticketpurchase_history"
    override val actionName = "ticketpurchase_history"

    // These placeholders are replaced in onCreate; they remain only when the fragment has no
    // arguments bundle at all.
    private var contentId = "invalid id"
    private var contentTitle: String = "invalid title"

    private val headerClickHolder = object : HomeTicketHistoryHeaderClickHolder() {
        override fun onWaitClick(data: HomeTicketHistoryAddHeaderViewData) {
            // A tap that UiUtils.checkDoubleClick() reports as repeated is dropped before any
            // logging or dialog.
            if (UiUtils.checkDoubleClick())
                return

            UserEventLog.event(
                section,
                page,
                "gidamu_info",
                UserEventMeta(
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null,
                    contentId
                )
            )

            // The dialog opens only when waitForFree is non-null. Its first line picks the day
            // plural first, then hour, then minute, passing waitForFreeDuration as both the
            // quantity and the format argument, e.g. waitForHour with 3 yields the hour plural for
            // 3.
            data.waitForFree?.let {
                FragmentUtils.showDialogFragment(
                    CommonBottomSheetDialogFragment.newInstance(
                        it,
                        arrayListOf(
                            resources.getQuantityString(
                                if (data.waitForDay) R.plurals.contenthome_tickethistory_popup_detail_day_1
                                else if (data.waitForHour) R.plurals.contenthome_tickethistory_popup_detail_hour_1
                                else R.plurals.contenthome_tickethistory_popup_detail_minute_1,
                                data.waitForFreeDuration,
                                data.waitForFreeDuration
                            ),
                            resources.getString(
                                R.string.contenthome_tickethistory_popup_detail_2,
                                data.excludeEpisodeCount
                            ),
                            resources.getString(R.string.contenthome_tickethistory_popup_detail_3)
                        ),
                        CommonBottomSheetDialogFragment.ButtonType.Vertical,
                        false,
                        true,
                        okText = resources.getString(R.string.common_ok)
                    ), this@HomeTicketHistoryAddFragment, "CommonBottomSheetDialogFragment"
                )
            }
        }

        override fun onPurchaseClick() {
            if (UiUtils.checkDoubleClick())
                return

            UserEventLog.event(
                section,
                page,
                "ticket_purchase",
                UserEventMeta(
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null,
                    contentId
                )
            )

            // A successful purchase refreshes this list only through the TicketPurchaseResultEvent
            // handled in bindEvent.
            TicketPurchaseActivity
                .startActivity(
                    activity,
                    contentId
                )
        }
    }

    private val ticketCancelClickHolder = object : HomeTicketCancelClickHolder() {
        // The purchase id comes from the clicked row, while the title and id come from this
        // fragment's arguments; a TicketCancelSuccessEvent in bindEvent reloads the list.
        override fun onCancelClick(purchaseId: Int) {
            if (UiUtils.checkDoubleClick())
                return

            UserEventLog.event(
                section,
                page,
                "ticket_cancel",
                UserEventMeta(
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null,
                    contentId
                )
            )

            HomeTicketCancelActivity.startActivity(activity, purchaseId, contentTitle, contentId)
        }
    }

    // render sets isLast when a data list is null or empty, and takes cursor from the last row
    // when that row is a content item.
    private var isLast = false
    private var cursor: String? = null

    private var mHistoryAdapter: HistoryAdapter? = null
    private val moreLoadingImpl = object : MoreLoadingImpl() {
        // Requests the next page with the second flag set and the current cursor; nothing is sent
        // after isLast has become true.
        override fun moreLoading() {
            if (!isLast)
                vm.sendIntent(
                    HomeTicketHistoryAddIntent.LoadData(
                        false,
                        true,
                        contentId,
                        cursor
                    )
                )
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.home_ticket_history_add_fragment
    }

    override fun initViewModel(): HomeTicketHistoryAddViewModel {
        return getViewModel()
    }

    // When the page is not visible, the tracked event is not sent and only marked ready;
    // pageViewEvent later calls checkTrackEventReady.
    override fun pageTrackEvent() {
        if (isVisibleToUser) {
            UserEventLog.trackExtra(
                section, page, actionName,
                UserEventMeta(
                    contentId = contentId
                )
            )
        } else {
            setTrackEventReady(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing id or title throws instead of leaving a placeholder, so a bad argument bundle
        // fails at creation.
        arguments?.apply {
            this.getString("key.content.id")?.let {
                contentId = it
            } ?: kotlin.run {
                throw WebtoonException("invalid id")
            }

            this.getString("key.content.title")?.let {
                contentTitle = it
            } ?: kotlin.run {
                throw WebtoonException("invalid Title")
            }

        }
    }

    // The adapters are built only once, but each new view gets a new layout manager, padding, item
    // decoration and ConcatAdapter, because the RecyclerView itself is new.
    private fun initRecyclerView() {
        binding?.let { binding ->
            binding.ticketHistoryAddRecyclerView.let { ticketHistoryAddRecyclerView ->

                if (homeTicketHistoryAddAdapter == null) {
                    homeTicketHistoryAddAdapter =
                        HomeTicketHistoryAddAdapter(headerClickHolder, ticketCancelClickHolder)
                }

                if (mHistoryAdapter == null) {
                    mHistoryAdapter = HistoryAdapter(moreLoadingImpl)
                }

                ticketHistoryAddRecyclerView.layoutManager = LinearLayoutManager(activity)
                ticketHistoryAddRecyclerView.setMaxWidthPadding()
                ticketHistoryAddRecyclerView.addItemDecoration(HomeTicketHistoryAddItemDecoration())
                ticketHistoryAddRecyclerView.adapter =
                    ConcatAdapter(homeTicketHistoryAddAdapter, mHistoryAdapter)
            }
        }
    }

    // The RecyclerView is set up before observing, so render finds its adapters even if a state is
    // delivered at once.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()

        binding?.vm = vm
        // Observing with viewLifecycleOwner ties delivery to the current view, so a destroyed
        // binding is not rendered into.
        vm.viewState.observe(viewLifecycleOwner, Observer(::render))

        // Both RxBus subscriptions are added to mDisposable, which owns their disposal.
        bindEvent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The flag is saved only when the adapter exists, so a fragment whose view was never built
        // saves nothing.
        homeTicketHistoryAddAdapter?.let {
            outState.putBoolean(SAVED_STATE_DATA_LOADED, isDataLoaded)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // With saved state, the flag is restored when the adapter exists; when it does not, the
        // method returns without sending any load.
        savedInstanceState?.let {
            homeTicketHistoryAddAdapter?.let {
                isDataLoaded = savedInstanceState.getBoolean(SAVED_STATE_DATA_LOADED)
            } ?: return
        }

        // Only a fresh start (no saved state and nothing loaded yet) sends LoadData(true, false).
        // A restore, or a view recreated after a load, sends LoadData(false, false), e.g.
        // returning from the back stack with isDataLoaded true.
        if (savedInstanceState == null && !isDataLoaded) {
            vm.sendIntent(
                HomeTicketHistoryAddIntent.LoadData(
                    true,
                    false,
                    contentId
                )
            )
        } else {
            vm.sendIntent(
                HomeTicketHistoryAddIntent.LoadData(
                    false,
                    false,
                    contentId
                )
            )
        }
    }

    override fun pageViewEvent() {
        UserEventLog.pageView(
            section,
            page,
            actionName,
            UserEventMeta(
                contentId = contentId
            )
        )
        // Lets a track event that pageTrackEvent deferred as ready go out now.
        checkTrackEventReady()
    }

    fun render(viewState: HomeTicketHistoryAddViewState?) {
        // A null state from LiveData is ignored.
        viewState ?: return

        when (viewState.uiState) {

            HomeTicketHistoryAddViewState.UiState.UI_DATA_CHANGED -> {
                val data = viewState.data
                binding?.ticketHistoryAddRecyclerView?.let { ticketHistoryAddRecyclerView ->
                    homeTicketHistoryAddAdapter?.let {
                        // The ConcatAdapter is reattached if the RecyclerView lost its adapter, so
                        // the submitted list has somewhere to show.
                        if (ticketHistoryAddRecyclerView.adapter == null)
                            ticketHistoryAddRecyclerView.adapter =
                                ConcatAdapter(it, mHistoryAdapter)

                        it.submitList(data)

                        // HistoryAdapter gets a single item only when it has none, so repeated
                        // renders never add a second trailing row.
                        mHistoryAdapter?.run {
                            if (this.itemCount == 0) {
                                this.setData(arrayListOf(1))
                            }
                        }
                    }
                }

                // Example: for [header, content with cursor "c2"], cursor becomes "c2". If the
                // last row is a header, cursor stays as it was, and an empty page sets isLast.
                if (data.isNullOrEmpty()) {
                    isLast = true
                } else {
                    if (data[data.lastIndex] is HomeTicketHistoryAddContentViewData) {
                        cursor = (data[data.lastIndex] as HomeTicketHistoryAddContentViewData).cursor
                    }
                }

                isDataLoaded = true

                pageTrackEvent()
            }

            HomeTicketHistoryAddViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                // Failures are only logged and recorded to Crashlytics, and only when errorInfo is
                // non-null; the list keeps showing its previous data.
                viewState.errorInfo?.let {
                    val message =
                        "UiDataLoadFailureException : HomeTicketHistoryAddFragment : errorCode=${it.errorCode} / errorMessage=${it.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(message)

                    FirebaseCrashlytics.getInstance()
                        .recordException(UiDataLoadFailureException(message))
                }
            }
            else -> {
            }
        }
    }

    private fun bindEvent() {
        // Only TICKET_PURCHASE_SUCCESS triggers the full reload; other purchase result types are
        // ignored.
        RxBus.receive(RxEvent.TicketPurchaseResultEvent::class.java) {
            if (it.ticketPurchaseResultEvent == TicketPurchaseResultEventType.TICKET_PURCHASE_SUCCESS) {
                vm.sendIntent(
                    HomeTicketHistoryAddIntent.LoadData(
                        true,
                        false,
                        contentId
                    )
                )
            }
        }.addTo(mDisposable)

        // Any cancel success reloads with the same flags that a fresh start uses.
        RxBus.receive(RxEvent.TicketCancelSuccessEvent::class.java) {
            vm.sendIntent(
                HomeTicketHistoryAddIntent.LoadData(
                    true,
                    false,
                    contentId
                )
            )
        }.addTo(mDisposable)
    }
}
