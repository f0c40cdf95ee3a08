/*
 * Shows the list of used cash, with a held-cash header and history rows followed by a loading
 * footer, in one RecyclerView backed by a ConcatAdapter. The view model receives intents and
 * answers through viewState. onViewCreated builds the list, observes viewState into render and
 * subscribes to purchase events, and onViewStateRestored then sends the first load intent. render
 * submits rows and reads the header's isLast flag, which decides whether scrolling to the footer
 * asks for another page. isDataLoaded and isLast are saved and restored only while the list
 * adapter exists.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.used

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryUsedFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.menu.HistoryAdapter
import com.obnevik.kakaowebtoon.app.menu.MoreLoadingImpl
import com.obnevik.kakaowebtoon.app.menu.cashadd.CashAddActivity
import com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryHeldCashClickHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.DetailTextClickHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.receipt.CashReceiptActivity
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedHeldCashViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryUsedIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryUsedViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryUsedViewState
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CashHistoryUsedFragment : BaseFlowViewModelFragment<CashHistoryUsedViewData, CashHistoryUsedViewModel, CashHistoryUsedFragmentBinding>() {
    companion object {
        const val TAG = "CashHistoryUsedFragment"
        /**
         * Bundle key for isLast; the loaded flag is stored under an inline literal key instead.
         */
        const val SAVED_STATE_DATA_LAST = "save.state.data.last"

        fun newInstance(): CashHistoryUsedFragment {
            val fragment = CashHistoryUsedFragment()
            // The arguments bundle is empty; the fragment reads nothing from it.
            fragment.arguments = Bundle()

            return fragment
        }
    }

    override val section: String
        get() = "cashpurchase"

    override val page: String
        get() = "cashpurchase_history_used"

    override val actionName: String
        get() = "cashpurchase_history_used"

    /**
     * Set true on the first UI_DATA_CHANGED; it chooses between LoadData(true) and LoadData(false)
     * when view state is restored.
     */
    private var isDataLoaded = false

    /**
     * Copied from the header item in render; while true, moreLoading sends nothing.
     */
    private var isLast = false

    /**
     * Fragment fields outlive the view, so initRecyclerView reuses existing adapters after the
     * view is recreated and builds new ones only when these are null.
     */
    private var cashHistoryUsedAdapter: CashHistoryUsedAdapter? = null

    private var historyAdapter: HistoryAdapter? = null

    private val historyHeldCashClickHolder = object : CashHistoryHeldCashClickHolder {
        override fun onCashReceiptClick(view: View) {
            // The receipt screen opens only while the fragment still has a context.
            context?.let { CashReceiptActivity.startActivity(activity, null, false) }
        }

        override fun onDescriptionButtonClick() {
            // The toggle goes through the view model, which answers with
            // UI_DATA_TOGGLE_DESCRIPTION.
            vm.sendIntent(CashHistoryUsedIntent.ToggleDescriptionState)
        }

        override fun onAddClick(view: View) {
            context?.let { CashAddActivity.startActivity(activity) }
        }

        override fun onDaumWebtoonCashClick() {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(KWUrl.getUrlDaumWebtoonCashHistory()))
            startActivity(intent)
        }
    }

    private val detailTextClickHolder = object : DetailTextClickHolder() {
        override fun onClick() {
            CashAddActivity.startActivity(activity, true)
        }
    }

    /**
     * Given to HistoryAdapter as its paging callback.
     */
    private val moreLoadingImpl = object : MoreLoadingImpl() {
        override fun moreLoading() {
            if (isLast.not()) {
                // Once the header reports the last page, further calls send no request.
                vm.sendIntent(CashHistoryUsedIntent.LoadData(false, true))
            }
        }
    }

    override fun getLayoutResId(): Int =
        R.layout.cash_history_used_fragment

    override fun initViewModel(): CashHistoryUsedViewModel =
        getViewModel()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The flags are skipped when no adapter was built, the same condition that restoration
        // checks.
        if (cashHistoryUsedAdapter == null) {
            return
        }
        outState.putBoolean("save.state.data.loaded", isDataLoaded)
        outState.putBoolean(SAVED_STATE_DATA_LAST, isLast)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()

        binding?.vm = vm

        vm.viewState.observe(viewLifecycleOwner, ::render)

        bindEvent()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { state ->
            if (cashHistoryUsedAdapter == null) {
                // This return leaves onViewStateRestored entirely, so no load intent is sent in
                // this case.
                return
            }
            isDataLoaded = state.getBoolean("save.state.data.loaded")
            isLast = state.getBoolean(SAVED_STATE_DATA_LAST)
        }

        // A fresh start with no saved bundle and no data gives LoadData(true); a restore after
        // rotation, with a bundle, gives LoadData(false).
        val intent = if (savedInstanceState == null && !isDataLoaded) {
            CashHistoryUsedIntent.LoadData(true)
        } else {
            CashHistoryUsedIntent.LoadData(false)
        }
        vm.sendIntent(intent)
    }

    private fun initRecyclerView() {
        // Without a binding, no adapters or layout manager are set up.
        val binding = binding ?: return
        with(binding.historyUsedRecyclerView) {
            if (cashHistoryUsedAdapter == null) {
                cashHistoryUsedAdapter = CashHistoryUsedAdapter(historyHeldCashClickHolder, detailTextClickHolder).also {
                    // PREVENT_WHEN_EMPTY holds back a restored scroll position until this adapter
                    // has items, so it isn't spent on an empty list.
                    it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                }
            }

            if (historyAdapter == null) {
                historyAdapter = HistoryAdapter(moreLoadingImpl)
            }

            // A new layout manager is made every time the view is created, because the old one
            // belonged to the destroyed view.
            layoutManager = LinearLayoutManager(activity)
            // The padding passed in is 11 dp converted to pixels.
            setMaxWidthPadding(11.dpToPx())
            adapter = ConcatAdapter(cashHistoryUsedAdapter, historyAdapter)

            addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
    }

    private fun render(viewState: CashHistoryUsedViewState?) {
        viewState ?: return
        when (viewState.uiState) {
            CashHistoryUsedViewState.UiState.UI_DATA_CHANGED -> {
                val binding = binding ?: return
                with(binding.historyUsedRecyclerView) {
                    cashHistoryUsedAdapter?.let {
                        if (adapter == null) {
                            // Rebuilds the concatenation with the same two adapters if the list
                            // lost its adapter.
                            adapter = ConcatAdapter(cashHistoryUsedAdapter, historyAdapter)
                        }

                        it.submitList(viewState.data)

                        historyAdapter?.let { adapter ->
                            if (adapter.itemCount == 0) {
                                // A one-element list is set only while the footer is empty, so
                                // repeated data changes never add a second footer row.
                                adapter.setData(arrayListOf(1))
                            }
                        }
                    }

                    // The held-cash header item tells whether more history pages remain.
                    if (viewState.data.isNullOrEmpty().not()
                            && viewState.data?.get(0) is CashHistoryUsedHeldCashViewData) {
                        // The cast repeats the type check in the condition just above.
                        val data = viewState.data?.get(0) as CashHistoryUsedHeldCashViewData
                        isLast = data.isLast
                    }

                    // Each data change that reaches here also fires page tracking again, not only
                    // the first one.
                    isDataLoaded = true
                    pageTrackEvent()
                }
            }

            CashHistoryUsedViewState.UiState.UI_DATA_TOGGLE_DESCRIPTION -> {
                // A toggle only resubmits rows; isLast, isDataLoaded and tracking stay as they
                // were.
                cashHistoryUsedAdapter?.submitList(viewState.data)
            }

            CashHistoryUsedViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                viewState.errorInfo?.let { errorInfo ->
                    val errorMessage = "UiDataLoadFailureException : CashHistoryUsedFragment : errorCode=${errorInfo.errorCode} / errorMessage=${errorInfo.errorMessage}"
                    // The failure is logged and recorded as a non-fatal exception, and only when
                    // errorInfo is present; the list itself is left unchanged.
                    FirebaseCrashlytics.getInstance().log(errorMessage)
                    FirebaseCrashlytics.getInstance()
                            .recordException(UiDataLoadFailureException(errorMessage))
                }
            }

            CashHistoryUsedViewState.UiState.UI_NEED_LOGIN -> {
                // The child fragment manager ties the login dialog to this fragment.
                LoginPopupDialogFragment.show(childFragmentManager)
            }

            else -> Unit
        }
    }

    private fun bindEvent() {
        // Reload the history after a cash purchase.
        EventBus.events
                .filterIsInstance<KWEvent.CashPurchase>()
                .onEach {
                    // Sends the same full reload as a first start. The collection runs in the view
                    // lifecycle scope, so it stops when the view is destroyed.
                    vm.sendIntent(CashHistoryUsedIntent.LoadData(true))
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
