/*
 * Tells the user that their cash does not cover a rental or possession ticket. It shows the ticket
 * price, the cash held and the addCash amount, with an optional confirm button and an optional
 * cancel button. newInstance packs every input into arguments, onCreate copies them into fields,
 * and onViewCreated logs an impression, fills in the amounts and wires the buttons. Each exit logs
 * an event with the same content, package, ticket and cash metadata. The confirm button sends
 * BUTTON_POSITIVE and the cancel button sends 0 to the optional ResultReceiver, while back press
 * or outside touch only logs.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.content.DialogInterface
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.jalvania.kakaowebtoon.databinding.TicketPurchaseNoCashBottomSheetDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.toYN

/**
 * 대여권 및 소장권 구매 시 캐시 부족 안내 화면.
 *
 */
class TicketPurchaseNoCashBottomSheetDialogFragment : BaseBottomSheetViewDialogFragment<TicketPurchaseNoCashBottomSheetDialogFragmentBinding>() {

    private var contentId : Long = 0
    private var ticketPackageId : Long = 0
    private var isDiscount : Boolean = false
    /**
     * These true defaults apply only when arguments is null; otherwise onCreate overwrites them,
     * and a key missing from the Bundle would read back as false.
     */
    private var isRental: Boolean = true
    private var useCloseButton : Boolean = true
    private var useActionButton: Boolean = true
    /**
     * Optional callback; while it is null, both button paths still log and dismiss but send
     * nothing.
     */
    private var clickReceiver: ResultReceiver? = null
    private var ticketPrice : Long = 0
    private var heldCash : Long = 0
    /**
     * Supplied by the caller and only displayed and logged; nothing here derives it from
     * ticketPrice and heldCash.
     */
    private var addCash : Long = 0

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TicketPurchaseNoCashBottomSheetDialogFragmentBinding {
        return TicketPurchaseNoCashBottomSheetDialogFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Runs for back press or outside touch, not for the buttons, because dismiss() skips onCancel.
     * It logs popup_close with show_type dimmed, which separates it from the cancel button's
     * popup_close with show_type popup. clickReceiver is not notified on this path.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        UserEventLog.event(
            section = "ticketpurchase",
            page = "ticketpurchase",
            actionName = "popup_close",
            meta = UserEventMeta(
                title_content_id = contentId.toString(),
                popup_type = "ticketpurchase_short_cash",
                purchase_id = ticketPackageId.toString(),
                ticket_type = if(isRental) "rental" else "possession",
                ticket_price = ticketPrice.toString(),
                posses_cash = heldCash.toString(),
                expense_cash = addCash.toString(),
                show_type = "dimmed"
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance writes every key; getLong and getBoolean return 0 or false for any key that
        // is absent.
        arguments?.let {bundle ->
            contentId = bundle.getLong(ARG_CONTENT_ID)
            ticketPackageId = bundle.getLong(ARG_TICKET_PACKAGE_ID)
            isDiscount = bundle.getBoolean(ARG_IS_DISCOUNT)
            isRental = bundle.getBoolean(ARG_IS_RENTAL)
            useCloseButton = bundle.getBoolean(ARG_DIALOG_USE_CLOSE_BUTTON)
            useActionButton = bundle.getBoolean(ARG_DIALOG_USE_ACTION_BUTTON)
            clickReceiver = BundleCompat.getParcelable(bundle, ARGS_DIALOG_CLICK_RECEIVER, ResultReceiver::class.java)
            ticketPrice = bundle.getLong(ARG_TICKET_PRICE)
            heldCash = bundle.getLong(ARG_HELD_CASH)
            addCash = bundle.getLong(ARG_ADD_CASH)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning here also skips the impression log below, so no viewImp is recorded without a
        // binding.
        val binding = binding ?: return

        super.setDimAmount(0.7f)

        // Logged each time a view is created, so a recreated view logs the impression again. This
        // is the only event that carries is_sale, taken from isDiscount through toYN.
        UserEventLog.viewImp(
            section = "ticketpurchase",
            page = "ticketpurchase",
            meta = UserEventMeta(
                title_content_id = contentId.toString(),
                purchase_id = ticketPackageId.toString(),
                ticket_type = if(isRental) "rental" else "possession",
                is_sale = isDiscount.toYN(),
                popup_type = "ticketpurchase_short_cash",
                ticket_price = ticketPrice.toString(),
                posses_cash = heldCash.toString(),
                expense_cash = addCash.toString(),
                show_type = "popup"
            ),
            impMeta = UserEventImpMeta(
                imp_type = "popup"
            )
        )

        // Inside this apply block, the names ticketPrice and heldCash resolve to the binding's
        // views. The fragment's Long fields with those names are therefore reached through the
        // this@ qualifier.
        binding.apply {

            // amounts
            ticketPrice.text = resources.getString(R.string.common_cash_amount, KWNumber.formatToThousandCommaString(this@TicketPurchaseNoCashBottomSheetDialogFragment.ticketPrice))
            heldCash.text = resources.getString(R.string.common_cash_amount, KWNumber.formatToThousandCommaString(this@TicketPurchaseNoCashBottomSheetDialogFragment.heldCash))
            // The addCash amount is formatted without the common_cash_amount string that wraps the
            // two amounts above.
            noCash.text = KWNumber.formatToThousandCommaString(addCash)

            // button
            confirmButton.apply {
                // A hidden button gets no listener, so it can never send BUTTON_POSITIVE.
                if(!useActionButton) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        if(!UiUtils.checkDoubleClick()) {
                            // The click is dropped unless the fragment is resumed, so logging,
                            // dismiss() and the callback run only while the fragment is in the
                            // foreground.
                            if(isResumed) {

                                // The event is logged before dismiss(), while the fragment's
                                // fields are still in use for the metadata.
                                UserEventLog.event(
                                    section = "ticketpurchase",
                                    page = "ticketpurchase",
                                    actionName = "popup_purchase_cash",
                                    meta = UserEventMeta(
                                        title_content_id = contentId.toString(),
                                        popup_type = "ticketpurchase_short_cash",
                                        purchase_id = ticketPackageId.toString(),
                                        ticket_type = if(isRental) "rental" else "possession",
                                        ticket_price = this@TicketPurchaseNoCashBottomSheetDialogFragment.ticketPrice.toString(),
                                        posses_cash = this@TicketPurchaseNoCashBottomSheetDialogFragment.heldCash.toString(),
                                        expense_cash = addCash.toString(),
                                        show_type = "popup"
                                    )
                                )

                                // dismiss() does not trigger onCancel, so this path logs only
                                // popup_purchase_cash and never a second popup_close.
                                dismiss()
                                clickReceiver?.send(DialogInterface.BUTTON_POSITIVE, null)
                            }
                        }
                    }
                }
            }

            cancelButton.apply {
                // Same pattern as the confirm button: when the button is hidden, no listener is
                // set and code 0 can never come from here.
                if(!useCloseButton) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        if(!UiUtils.checkDoubleClick()) {
                            if(isResumed) {

                                UserEventLog.event(
                                    section = "ticketpurchase",
                                    page = "ticketpurchase",
                                    actionName = "popup_close",
                                    meta = UserEventMeta(
                                        title_content_id = contentId.toString(),
                                        popup_type = "ticketpurchase_short_cash",
                                        purchase_id = ticketPackageId.toString(),
                                        ticket_type = if(isRental) "rental" else "possession",
                                        ticket_price = this@TicketPurchaseNoCashBottomSheetDialogFragment.ticketPrice.toString(),
                                        posses_cash = this@TicketPurchaseNoCashBottomSheetDialogFragment.heldCash.toString(),
                                        expense_cash = addCash.toString(),
                                        show_type = "popup"
                                    )
                                )

                                dismiss()
                                // Code 0 marks the cancel button; back press or outside touch
                                // sends no code at all.
                                clickReceiver?.send(0, null)
                            }
                        }
                    }
                }
            }

        }
    }

    companion object {
        const val TAG = "TicketPurchaseNoCashBottomSheetDialogFragment"
        // whole argument string
        const val ARG_CONTENT_ID = "arg.content.id"
        const val ARG_TICKET_PACKAGE_ID = "arg.ticket.package.id"
        const val ARG_IS_DISCOUNT = "arg.is.discount"
        const val ARG_IS_RENTAL = "arg.is.rental"
        const val ARG_DIALOG_USE_CLOSE_BUTTON = "args.dialog.use.close.button"
        const val ARG_DIALOG_USE_ACTION_BUTTON = "args.dialog.use.action.button"
        const val ARGS_DIALOG_CLICK_RECEIVER = "args.dialog.click.receiver"
        const val ARG_TICKET_PRICE = "arg.ticket.price"
        const val ARG_HELD_CASH = "arg.held.cash."
        const val ARG_ADD_CASH = "arg.add.cash"

        /**
         * Every parameter has a default, so a caller passes only what differs. For example,
         * newInstance(contentId = 10, isRental = false) gives a possession ticket with price, held
         * cash and addCash all 0 and both buttons shown.
         */
        fun newInstance(contentId: Long = 0,
                        packageId: Long = 0,
                        isDiscount: Boolean = false,
                        isRental: Boolean = true,
                        ticketPrice: Long = 0,
                        heldCash: Long = 0,
                        addCash: Long = 0,
                        useCloseButton: Boolean = true,
                        useActionButton: Boolean = true,
                        receiver: ResultReceiver? = null)
                : TicketPurchaseNoCashBottomSheetDialogFragment {
            return TicketPurchaseNoCashBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_CONTENT_ID, contentId)
                    putLong(ARG_TICKET_PACKAGE_ID, packageId)
                    putBoolean(ARG_IS_DISCOUNT, isDiscount)
                    putBoolean(ARG_IS_RENTAL, isRental)
                    putBoolean(ARG_DIALOG_USE_CLOSE_BUTTON, useCloseButton)
                    putBoolean(ARG_DIALOG_USE_ACTION_BUTTON, useActionButton)
                    // A null receiver is stored and read back as null, which leaves both sends
                    // skipped.
                    putParcelable(ARGS_DIALOG_CLICK_RECEIVER, receiver)
                    putLong(ARG_TICKET_PRICE, ticketPrice)
                    putLong(ARG_HELD_CASH, heldCash)
                    putLong(ARG_ADD_CASH, addCash)
                }
            }
        }
    }
}
