/*
 * Runs cash top-up through the store's in-app billing. The view model loads the products and
 * balance, and a tapped product becomes a server purchase request that startBilling hands to the
 * store. The store's answers arrive in inAppPurchaseCallback, which turns a consumed purchase into
 * a completion intent. Every step ends as a CashAddViewState that render turns into list updates,
 * the loading overlay or a result popup. The shared InAppPurchaseInterface is pointed at this
 * fragment's activity and callback in onCreate and again before each billing start, and is shut
 * down in onDestroy.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CashAddFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.billing.BillingCallBackResult
import com.obnevik.kakaowebtoon.framework.billing.InAppPurchaseCallback
import com.obnevik.kakaowebtoon.framework.billing.InAppPurchaseInterface
import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddFirstCashViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddItemViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashCompleteData
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashadd.CashAddIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashadd.CashAddViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashadd.CashAddViewState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.onCompatBackPressed
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The native top-up screen: the server's cash products and balance, and the store purchase of one
 * of them. A purchase runs request (server) -> billing flow (store) -> complete (server).
 */
class CashAddFragment : BaseViewModelFragment<CashAddViewData, CashAddViewModel, CashAddFragmentBinding>() {

    companion object {
        const val TAG = "CashAddFragment"
        private const val KEY_TICKET_PRICE = "KEY_TICKET_PRICE"

        /**
         * ticketPrice is the price of the tickets the user was buying when sent here, or -1; a
         * purchase that covers it ends this screen with the success result.
         */
        fun newInstance(ticketPrice: Long): CashAddFragment =
            CashAddFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_TICKET_PRICE, ticketPrice)
                }
            }
    }

    /**
     * The section and page tag every event this screen logs, including the product tap and the two
     * completion logs.
     */
    override val section: String = "cashpurchase"
    override val page: String = "cashpurchase"
    override val actionName: String = "cashpurchase"

    /**
     * -1 means no ticket purchase is waiting. The value is read from the arguments in onCreate and
     * sent with every completion.
     */
    private var ticketPrice: Long = -1
    /**
     * Survives view re-creation: onViewCreated builds it only once and attaches it to each new
     * recycler view.
     */
    private var cashAddAdapter: CashAddAdapter? = null

    /**
     * Only item rows and first-cash rows carry a product id for the log. Any other row logs a null
     * value, but its purchase intent is still sent.
     */
    private val cashClickHolder = object : CashClickHolder {
        override fun onCashClick(cashAddViewData: CashAddViewData) {
            val productId = when (cashAddViewData) {
                is CashAddItemViewData -> cashAddViewData.iapProductId
                is CashAddFirstCashViewData -> cashAddViewData.iapProductId
                else -> null
            }
            UserEventLog.event(section = section, page = page, actionName = "cash_item", meta = UserEventMeta(value = productId))
            vm.sendIntent(CashAddIntent.PurchaseCash(cashAddViewData))
        }
    }

    /**
     * Results of the store side of a purchase. A consumed purchase (or one found again, not yet
     * completed) is completed on the server; a failed or cancelled one ends the wait.
     */
    private val inAppPurchaseCallback = object : InAppPurchaseCallback {
        override fun inAppPurchaseResult(result: BillingCallBackResult, data: RequestData?, message: String?) {
            Logger.debug("inAppPurchaseResult : $result / $data / $message")
            when (result) {
                // A fresh consume and a retry of an unfinished purchase both end in
                // PurchaseComplete, carrying the store's RequestData, which may be null.
                BillingCallBackResult.CONSUME_SUCCESS,
                BillingCallBackResult.COMPLETE_RETRY -> {
                    vm.sendIntent(CashAddIntent.PurchaseComplete(data, ticketPrice))
                }
                // The store asks for a new server request for this product. If the data has no
                // product id, nothing is sent.
                BillingCallBackResult.NEED_NEW_REQUEST -> {
                    data?.productId?.let { productId ->
                        vm.sendIntent(CashAddIntent.PendingRequest(productId))
                    }
                }
                // The overlay goes up as soon as the store starts consuming, before the server
                // completion has run.
                BillingCallBackResult.CONSUME_START -> showConsumeLoading(true)
                BillingCallBackResult.FAIL -> {
                    showConsumeLoading(false)
                    // With null data, the failure popup shows an amount of 0.0.
                    PopupHelper.purchaseCashFail(childFragmentManager, data?.amount ?: 0.0, InAppPurchaseResultCallback)
                }
                // Cancelled, pending and not-owned purchases only take down the overlay; no popup
                // appears.
                BillingCallBackResult.CANCEL,
                BillingCallBackResult.PENDING,
                BillingCallBackResult.CONSUME_ITEM_NOT_OWNED -> showConsumeLoading(false)
            }
        }
    }

    override fun initViewModel(): CashAddViewModel = getViewModel()

    override fun getLayoutResId(): Int = R.layout.cash_add_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or a missing key both leave -1.
        ticketPrice = arguments?.getLong(KEY_TICKET_PRICE, -1) ?: -1

        // Rebinds the shared billing instance to this fragment's activity and callback, so results
        // of this screen's purchases reach inAppPurchaseCallback.
        InAppPurchaseInterface.getInstance(activity).apply {
            setActivity(this@CashAddFragment.activity)
            setInAppPurchaseCallback(this@CashAddFragment.inAppPurchaseCallback)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            closeImageButton.setOnClickListener { onCompatBackPressed() }
            loginBtnTextView.setOnClickListener { LoginPopupDialogFragment.show(childFragmentManager) }

            // Created once per fragment. A restored view reuses the same adapter and its list.
            if (cashAddAdapter == null) {
                cashAddAdapter = CashAddAdapter(cashClickHolder)
            }
            CashAddRecyclerView.layoutManager = LinearLayoutManager(context)
            CashAddRecyclerView.adapter = cashAddAdapter
        }

        // StateRenderFunction receives the fragment and each state cast to CashAddViewState.
        vm.viewState.observe(viewLifecycleOwner, Observer { StateRenderFunction(this)(it as CashAddViewState) })

        bindEvent()

        // The billing mode is updated only on a fresh start. After a restore, only the list is
        // reloaded, with LoadData(false).
        if (savedInstanceState == null) {
            vm.sendIntent(CashAddIntent.BillingModeUpdate(requireContext().packageName))
        }
        vm.sendIntent(CashAddIntent.LoadData(savedInstanceState == null))
    }

    override fun onDestroy() {
        // Shuts down billing for this fragment's activity before the base teardown runs.
        InAppPurchaseInterface.getInstance().onDestroy(activity)
        super.onDestroy()
    }

    private fun bindEvent() {
        // A login or logout reloads the list.
        val loginEventHandler = CashAddLoginEventHandler(null, this)
        // Both collectors use the view's lifecycle scope, so they stop with the view and are bound
        // again in the next onViewCreated.
        RxBusLoginEventFlow(EventBus.events)
            .onEach { loginEventHandler.handle(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The store could not be reached: the purchase ends here.
        RxBusIapErrorFlow(EventBus.events)
            .onEach {
                showConsumeLoading(false)
                // Items are cast to KWEvent.IAPError, so this flow must carry only that event
                // type.
                CustomToastView.showAtBottom(context, (it as KWEvent.IAPError).message)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Reloads as a fresh start does, with LoadData(true). It is public so callers outside the
     * fragment can trigger it.
     */
    fun refresh() {
        vm.sendIntent(CashAddIntent.LoadData(true))
    }

    private fun showConsumeLoading(show: Boolean) {
        binding?.consumeLoadingLayout?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The pending request of the server, handed to the store.
     */
    private fun startBilling(viewState: CashAddViewState) {
        // With no request in the state, the store flow does not start and the overlay stays as it
        // was.
        val request = viewState.cashRequestData ?: return
        showConsumeLoading(true)
        // Rebound here as well as in onCreate, so the instance points at this fragment's current
        // activity and callback at the moment billing starts.
        InAppPurchaseInterface.getInstance(activity).apply {
            setActivity(this@CashAddFragment.activity)
            setInAppPurchaseCallback(this@CashAddFragment.inAppPurchaseCallback)
        }.billingStart(
            RequestData(
                id = request.id,
                productId = request.productId,
                price = request.price,
                quantity = request.quantity,
                siteCode = request.siteCode,
                userId = request.userId,
                paymentId = request.paymentId,
                amount = request.amount
            )
        )
    }

    /**
     * Both helpers log the state's name as the type, the given amount as the value and the payment
     * id as the label. This one logs an impression; the next logs the OK tap.
     */
    fun purchaseCashCompleteShowActionBI(viewState: CashAddViewState, completeData: CashCompleteData) {
        UserEventLog.viewImp(
            section = section,
            page = page,
            meta = UserEventMeta(type = viewState.uiState?.name, value = completeData.giveAmount, label = completeData.paymentId)
        )
    }

    fun purchaseCashCompleteOkActionBI(viewState: CashAddViewState, completeData: CashCompleteData) {
        UserEventLog.event(
            section = section,
            page = page,
            actionName = "cash_purchase_complete_ok",
            meta = UserEventMeta(type = viewState.uiState?.name, value = completeData.giveAmount, label = completeData.paymentId)
        )
    }

    /**
     * A missing binding skips the whole state. Every failure branch takes down the overlay before
     * showing its popup or toast.
     */
    fun render(viewState: CashAddViewState) {
        Logger.debug("render : $viewState")
        val binding = binding ?: return
        when (viewState.uiState) {
            CashAddViewState.UiState.UI_DATA_CHANGED -> {
                binding.loginGroup.visibility = View.GONE
                cashAddAdapter?.submitList(viewState.data)
                // Purchases left unfinished (paid, not completed) are retried once the list is in.
                vm.sendIntent(CashAddIntent.CheckPending())
                // Page tracking runs on every list change.
                pageTrackEvent()
            }
            CashAddViewState.UiState.UI_NEED_LOGIN -> {
                // The list is cleared so no product can be tapped while the login prompt is
                // showing.
                cashAddAdapter?.submitList(emptyList())
                binding.loginGroup.visibility = View.VISIBLE
            }
            // A new purchase and a pending one found again both start the store flow from the
            // state's cashRequestData.
            CashAddViewState.UiState.UI_DATA_PURCHASE_START,
            CashAddViewState.UiState.UI_CHECK_PENDING -> startBilling(viewState)
            CashAddViewState.UiState.UI_DATA_PURCHASE_COMPLETE_LOADING -> showConsumeLoading(true)
            CashAddViewState.UiState.UI_CHECK_PENDING_END,
            CashAddViewState.UiState.UI_DATA_LOADING,
            CashAddViewState.UiState.UI_DATA_BILLING_MODE_UPDATE_DONE -> {}
            CashAddViewState.UiState.UI_DATA_PURCHASE_COMPLETE -> {
                showConsumeLoading(false)
                // With no completion data, both the given amount and the total show 0.0.
                PopupHelper.purchaseCashComplete(
                    childFragmentManager,
                    viewState.completeData?.giveAmount ?: 0.0,
                    viewState.completeData?.totalAmount ?: 0.0,
                    CashCompleteShowAction(viewState, this),
                    CashCompleteOkReloadAction(viewState, this)
                )
            }
            CashAddViewState.UiState.UI_DATA_PURCHASE_COMPLETE_DO_PURCHASE_TICKET -> {
                showConsumeLoading(false)
                // The same popup as a plain completion. Only the show and OK actions differ, for a
                // top-up made while a ticket purchase waits.
                PopupHelper.purchaseCashComplete(
                    childFragmentManager,
                    viewState.completeData?.giveAmount ?: 0.0,
                    viewState.completeData?.totalAmount ?: 0.0,
                    CashCompleteShowAltAction(viewState, this),
                    CashCompleteOkFinishAction(viewState, this)
                )
            }
            CashAddViewState.UiState.UI_DATA_PURCHASE_POSSESSION_LIMIT -> {
                showConsumeLoading(false)
                // Shows the amount that may still be held, or 0.0 without data. The first action
                // does nothing.
                PopupHelper.cashPossessionLimit(
                    childFragmentManager,
                    viewState.completeData?.remainPossessionAmount ?: 0.0,
                    {},
                    RenderPopupCallbackA
                )
            }
            // A monthly pay limit and a required verification share one popup.
            CashAddViewState.UiState.UI_DATA_PURCHASE_MONTHLY_PAY_LIMIT,
            CashAddViewState.UiState.UI_DATA_PURCHASE_VERIFY_NEED -> {
                showConsumeLoading(false)
                PopupHelper.cashMonthlyPayLimit(childFragmentManager, {}, RenderPopupCallbackB)
            }
            // These four outcomes share the failure popup, whose amount comes from completeData,
            // or 0.0 when it is absent.
            CashAddViewState.UiState.UI_DATA_PURCHASE_EXCEED_ONE_TIME_PURCHASE_LIMIT,
            CashAddViewState.UiState.UI_DATA_PURCHASE_NO_ITEM,
            CashAddViewState.UiState.UI_DATA_PURCHASE_FAILURE,
            CashAddViewState.UiState.UI_DATA_PURCHASE_FAILURE_NEED_RETRY -> {
                showConsumeLoading(false)
                PopupHelper.purchaseCashFail(childFragmentManager, viewState.completeData?.giveAmount ?: 0.0, InAppPurchaseResultCallback)
            }
            CashAddViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                showConsumeLoading(false)
                CustomToastView.showAtBottom(context, com.obnevik.kakaowebtoon.env.R.string.android_error_temporary)
            }
            null -> {}
        }
    }
}
