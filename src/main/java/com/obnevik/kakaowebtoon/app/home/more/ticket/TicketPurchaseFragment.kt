/*
 * Buys ticket packages for one title with the account's cash. onCreate reads the title, free
 * episode and entry point from the arguments. onViewCreated wires the list, the back and login
 * buttons, the login and cash event handlers and the state renderer, and then sends the first
 * load. A package click opens a confirm sheet whose receiver carries the choice back, and the view
 * model answers with success, an error or a lack of cash. On a lack of cash the choice is kept in
 * mSaveTicketCount and mSaveTicketData and a top-up is offered. cashAddLauncher then buys the kept
 * choice when the top-up returns RESULT_OK.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.TicketPurchaseFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseClickHolder
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder
import com.obnevik.kakaowebtoon.app.menu.cashadd.CashAddActivity
import com.obnevik.kakaowebtoon.app.popup.TicketPurchaseBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.popup.TicketPurchaseNoCashBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.framework.constants.TicketPurchaseResultEventType
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseContentViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseHeaderViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketType
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.EnterType
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.TicketPurchaseIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.TicketPurchaseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.TicketPurchaseViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.getColorFromId
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Lists the ticket packages of a title and buys one with the held cash. When the cash does not
 * cover the price, it offers the cash top-up first.
 */
