/*
 * Shows a paged cash purchase history in one RecyclerView that stacks a header/content adapter
 * above a load-more adapter, all driven by intents sent to the view model. onViewStateRestored
 * picks LoadData(true) or LoadData(false) from the saved flag, and render then refreshes the
 * adapters, records whether the final page has arrived and checks pending purchases. The billing
 * singleton is bound to this activity and callback in onCreate and again before each pending
 * check. Its results turn into PurchaseComplete or PendingRequest intents. Cash purchase and login
 * events from the event bus both start a LoadData(true) reload.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.add

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashHistoryAddFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.menu.HistoryAdapter
import com.obnevik.kakaowebtoon.app.menu.MoreLoadingImpl
import com.obnevik.kakaowebtoon.app.menu.cashadd.CashAddActivity
import com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryAddContentClickHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.CashHistoryHeldCashClickHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.DetailTextClickHolder
import com.obnevik.kakaowebtoon.app.menu.cashhistory.receipt.CashReceiptActivity
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.billing.BillingCallBackResult
import com.obnevik.kakaowebtoon.framework.billing.InAppPurchaseCallback
import com.obnevik.kakaowebtoon.framework.billing.InAppPurchaseInterface
import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddContentViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CashHistoryAddFragment : BaseFlowViewModelFragment<CashHistoryAddViewData, CashHistoryAddViewModel, CashHistoryAddFragmentBinding>() {
    companion object {
        const val TAG = "CashHistoryAddFragment"

        fun newInstance(): CashHistoryAddFragment =
            CashHistoryAddFragment().apply {
                arguments = Bundle()
            }
    }

    /**
     * Analytics labels passed to every UserEventLog.event call in this fragment.
     */
    override val section: String = "cashpurchase"
    override val page: String = "cashpurchase_history"
    override val actionName: String = "cashpurchase_history"


    /**
     * These adapters are created only when null, so one fragment instance reuses them when its
     * view is recreated.
     */
    private var historyAdapter: HistoryAdapter? = null
    private var cashHistoryAddAdapter: CashHistoryAddAdapter? = null

    /**
     * isDataLoaded becomes true after the first UI_DATA_CHANGED render and survives recreation
     * through the saved Bundle. isLast is copied from the last content item and stops further
     * load-more requests.
     */
    private var isDataLoaded: Boolean = false
    private var isLast: Boolean = false

    private val inAppPurchaseCallback = object :
        InAppPurchaseCallback {
        override fun inAppPurchaseResult(
            result: BillingCallBackResult,
            data: RequestData?,
            message: String?
        ) {
            // Both CONSUME_SUCCESS and COMPLETE_RETRY count as a finished purchase.
            // NEED_NEW_REQUEST sends an intent only when data and its productId are non-null, and
            // every other result is ignored.
            when (result) {
                BillingCallBackResult.CONSUME_SUCCESS,
                BillingCallBackResult.COMPLETE_RETRY -> {
                    vm.sendIntent(CashHistoryAddIntent.PurchaseComplete(data))
                }
                BillingCallBackResult.NEED_NEW_REQUEST -> {
                    data?.productId?.let { productId ->
                        vm.sendIntent(CashHistoryAddIntent.PendingRequest(productId))
                    }
                }
                else -> {

                }
            }
        }
    }

    private val historyAddHeldCashClickHolder =
        object : CashHistoryHeldCashClickHolder {
            override fun onAddClick(view: View) {
                UserEventLog.event(
                    section = section,
                    page = page,
                    actionName = "cash_purchase_icon"
                )
                // The context check keeps the activity from starting once the fragment is
                // detached. The lambda value is unused and activity is passed instead.
                context?.let {
                    CashAddActivity.startActivity(activity)
                }
            }

            override fun onCashReceiptClick(view: View) {
                UserEventLog.event(
                    section = section,
                    page = page,
                    actionName = "cash_receipt"
                )
                context?.let {
                    CashReceiptActivity.startActivity(activity, null, false)
                }
            }

            override fun onDaumWebtoonCashClick() {
            }

            override fun onDescriptionButtonClick() {
                // The toggle is sent through the view model, and its result comes back as
                // UI_DATA_TOGGLE_DESCRIPTION in render.
                vm.sendIntent(CashHistoryAddIntent.ToggleDescriptionState)
            }
        }

    private val historyAddContentClickHolder =
        object : CashHistoryAddContentClickHolder {
            override fun onCashReceiptClick(data: CashHistoryAddContentViewData) {
                context?.let {
                    // Opens the receipt screen for the single credit this row shows.
                    CashReceiptActivity.startActivity(activity, null, false, creditId = data.creditId)
                }
            }

            override fun onPaymentHistoryClick(data: CashHistoryAddContentViewData) {
                UserEventLog.event(
                    section = section,
                    page = page,
                    actionName = "cash_receipt"
                )
                context?.let {
                    // The payment history page is a web URL built from the context and this row's
                    // creditId.
                    WebBrowserActivity.startActivity(activity, KWUrl.urlCashReceipt(it, id = data.creditId), null, true)
                }
            }
        }

    private val detailTextClickHolder =
        object : DetailTextClickHolder() {
            override fun onClick() {
                CashAddActivity.startActivity(activity, true)
            }
        }

    private val moreLoadingImpl =
        object : MoreLoadingImpl() {
            override fun moreLoading() {
                // Once the last content item has reported isLast, load-more calls are dropped.
                // Later pages use LoadData(false, true).
                if (!isLast) {
                    vm.sendIntent(CashHistoryAddIntent.LoadData(false, true))
                }
            }
        }

    override fun initViewModel(): CashHistoryAddViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers the activity and callback before any purchase result can arrive. checkPending
        // repeats the same binding.
        InAppPurchaseInterface.getInstance(activity).apply {
            setActivity(this@CashHistoryAddFragment.activity)
            setInAppPurchaseCallback(this@CashHistoryAddFragment.inAppPurchaseCallback)
        }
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

        // When restoring, a null adapter ends the method with no load intent at all. This happens
        // when initRecyclerView returned early because binding was null.
        if (savedInstanceState != null) {
            cashHistoryAddAdapter ?: return
            isDataLoaded = savedInstanceState.getBoolean("save.state.data.loaded")
        }

        // Example: a first launch (null state, flag false) sends LoadData(true). A restore with a
        // saved true flag sends LoadData(false). A view rebuilt from the back stack with null
        // state and the flag already true also sends LoadData(false).
        vm.sendIntent(
            if (savedInstanceState == null && !isDataLoaded) {
            CashHistoryAddIntent.LoadData(true)
        } else {
            CashHistoryAddIntent.LoadData(false)
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The flag is written only when the adapter exists, matching the read guard in
        // onViewStateRestored.
        cashHistoryAddAdapter ?: return

        outState.putBoolean("save.state.data.loaded", isDataLoaded)
    }

    override fun onDestroy() {
        // Releases the billing singleton for this activity before the base teardown runs.
        InAppPurchaseInterface.getInstance().onDestroy(activity)

        super.onDestroy()
    }

    override fun getLayoutResId(): Int = R.layout.cash_history_add_fragment

    private fun initRecyclerView() {
        val binding = this.binding ?: return

        binding.run {
            if (cashHistoryAddAdapter == null) {
                cashHistoryAddAdapter = CashHistoryAddAdapter(
                    historyAddHeldCashClickHolder,
                    historyAddContentClickHolder,
                    detailTextClickHolder
                ).apply {
                    // PREVENT_WHEN_EMPTY delays restoring the scroll position until the adapter
                    // holds items.
                    stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                }
            }

            if (historyAdapter == null) {
                historyAdapter = HistoryAdapter(moreLoadingImpl)
            }

            historyAddRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@CashHistoryAddFragment.activity)
                setMaxWidthPadding(11.dpToPx())
                // Header and content rows come first, then the load-more row. The non-null
                // assertions hold because both fields were just assigned above.
                adapter = ConcatAdapter(cashHistoryAddAdapter!!, historyAdapter!!)
                addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
        }
    }

    /**
     * Rebinds the activity and callback on the billing singleton before asking for pending
     * purchases, so results of that check reach inAppPurchaseCallback.
     */
    private fun checkPending() {
        InAppPurchaseInterface.getInstance(activity).apply {
            setActivity(this@CashHistoryAddFragment.activity)
            setInAppPurchaseCallback(this@CashHistoryAddFragment.inAppPurchaseCallback)
        }

        vm.sendIntent(CashHistoryAddIntent.CheckPending())
    }

    internal fun render(viewState: CashHistoryAddViewState?) {
        // A null state is ignored.
        viewState ?: return
        Logger.debug("render : $viewState")
        when (viewState.uiState) {
            CashHistoryAddViewState.UiState.UI_DATA_CHANGED -> {
                val binding = this.binding ?: return
                val historyAddRecyclerView = binding.historyAddRecyclerView
                val cashHistoryAddAdapter = this.cashHistoryAddAdapter

                if (cashHistoryAddAdapter != null) {
                    // Reattaches the combined adapter if the RecyclerView currently has none.
                    if (historyAddRecyclerView.adapter == null) {
                        historyAddRecyclerView.adapter = ConcatAdapter(cashHistoryAddAdapter, this.historyAdapter!!)
                    }
                    cashHistoryAddAdapter.submitList(viewState.data)

                    // The load-more adapter gets a single placeholder item only while empty, so
                    // repeated renders never add a second load-more row.
                    historyAdapter?.run {
                        if (itemCount == 0) {
                            this.setData(arrayListOf(1))
                        }
                    }
                }
                // isLast is read only from the final element, and only when that element is a
                // content item. If the list is empty or ends with another type, the previous value
                // stays. Example: a list of held cash, then content with isLast false, then
                // content with isLast true, sets isLast to true and stops moreLoading.
                viewState.data?.takeIf { it.isNotEmpty() }
                    ?.run { get(lastIndex) }
                    ?.takeIf { it is CashHistoryAddContentViewData }
                    ?.run {
                        val contentViewData = (this as CashHistoryAddContentViewData)

                        this@CashHistoryAddFragment.isLast = contentViewData.isLast

                    }

                // Each successful data render marks data as loaded, rechecks pending purchases and
                // then sends page tracking.
                isDataLoaded = true

                checkPending()

                pageTrackEvent()
            }
            CashHistoryAddViewState.UiState.UI_DATA_TOGGLE_DESCRIPTION -> {
                // Resubmits the list with the toggled description state, without any other side
                // effects.
                cashHistoryAddAdapter?.run { submitList(viewState.data) }
            }
            CashHistoryAddViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                // Failures produce no UI change and are only logged when errorInfo is non-null.
                // The message reads "UiDataLoadFailureException : CashHistoryAddFragment :
                // errorCode=… / errorMessage=…" and is recorded both as a log line and as a
                // non-fatal exception.
                viewState.errorInfo?.run {
                    val message = StringBuilder("UiDataLoadFailureException")
                        .append(" : ")
                        .append("CashHistoryAddFragment")
                        .append(" : ")
                        .append("errorCode=$errorCode / errorMessage=$errorMessage")
                        .toString()
                    FirebaseCrashlytics.getInstance().log(message)
                    val exception = UiDataLoadFailureException(message)
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
            CashHistoryAddViewState.UiState.UI_NEED_LOGIN -> {
                LoginPopupDialogFragment.show(childFragmentManager)
            }
            else -> {

            }
        }
    }

    /**
     * Both collectors run in the view lifecycle scope, so they are cancelled with the view and
     * started again on each onViewCreated.
     */
    private fun bindEvent() {
        // Only cash purchase events pass through the collector
        flow<Any?> { EventBus.events.collect(CashPurchaseEventCollector(this)) }
            .onEach { vm.sendIntent(CashHistoryAddIntent.LoadData(true)) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A login event reloads with the same LoadData(true) as a cash purchase.
        EventBus
            .events
            .filterIsInstance<KWEvent.Login>()
            .onEach { vm.sendIntent(CashHistoryAddIntent.LoadData(true)) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
