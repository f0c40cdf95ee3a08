/*
 * Shows a paged list of used tickets for one content id, which it reads from the fragment
 * arguments. When the view is created, it builds a RecyclerView fed by a ConcatAdapter: the ticket
 * rows come first, followed by a HistoryAdapter. It then observes the view model's state through
 * render. onViewStateRestored sends the first LoadData intent. render submits the rows, updates
 * isLast and isDataLoaded, and logs the page event. moreLoadingImpl, handed to HistoryAdapter,
 * requests further pages until isLast is set. Both flags survive recreation through the saved
 * instance state.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.historyused

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeTicketHistoryUsedFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.menu.HistoryAdapter
import com.obnevik.kakaowebtoon.app.menu.MoreLoadingImpl
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused.HomeTicketHistoryUsedContentViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused.HomeTicketHistoryUsedViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketHistoryUsedIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketHistoryUsedViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketHistoryUsedViewState
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeTicketHistoryUsedFragment : BaseViewModelFragment<HomeTicketHistoryUsedViewData, HomeTicketHistoryUsedViewModel, HomeTicketHistoryUsedFragmentBinding>() {
    private var contentId: String = "invalid id"
    private var historyAdapter: HistoryAdapter? = null
    private var homeTicketHistoryUsedAdapter: HomeTicketHistoryUsedAdapter? = null
    /**
     * Set once render has handled a data change; together with isLast it is written to and read
     * back from the saved state.
     */
    private var isDataLoaded: Boolean = false
    /**
     * Copied from the last loaded row; once true, moreLoadingImpl stops sending page requests.
     */
    private var isLast: Boolean = false

    override val section: String = "content_home"
    override val page: String = "content_ticketuse_history"
    override val actionName: String = "ticketuse_history"

    override fun initViewModel(): HomeTicketHistoryUsedViewModel = getViewModel()

    override val layoutResId: Int
        get() = R.layout.home_ticket_history_used_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // With no arguments at all, contentId keeps its placeholder; with arguments but no id,
            // this throws instead.
            contentId = it.getString("key.webtoon.id") ?: throw WebtoonException("invalid id")
        }
    }

    private val moreLoadingImpl = object : MoreLoadingImpl() {
        override fun moreLoading() {
            if (!isLast) {
                // Asks for the next page with the third flag set to true, unlike the loads in
                // onViewStateRestored, which pass false.
                vm.sendIntent(HomeTicketHistoryUsedIntent.LoadData(false, contentId, true))
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="  --- Recycler View --- ">
    private fun initRecyclerView() {
        binding?.ticketHistoryUsedRecyclerView?.apply {
            // The null checks keep the same adapter instances across view recreation, so each new
            // RecyclerView gets the existing adapters.
            if (null == homeTicketHistoryUsedAdapter) {
                homeTicketHistoryUsedAdapter = HomeTicketHistoryUsedAdapter()
            }
            if (null == historyAdapter) {
                historyAdapter = HistoryAdapter(moreLoadingImpl)
            }

            layoutManager = LinearLayoutManager(activity)

            setMaxWidthPadding()
            addItemDecoration(HomeTicketHistoryUsedItemDecoration())

            // Rows of the used-ticket adapter come first and the history adapter's items follow,
            // so the last absolute position falls on a history item once one exists.
            adapter = ConcatAdapter(homeTicketHistoryUsedAdapter!!, historyAdapter!!)
        }
    }
    // </editor-fold>

    // region override method

    override fun pageTrackEvent() {
        if (isVisibleToUser) {
            UserEventLog.trackExtra(
                section = section,
                page = page,
                action = actionName,
                extraData = UserEventMeta(contentId = contentId)
            )
        } else {
            // When hidden, the event is only marked ready; pageViewEvent later calls
            // checkTrackEventReady after logging the page view.
            setTrackEventReady(ready = true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()

        binding?.vm = vm
        vm.viewState.observe(viewLifecycleOwner, HomeTicketHistoryUsedRenderFunction(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved before initRecyclerView has created the adapter, so a later restore
        // reads false for both flags, the Bundle default.
        if (null == homeTicketHistoryUsedAdapter) return
        outState.apply {
            putBoolean(SAVED_STATE_DATA_LOADED, isDataLoaded)
            putBoolean(SAVED_STATE_DATA_LAST, isLast)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (null != savedInstanceState) {
            // In the usual order onViewCreated has already run initRecyclerView, so the adapter
            // exists; if it does not, this returns before any LoadData is sent.
            if (null == homeTicketHistoryUsedAdapter) return
            savedInstanceState.apply {
                isDataLoaded = getBoolean(SAVED_STATE_DATA_LOADED)
                isLast = getBoolean(SAVED_STATE_DATA_LAST)
            }
        }

        // A fresh start that has not loaded data passes true as the first flag; a restore, or a
        // return with data already loaded, passes false.
        if (savedInstanceState == null && !isDataLoaded) {
            vm.sendIntent(HomeTicketHistoryUsedIntent.LoadData(true, contentId, false))
        } else {
            vm.sendIntent(HomeTicketHistoryUsedIntent.LoadData(false, contentId, false))
        }
    }

    override fun pageViewEvent() {
        UserEventLog.pageView(
            section = section,
            page = page,
            action = actionName,
            extraData = UserEventMeta(contentId = contentId)
        )
        checkTrackEventReady()
    }

    // endregion

    fun render(viewState: HomeTicketHistoryUsedViewState?) {
        if (viewState == null) return

        when (viewState.uiState) {
            HomeTicketHistoryUsedViewState.UiState.UI_DATA_CHANGED -> {
                binding?.let {
                    it.ticketHistoryUsedRecyclerView?.let { rv ->
                        homeTicketHistoryUsedAdapter?.let { adapter ->
                            if (null == rv.adapter)
                                // Reattaches the same composition if the RecyclerView has no
                                // adapter; the !! relies on initRecyclerView having created both
                                // adapters.
                                rv.adapter = ConcatAdapter(homeTicketHistoryUsedAdapter!!, historyAdapter!!)

                            adapter.submitList(viewState.data)

                            // Adds a single item to the history adapter only while it is empty, so
                            // repeated data changes never add a second one.
                            historyAdapter?.let { adapter -> if (adapter.itemCount == 0) adapter.setData(arrayListOf(1)) }
                        }
                    }

                }

                val dataList = viewState.data
                // A null or empty result counts as the end: the empty text is shown and paging
                // stops.
                if (dataList.isNullOrEmpty()) {
                    binding?.emptyTextView?.visibility = View.VISIBLE

                    isLast = true
                } else {
                    // Only the final row decides paging; if it is not a content row, isLast keeps
                    // its previous value.
                    val data = dataList[dataList.lastIndex]
                    if (data is HomeTicketHistoryUsedContentViewData) {
                        isLast = data.isLast
                    }
                }

                isDataLoaded = true

                pageTrackEvent()
            }
            HomeTicketHistoryUsedViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                // Failures are only reported to Crashlytics, with the code and message in both the
                // log line and the recorded exception; the list is left as it was.
                viewState.errorInfo?.let {
                    val message =
                        "UiDataLoadFailureException : $TAG : errorCode=${it.errorCode} / errorMessage=${it.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(message)
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(message))
                }
            }
            else -> {
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc=" Companion object ">
    companion object {
        const val TAG = "HomeTicketHistoryUsedFragment"
        /**
         * The id travels in the arguments so it survives recreation; onCreate reads it back under
         * the same key.
         */
        fun newInstance(contentId: String): HomeTicketHistoryUsedFragment {
            return HomeTicketHistoryUsedFragment().apply {
                val bundle = Bundle()
                bundle.putString("key.webtoon.id", contentId)
                arguments = bundle
            }
        }

        /**
         * Bundle keys shared by onSaveInstanceState and onViewStateRestored.
         */
        const val SAVED_STATE_DATA_LOADED = "save.state.data.loaded"
        const val SAVED_STATE_DATA_LAST = "save.state.data.last"
    }
    // </editor-fold>
}