class TicketPurchaseFragment :
    BaseFlowViewModelFragment<TicketPurchaseViewData, TicketPurchaseViewModel, TicketPurchaseFragmentBinding>(),
    TicketPurchaseClickHolder {

    companion object {
        const val TAG = "TicketPurchaseFragment"

        /**
         * freeEpisodeId and enterType are only passed on, in the success event that render posts.
         */
        fun newInstance(contentId: String, freeEpisodeId: Long, enterType: EnterType): TicketPurchaseFragment {
            return TicketPurchaseFragment().apply {
                arguments = Bundle().apply {
                    putString("key.webtoon.id", contentId)
                    putLong("key.episode.id", freeEpisodeId)
                    putSerializable("key.enter.place", enterType)
                }
            }
        }
    }

    var contentId: String = "invalid id"
        private set
    /**
     * Stays 0 when the argument is absent, since Bundle.getLong returns 0 for a missing key.
     */
    private var freeEpisodeId: Long = 0
    private var enterType: EnterType = EnterType.NONE

    /** Cash the account holds, from the list's header. */
    var heldCash: Long = 0

    /** The package and count chosen before a top-up, bought once the top-up comes back. */
    var mSaveTicketCount: Int = 0
    /**
     * Set on a lack-of-cash state and cleared only after the kept purchase is sent, so a cancelled
     * top-up leaves it in place.
     */
    var mSaveTicketData: TicketPurchaseContentViewData? = null

    private var purchaseAdapter: TicketPurchaseAdapter? = null

    /**
     * Registered as a property so it exists before the fragment starts, as the activity result API
     * requires. Any result other than RESULT_OK, such as a cancelled top-up, changes nothing.
     */
    private val cashAddLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // The list is reloaded so the header, and with it heldCash, shows the new cash.
        vm.sendIntent(TicketPurchaseIntent.LoadData(true, contentId))
        // The package chosen before the top-up is bought now that the cash is there.
        val data = mSaveTicketData ?: return@registerForActivityResult
        // The price per ticket follows the package's discount flag, and missing package ids or
        // quantities are sent as empty lists. Example: a discounted package with singlePrice 300
        // and discountedSinglePrice 250 sends 250.
        vm.sendIntent(
            TicketPurchaseIntent.PostTicketPurchase(
                data, contentId, mSaveTicketCount, data.ticketPackageId ?: emptyList(), data.quantity ?: emptyList(),
                if (data.isDiscount) data.discountedSinglePrice else data.singlePrice, data.type
            )
        )
        // Cleared so a later top-up cannot buy the same package again.
        mSaveTicketData = null
    }

    override fun getLayoutResId(): Int = com.jalvania.kakaowebtoon.R.layout.ticket_purchase_fragment

    override fun initViewModel(): TicketPurchaseViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing title id throws. A missing or wrongly typed entry point falls back to
            // EnterType.NONE.
            contentId = it.getString("key.webtoon.id") ?: throw WebtoonException("invalid id")
            freeEpisodeId = it.getLong("key.episode.id")
            // getSerializable(String) is deprecated on newer platforms, so the warning is
            // suppressed for this call.
            @Suppress("DEPRECATION")
            enterType = it.getSerializable("key.enter.place") as? EnterType ?: EnterType.NONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TicketPurchaseAdapter(this)
        purchaseAdapter = adapter
        binding?.run {
            setOnBackClickHolder(object : MenuClickHolder() {
                override fun onClick() = onBackPressed()
            })
            ticketPurchaseRecyclerView.layoutManager = LinearLayoutManager(view.context)
            ticketPurchaseRecyclerView.adapter = adapter
            // The login popup is shown from the child fragment manager, so it belongs to this
            // fragment.
            loginBtnTextView.setOnClickListener { LoginPopupDialogFragment.show(childFragmentManager) }
        }

        val loginResultEventHandler = LoginResultEventHandler(null, this)
        // Login results and cash purchase events from the app-wide EventBus go to handlers that
        // are given this fragment. Both flows are collected in the fragment's lifecycleScope.
        LoginResultEventFlow(EventBus.events).onEach { loginResultEventHandler.handle(it) }.launchIn(lifecycleScope)
        val cashPurchaseHandler = CashPurchaseHandler(null, this)
        CashPurchaseFlow(EventBus.events).onEach { cashPurchaseHandler.handle(it) }.launchIn(lifecycleScope)

        vm.viewState.observe(viewLifecycleOwner, TicketPurchaseStateRenderer(this))
        // Sent only after the renderer is attached.
        vm.sendIntent(TicketPurchaseIntent.LoadData(true, contentId))
    }

    override fun onDestroyView() {
        purchaseAdapter = null
        super.onDestroyView()
    }

    /**
     * Needs both a state and a binding; without either it does nothing.
     */
    fun render(state: TicketPurchaseViewState?) {
        state ?: return
        val binding = binding ?: return
        when (state.uiState) {
            TicketPurchaseViewState.UiState.UI_DATA_CHANGED -> {
                binding.loginGroup.visibility = View.GONE
                binding.titleTextView.text = state.title
                // heldCash comes from the first header row. When there is no header row, the
                // previous value stays.
                state.data?.filterIsInstance<TicketPurchaseHeaderViewData>()?.firstOrNull()?.let { heldCash = it.cash }
                // A null or empty list shows the not-for-sale text, and the list is submitted
                // either way.
                binding.notSellTextView.visibility = if (state.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                purchaseAdapter?.submitList(state.data)
            }
            TicketPurchaseViewState.UiState.UI_NEED_LOGIN -> binding.loginGroup.visibility = View.VISIBLE
            TicketPurchaseViewState.UiState.UI_POST_PURCHASE_SUCCESS -> {
                // Listeners get the title, the free episode id as text, the ticket type's name and
                // the entry point.
                EventBus.post(
                    KWEvent.TicketPurchaseResultEvent(
                        contentId, freeEpisodeId.toString(), TicketPurchaseResultEventType.TICKET_PURCHASE_SUCCESS,
                        state.ticketType.name, enterType
                    )
                )
                // The host activity returns RESULT_OK and closes, so the purchase screen ends with
                // the sale.
                activity?.run {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            TicketPurchaseViewState.UiState.UI_POST_PURCHASE_NO_CASH -> {
                // Without ticket data there is nothing to buy after a top-up, so no dialog is
                // shown and nothing is kept.
                val data = state.ticketData ?: return
                mSaveTicketCount = state.cnt
                mSaveTicketData = data
                // The amount to add is the price minus the held cash. Example: a price of 500 with
                // 200 held gives 300.
                showCashAddDialog(state.ticketPrice, (state.ticketPrice - heldCash).toInt(), data)
            }
            TicketPurchaseViewState.UiState.UI_POST_PURCHASE_ERROR,
            TicketPurchaseViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                // Errors appear only as a toast, and only when errorInfo is set.
                state.errorInfo?.let { CustomToastView.showAtMiddle(context, it.errorMessage) }
            }
            else -> {}
        }
    }

    override fun onPurchaseClick(contentViewData: TicketPurchaseContentViewData) {
        // The sheet shows the discounted price when the package has a discount, and the original
        // price otherwise.
        val price = if (contentViewData.isDiscount) contentViewData.discountedPrice else contentViewData.originalPrice
        // A title id that is not a number is sent as 0, and a package without ids as package 0.
        // The receiver gets a main-looper handler, so the sheet's answer is handled on the main
        // thread.
        FragmentUtils.showDialogFragment(
            TicketPurchaseBottomSheetDialogFragment.newInstance(
                contentId = contentId.toLongOrNull() ?: 0,
                ticketPackageID = contentViewData.ticketPackageId?.firstOrNull() ?: 0,
                single_ticket_num = contentViewData.allTicketCount,
                total_ticket_num = contentViewData.allTicketCountText,
                total_ticket_price = price,
                isDiscount = contentViewData.isDiscount,
                isRental = contentViewData.type == TicketType.RENTAL,
                // The sheet's price takes the theme's text colour, as its background follows the theme.
                price_color = resources.getColorFromId(R.color.common_title_text_color),
                clickReceiver = TicketPurchaseReceiver(this, contentViewData, Handler(Looper.getMainLooper()))
            ),
            this,
            TicketPurchaseBottomSheetDialogFragment::class.java.simpleName
        )
    }

    /**
     * Offers the cash top-up for the amount missing; the purchase is not made here.
     */
    fun showCashAddDialog(ticketPrice: Long, chargePrice: Int, data: TicketPurchaseContentViewData) {
        // The sheet shows the price, the held cash and the amount to add for the kept package.
        FragmentUtils.showDialogFragment(
            TicketPurchaseNoCashBottomSheetDialogFragment.newInstance(
                contentId = contentId.toLongOrNull() ?: 0,
                packageId = data.ticketPackageId?.firstOrNull() ?: 0,
                isDiscount = data.isDiscount,
                isRental = data.type == TicketType.RENTAL,
                ticketPrice = ticketPrice,
                heldCash = heldCash,
                addCash = chargePrice.toLong(),
                receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        // Only the positive button opens the top-up. It uses cashAddLauncher so
                        // the result returns to this fragment. Any other answer leaves the kept
                        // choice unused.
                        if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                            CashAddActivity.startActivity(activity, cashAddLauncher, ticketPrice, heldCash)
                        }
                    }
                }
            ),
            this,
            TicketPurchaseNoCashBottomSheetDialogFragment::class.java.simpleName
        )
    }
}
