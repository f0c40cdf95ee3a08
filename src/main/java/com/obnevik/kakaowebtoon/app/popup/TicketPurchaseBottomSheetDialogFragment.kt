/*
 * Shows a bottom-sheet dialog where the user picks how many ticket bundles to buy, then reports
 * the choice to the caller. newInstance packs every setting into the fragment arguments, onCreate
 * copies them into fields, and onViewCreated fills the views and wires the buttons. The quantity
 * lives only in countText: each click parses it, logs an analytics event with the current amount
 * and price, then updates the labels. Confirm sends RESULT_OK with the price and quantity through
 * the optional ResultReceiver, cancel sends RESULT_CANCELED, and a dim or back cancel only logs a
 * close event.
 */
package com.obnevik.kakaowebtoon.app.popup

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat

import com.jalvania.kakaowebtoon.databinding.TicketPurchaseBottomSheetDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseBottomSheetViewDialogFragment
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.toYN

/**
 * The binding type parameter ties the base class to the view binding inflated in inflateBinding.
 */
class TicketPurchaseBottomSheetDialogFragment : BaseBottomSheetViewDialogFragment<TicketPurchaseBottomSheetDialogFragmentBinding>() {
    companion object {
        const val TAG = "TicketPurchaseBottomSheetDialogFragment"

        const val ARG_CONTENT_ID = "arg.content.id"
        const val ARG_TICKET_PACKAGE_ID = "arg.ticket.package.id"
        const val ARG_IS_DISCOUNT = "arg.is.discount"
        const val ARG_DIALOG_USE_CLOSE_BUTTON = "args.dialog.use.close.button"
        const val ARG_DIALOG_USE_ACTION_BUTTON = "args.dialog.use.action.button"
        const val ARGS_DIALOG_CLICK_RECEIVER = "args.dialog.click.receiver"
        const val ARG_SINGLE_TICKET_NUM = "arg.single.ticket.num"
        const val ARG_IS_RENTAL = "arg.is.rental"
        const val ARG_USE_PLUS_MINUS_BUTTON = "arg.use.plus.minus.button"
        const val ARG_TOTAL_TICKET_NUM_TEXT = "arg.total.ticket.num.text"
        const val ARG_TOTAL_TICKET_PRICE = "arg.total.ticket.price"
        const val ARG_PRICE_COLOR = "arg.price.color"
        /**
         * This key and ARG_POST_QUANTITY do not hold arguments; they name the entries of the
         * result bundle sent to clickReceiver on confirm.
         */
        const val ARG_POST_TICKET_PRICE = "arg.ticket.price"
        const val ARG_POST_QUANTITY = "arg.quantity"

        /**
         * Writes every parameter into the arguments bundle, defaults included, so onCreate finds
         * each key. Arguments, unlike constructor parameters, are restored when the system
         * recreates the fragment.
         */
        fun newInstance(
            contentId: Long = 0,
            ticketPackageID: Long = 0,
            single_ticket_num: Long = 0,
            total_ticket_num:String? = null,
            total_ticket_price:Long = 0,
            isDiscount: Boolean = false,
            isRental: Boolean = true,
            price_color:Int = Color.BLACK,
            useCloseButton: Boolean = true,
            useActionButton: Boolean = true,
            usePlusMinusButton: Boolean = true,
            clickReceiver: ResultReceiver? = null
        ): TicketPurchaseBottomSheetDialogFragment {
            val fragment = TicketPurchaseBottomSheetDialogFragment()
            val args = Bundle().apply {
                putLong(ARG_CONTENT_ID, contentId)
                putLong(ARG_TICKET_PACKAGE_ID, ticketPackageID)
                putBoolean(ARG_IS_DISCOUNT, isDiscount)
                putBoolean(ARG_DIALOG_USE_CLOSE_BUTTON, useCloseButton)
                putBoolean(ARG_DIALOG_USE_ACTION_BUTTON, useActionButton)
                // The receiver travels as a Parcelable, so the caller gets clicks back even though
                // it holds no reference to this fragment. A null receiver means no results are
                // sent.
                putParcelable(ARGS_DIALOG_CLICK_RECEIVER, clickReceiver)
                putLong(ARG_SINGLE_TICKET_NUM, single_ticket_num)
                putBoolean(ARG_IS_RENTAL, isRental)
                putBoolean(ARG_USE_PLUS_MINUS_BUTTON, usePlusMinusButton)
                putString(ARG_TOTAL_TICKET_NUM_TEXT, total_ticket_num)
                putLong(ARG_TOTAL_TICKET_PRICE, total_ticket_price)
                putInt(ARG_PRICE_COLOR, price_color)
            }
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * These fields stay at their initial values until onCreate copies the arguments. Most are
     * public vars, so other code can read or change them.
     */
    var contentId: Long = 0
    var ticketPackageId: Long = 0
    var isDiscount: Boolean = false
    private var useCloseButton: Boolean = true
    private var useActionButton: Boolean = true
    private var clickReceiver: ResultReceiver? = null
    var singleTicketNum: Long = 0
    var isRental:Boolean = true
    private var usePlusMinusButton:Boolean = true
    private var totalTicketNum:String? = null
    /**
     * Despite the name, every later use multiplies this by the chosen quantity, so it acts as a
     * per-unit price. With 3,000 and a quantity of 4, the logs and result report 12,000.
     */
    var totalTicketPrice:Long = 0
    private var priceColor:Int = Color.BLACK


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TicketPurchaseBottomSheetDialogFragmentBinding {
        return TicketPurchaseBottomSheetDialogFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Runs when the dialog is cancelled by the dim area or back, not on dismiss(), so the cancel
     * button's own close log is not repeated here. Its buyTypeTab of "dimmed" tells the two close
     * paths apart.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        binding?.apply {
            // Reads the quantity from the displayed count, since no field stores it.
            var quantity = Integer.parseInt(countText.text.toString())
            UserEventLog.event(
                page = "ticketpurchase",
                section = "ticketpurchase",
                actionName = "popup_close",
                meta = UserEventMeta(
                    contentId = contentId.toString(),
                    discountyn = this@TicketPurchaseBottomSheetDialogFragment.isDiscount.toYN(),
                    pageType = "ticketpurchase",
                    ticketPackageId = ticketPackageId.toString(),
                    buyType = if(isRental) "rental" else "possession",
                    amount = quantity.toString(),
                    priceAmount = (totalTicketPrice * quantity).toString(),
                    buyTypeTab = "dimmed",
                )
            )
        }
    }

    /**
     * If arguments is null, every field keeps its initializer default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            contentId = it.getLong(ARG_CONTENT_ID)
            ticketPackageId = it.getLong(ARG_TICKET_PACKAGE_ID)
            isDiscount = it.getBoolean(ARG_IS_DISCOUNT)
            useCloseButton = it.getBoolean(ARG_DIALOG_USE_CLOSE_BUTTON)
            useActionButton = it.getBoolean(ARG_DIALOG_USE_ACTION_BUTTON)
            // BundleCompat reads the Parcelable with an explicit class on every API level.
            clickReceiver = BundleCompat.getParcelable(it, ARGS_DIALOG_CLICK_RECEIVER, ResultReceiver::class.java)
            singleTicketNum = it.getLong(ARG_SINGLE_TICKET_NUM)
            isRental = it.getBoolean(ARG_IS_RENTAL)
            usePlusMinusButton = it.getBoolean(ARG_USE_PLUS_MINUS_BUTTON)
            totalTicketNum = it.getString(ARG_TOTAL_TICKET_NUM_TEXT)
            totalTicketPrice = it.getLong(ARG_TOTAL_TICKET_PRICE)
            priceColor = it.getInt(ARG_PRICE_COLOR)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base class applies this dim strength to the area behind the sheet.
        super.setDimAmount(0.7f)
        // The binding is nullable, so when there is no view nothing is logged or wired.
        binding?.apply {
            // Logs one impression when the view is built. The amount is the per-bundle ticket
            // count and the price is the unit price, with no quantity applied yet.
            UserEventLog.viewImp(
                page = "ticketpurchase",
                section = "ticketpurchase",
                meta = UserEventMeta(
                    contentId = contentId.toString(),
                    discountyn = isDiscount.toYN(),
                    pageType = "ticketpurchase",
                    ticketPackageId = ticketPackageId.toString(),
                    buyType = if(isRental) "rental" else "possession",
                    amount = this@TicketPurchaseBottomSheetDialogFragment.singleTicketNum.toString(),
                    priceAmount = totalTicketPrice.toString(),
                    buyTypeTab = "popup",
                ),
                impMeta = UserEventImpMeta(
                    component = "popup",
                )
            )
            // The left side is the binding's view, not the Long field of the same name, which is
            // why the field is qualified. In plus/minus mode it shows a rental or possession
            // plural for the bundle count, so 10 gives the plural picked for 10, shown as "10".
            // Otherwise it shows a fixed "all" string.
            this.singleTicketNum.text = if(usePlusMinusButton) if(isRental) resources.getQuantityString(R.plurals.common_ticket_rental_amount, this@TicketPurchaseBottomSheetDialogFragment.singleTicketNum.toInt(), KWNumber.formatToThousandCommaString(this@TicketPurchaseBottomSheetDialogFragment.singleTicketNum)) else resources.getQuantityString(R.plurals.common_ticket_possession_amount, this@TicketPurchaseBottomSheetDialogFragment.singleTicketNum.toInt(), KWNumber.formatToThousandCommaString(this@TicketPurchaseBottomSheetDialogFragment.singleTicketNum)) else resources.getString(R.string.ticket_purchase_all)
            // Shows the caller's text as given until the first plus or minus click rebuilds it
            // from the bundle count times the quantity.
            this.totalCountText.text = totalTicketNum
            // Starts at the unit price, the amount for a quantity of one.
            this.totalPriceText.apply {
                text = KWNumber.formatToThousandCommaString(totalTicketPrice)
                setTextColor(priceColor)
            }
            this.minusBtn.apply {
                setOnClickListener {
                    // Logs the amount from before the decrement, so the event records the state
                    // the user clicked from.
                    var quantity = Integer.parseInt(countText.text.toString())
                    UserEventLog.event(
                        page = "ticketpurchase",
                        section = "ticketpurchase",
                        actionName = "popup_minus",
                        meta = UserEventMeta(
                            contentId = contentId.toString(),
                            discountyn = this@TicketPurchaseBottomSheetDialogFragment.isDiscount.toYN(),
                            pageType = "ticketpurchase",
                            ticketPackageId = ticketPackageId.toString(),
                            buyType = if(isRental) "rental" else "possession",
                            amount = quantity.toString(),
                            priceAmount = (totalTicketPrice * quantity).toString(),
                            buyTypeTab = "popup",
                        )
                    )
                    // Quantity never shows below 1. From 1 it drops to 0, the labels are left
                    // alone, and the count stays at 1.
                    quantity--
                    if (quantity > 0) {
                        countText.text = quantity.toString()
                        // The plural is chosen from the Int of bundle count times quantity, while
                        // the shown number keeps the full Long. With 10 per bundle and quantity 3,
                        // the text uses the plural for 30.
                        totalCountText.text =
                            resources.getQuantityString(
                                R.plurals.common_ticket_amount,
                                (this@TicketPurchaseBottomSheetDialogFragment.singleTicketNum * quantity).toInt(),
                                KWNumber.formatToThousandCommaString(this@TicketPurchaseBottomSheetDialogFragment.singleTicketNum * quantity)
                            )
                        totalPriceText.text =
                            KWNumber.formatToThousandCommaString(totalTicketPrice * quantity)
                    }
                    // Restores the plus button once the new total is back within the limit that
                    // plus enforces. Unit 200,000 going from 3 to 2 gives 400,000, so the button
                    // becomes fully opaque again.
                    if(quantity > 0 && (totalTicketPrice * quantity) <= 500000){
                        plusBtn.alpha = 1.0f
                    }

                }
                // With plus/minus off, the buttons and count are hidden, but the count view still
                // exists and is parsed by confirm, cancel and onCancel.
                visibility = if(usePlusMinusButton) View.VISIBLE else View.GONE

            }

            this.plusBtn.apply {
                setOnClickListener {
                    var quantity = Integer.parseInt(countText.text.toString())
                    UserEventLog.event(
                        page = "ticketpurchase",
                        section = "ticketpurchase",
                        actionName = "popup_plus",
                        meta = UserEventMeta(
                            contentId = contentId.toString(),
                            discountyn = this@TicketPurchaseBottomSheetDialogFragment.isDiscount.toYN(),
                            pageType = "ticketpurchase",
                            ticketPackageId = ticketPackageId.toString(),
                            buyType = if(isRental) "rental" else "possession",
                            amount = quantity.toString(),
                            priceAmount = (totalTicketPrice * quantity).toString(),
                            buyTypeTab = "popup",
                        )
                    )
                    // Quantity grows before the check, so the test looks at the total the click
                    // would reach.
                    quantity++
                    // Total price may not exceed the purchase limit
                    if(totalTicketPrice * quantity > 500000) {
                        alpha = 0.2f
                        CustomToastView.showAtMiddle(
                            context,
                            resources.getString(R.string.ticket_purchase_total_limit_toast)
                        )
                    }
                    else {
                        // The three views are updated together, so the count, ticket total and
                        // price always match the same quantity.
                        countText.text = quantity.toString()
                        totalCountText.text =
                            resources.getQuantityString(
                                R.plurals.common_ticket_amount,
                                (this@TicketPurchaseBottomSheetDialogFragment.singleTicketNum * quantity).toInt(),
                                KWNumber.formatToThousandCommaString(this@TicketPurchaseBottomSheetDialogFragment.singleTicketNum * quantity)
                            )
                        totalPriceText.text =
                            KWNumber.formatToThousandCommaString(totalTicketPrice * quantity)
                    }
                }
                visibility = if(usePlusMinusButton) View.VISIBLE else View.GONE

            }

            countText.apply {
                visibility = if(usePlusMinusButton) View.VISIBLE else View.GONE
            }

            // The listener is attached only when the button is visible, so a hidden confirm cannot
            // send a result.
            confirmButton.apply {
                if(!useActionButton)
                    visibility = View.GONE
                else{
                    visibility = View.VISIBLE
                    setOnClickListener {
                        // Skips the click when UiUtils.checkDoubleClick() returns true or the
                        // fragment is not resumed. This keeps repeated taps from sending several
                        // results.
                        if (UiUtils.checkDoubleClick() || !isResumed()) return@setOnClickListener

                        // Dismisses before building the result. The count is read through the
                        // binding captured by this apply block, so the read does not depend on the
                        // dialog still showing.
                        dismiss()

                        val bundle = Bundle()
                        var quantity = Integer.parseInt(countText.text.toString())
                        UserEventLog.event(
                            page = "ticketpurchase",
                            section = "ticketpurchase",
                            actionName = "popup_purchase_ticket",
                            meta = UserEventMeta(
                                contentId = contentId.toString(),
                                discountyn = this@TicketPurchaseBottomSheetDialogFragment.isDiscount.toYN(),
                                pageType = "ticketpurchase",
                                ticketPackageId = ticketPackageId.toString(),
                                buyType = if(isRental) "rental" else "possession",
                                amount = quantity.toString(),
                                priceAmount = (totalTicketPrice * quantity).toString(),
                                buyTypeTab = "popup",
                            ),
                        )
                        // The receiver gets the total price already multiplied out along with the
                        // quantity, so it need not know the unit price.
                        bundle.putLong(ARG_POST_TICKET_PRICE, totalTicketPrice * quantity)
                        bundle.putInt(ARG_POST_QUANTITY, quantity)

                        // Sent after the purchase event is logged. With no receiver the dialog
                        // only closes.
                        clickReceiver?.send(
                            Activity.RESULT_OK,
                            bundle
                        )
                    }
                }
            }

            cancelButton.apply {
                if(!useCloseButton)
                    visibility = View.GONE
                else{
                    visibility = View.VISIBLE
                    setOnClickListener {
                        // Uses the same repeat-click and resumed guard as confirm.
                        if (UiUtils.checkDoubleClick() || !isResumed()) return@setOnClickListener

                        var quantity = Integer.parseInt(countText.text.toString())
                        UserEventLog.event(
                            page = "ticketpurchase",
                            section = "ticketpurchase",
                            actionName = "popup_close",
                            meta = UserEventMeta(
                                contentId = contentId.toString(),
                                discountyn = this@TicketPurchaseBottomSheetDialogFragment.isDiscount.toYN(),
                                pageType = "ticketpurchase",
                                ticketPackageId = ticketPackageId.toString(),
                                buyType = if(isRental) "rental" else "possession",
                                amount = quantity.toString(),
                                priceAmount = (totalTicketPrice * quantity).toString(),
                                buyTypeTab = "popup",
                            )
                        )

                        // Dismissing this way does not run onCancel, so this click produces only
                        // the "popup" close event above.
                        dismiss()

                        // The cancel result carries no bundle, so a receiver must not expect the
                        // price or quantity keys with RESULT_CANCELED.
                        clickReceiver?.send(
                            Activity.RESULT_CANCELED,
                            null
                        )
                    }
                }
            }
        }
    }


}
