/*
 * Shows the details of one ticket purchase and lets the user ask for its refund. newInstance puts
 * the purchase id, title and content id into the arguments, and onCreate reads them back.
 * onViewStateRestored sends a LoadData intent to the view model, and render handles each state it
 * emits. A data state fills the labels and sets whether the cancel button is enabled. That button
 * opens a confirmation popup whose ResultReceiver sends PostCancel, and a UI_CLICK_REFUND state
 * posts a success event and leaves the screen.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import android.app.Activity
import android.os.Bundle
import android.os.ResultReceiver
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.databinding.HomeTicketCancelFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder
import com.obnevik.kakaowebtoon.app.popup.MainGiftBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.cancel.HomeTicketCancelViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketCancelIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketCancelViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketCancelViewState
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The view model comes from Koin, and the binding comes from the base class. Every binding access
 * is null-safe, so a call made without a view does nothing.
 */
class HomeTicketCancelFragment : BaseViewModelFragment<HomeTicketCancelViewData, HomeTicketCancelViewModel, HomeTicketCancelFragmentBinding>() {
    override fun getLayoutResId(): Int = com.jalvania.kakaowebtoon.R.layout.home_ticket_cancel_fragment

    override fun initViewModel(): HomeTicketCancelViewModel {
        return getViewModel()
    }

    /**
     * A null state, a null error and any state not matched below are ignored.
     */
    private fun render(viewState: HomeTicketCancelViewState?) {
        viewState?.let {
            when (it.uiState) {
                HomeTicketCancelViewState.UiState.UI_DATA_CHANGED -> {
                    // A null or empty list leaves the screen unchanged. With several entries, only
                    // the first is shown and kept in curData for the popup.
                    it.data?.takeIf { list -> list.isNotEmpty() }?.let { list ->
                        list[0].also { data ->
                            curData = data

                            binding?.purchaseDateTextView?.text = data.purchasedDateTime
                            binding?.purchaseNumberTextView?.text = data.purchaseId.toString()

                            binding?.refundTicketTextView?.text = data.remainRefundableCountText

                            // The two plural strings are joined without a separator. For example,
                            // 10 refundable and 2 non-refundable tickets give both parts, while 10
                            // and 0 give only the first.
                            var purchaseText = resources.getQuantityString(R.plurals.ticket_purchase_bonus_1, data.initialRefundableCount, data.initialRefundableCount)
                            if(data.initialNonRefundableCount != 0) {
                                purchaseText += resources.getQuantityString(R.plurals.ticket_purchase_bonus_2, data.initialNonRefundableCount, data.initialNonRefundableCount)
                            }
                            binding?.purchaseTicketTextView?.text = purchaseText

                            binding?.ticketCashTextView?.text = data.ticketPrice
                            binding?.refundCashTextView?.text = data.totalCashAmount
                            binding?.cashExpiredTextView?.text = data.expiredCashAmount
                            // Only this amount is formatted here. The other cash fields are shown
                            // as they arrive.
                            binding?.cashAbleTextView?.text = KWNumber.formatToThousandCommaString(data.refundableCashAmount)
                            // Refunding needs a positive refundable amount, so 0 leaves the button
                            // disabled.
                            binding?.cancelButton?.isEnabled = data.refundableCashAmount > 0
                        }
                    }
                }
                // The failure is written to Crashlytics as a log line and as a non-fatal
                // exception. Nothing is shown to the user.
                HomeTicketCancelViewState.UiState.UI_DATA_LOAD_FAILURE -> it.errorInfo?.let { error ->
                    val exceptionLogMessage = "UiDataLoadFailureException : ${TAG} : errorCode=${error.errorCode} / errorMessage=${error.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(exceptionLogMessage)
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(exceptionLogMessage))
                }
                HomeTicketCancelViewState.UiState.UI_CLICK_REFUND -> {
                    // The event carries the content id taken from the arguments, so listeners can
                    // match it to their content.
                    KWEvent.TicketCancelSuccessEvent(contentId).also {
                        EventBus.post(it)
                    }
                    onBackPressed()
                }
                else -> {}
            }
        }
    }

    /**
     * Stays null until the first data state. Before that, the popup text uses a count of 0 and
     * null format arguments.
     */
    private var curData: HomeTicketCancelViewData? = null
    /**
     * Read back from the saved state and written to it again in onSaveInstanceState. It decides
     * which LoadData flag is sent.
     */
    private var isDataLoaded = false

    companion object {
        const val TAG = "HomeTicketCancelFragment"

        /**
         * The title may be null here, but onCreate then throws WebtoonException. A missing content
         * id throws as well.
         */
        fun newInstance(purchaseId: Int, webtoonTitle:String?, contentId: String) : HomeTicketCancelFragment {
            return HomeTicketCancelFragment().apply {
                arguments = Bundle().apply {
                    putInt("key.purchase.id", purchaseId)
                    putString("key.webtoon.title", webtoonTitle)
                    putString("key.webtoon.id", contentId)
                }
            }
        }
    }

    /**
     * Section and page tag every event logged here, including those from the top-level dismiss
     * callback.
     */
    override val section: String = "content_home"
    override val page: String = "content_ticket_cancel"

    /**
     * Not private, because the top-level callbacks read the purchase id and content id through the
     * fragment.
     */
    var purchaseId: Int = 0
    private var contentTitle = "invalid title"
    var contentId = "invalid id"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments at all, the placeholder values stay in place and no exception is
        // thrown.
        arguments?.let {
            purchaseId = it.getInt("key.purchase.id")
            contentTitle = it.getString("key.webtoon.title") ?: throw WebtoonException("invalid Title")
            contentId = it.getString("key.webtoon.id") ?: throw WebtoonException("invalid id")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("save.state.data.loaded", isDataLoaded)
    }

    private fun setBinding() {
        binding?.run {
            setOnBackClickHolder(object : MenuClickHolder() {
                override fun onClick() = onBackPressed()
            })

            // The description plural is chosen by the remaining refundable count, with the
            // formatted refundable cash as its second argument.
            cancelButton?.setOnClickListener {
                val description = resources.getQuantityString(
                    R.plurals.contenthome_tickethistory_refund_detail_popup,
                    curData?.remainRefundableCount ?: 0,
                    curData?.remainRefundableCount,
                    curData?.refundableCashAmount?.let { cash ->
                        KWNumber.formatToThousandCommaString(cash)
                    }
                )
                // The click is logged before the popup opens. The impression is logged only after
                // showDialogFragment returns.
                UserEventLog.event(
                    section, page, "ticket_cancel", UserEventMeta(
                        contentId = contentId
                    )
                )
                // The receiver is given a main-looper Handler, so onReceiveResult and the
                // PostCancel it sends run on the main thread.
                FragmentUtils.showDialogFragment(
                    MainGiftBottomSheetDialogFragment.newInstance(
                        contentTitle,
                        MainGiftBottomSheetDialogFragment.ButtonType.Horizontal,
                        resources.getString(R.string.contenthome_tickethistory_refund_popup),
                        description,
                        closeButtonText = resources.getString(R.string.common_cancel),
                        actionButtonText = resources.getString(R.string.common_ok),
                        receiver = ticketCancelConfirmCallback(this@HomeTicketCancelFragment, Handler(Looper.getMainLooper()))
                    ).apply {
                        onCancelCallback = // 환불 팝업 Dismiss
                            ticketCancelDismissCallback(this@HomeTicketCancelFragment)
                    }, this@HomeTicketCancelFragment, TAG
                )
                UserEventLog.viewImp(section, page, UserEventMeta(contentId = contentId, impId = "ticket_cancel"), UserEventImpMeta(imp_type = "popup"))
            }
        }
    }

    /**
     * The observer is tied to the view lifecycle, so render stops when the view is destroyed. A
     * state that is not a HomeTicketCancelViewState is cast to null and ignored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBinding()
        binding?.cancelScrollView?.setMaxWidthPadding()

        vm.viewState.observe(viewLifecycleOwner) { viewState ->
            render(viewState as? HomeTicketCancelViewState)
        }
    }

    /**
     * This runs after onViewCreated, so the observer is already registered when LoadData is sent.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.let {
            isDataLoaded = it.getBoolean("save.state.data.loaded")
        }

        // Only a first start with no saved state sends true. Any restore sends false, whatever the
        // saved flag held.
        if (savedInstanceState == null && !isDataLoaded) { // 초기 실행
            vm.sendIntent(HomeTicketCancelIntent.LoadData(true, purchaseId))
        } else { // 화면회전 등 (화면회전 구현 시..)
            vm.sendIntent(HomeTicketCancelIntent.LoadData(false, purchaseId))
        }
    }
}

/**
 * The refund popup's answer: its confirm button sends the refund of this purchase.
 */
private fun ticketCancelConfirmCallback(fragment: HomeTicketCancelFragment, handler: Handler): ResultReceiver =
    object : ResultReceiver(handler) {
        // Any result code other than RESULT_OK, including a cancel, sends nothing.
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            if (resultCode == Activity.RESULT_OK) {
                fragment.vm.sendIntent(HomeTicketCancelIntent.PostCancel(fragment.purchaseId))
            }
        }
    }

/**
 * A popup closed without an answer is logged like the cancel button.
 */
private fun ticketCancelDismissCallback(fragment: HomeTicketCancelFragment): () -> Unit = {
    UserEventLog.event(fragment.section, fragment.page, "ticket_cancel_close", UserEventMeta(contentId = fragment.contentId))
}
