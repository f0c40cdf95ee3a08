/*
 * Handles the result of a ticket purchase choice. On RESULT_OK it reads price and quantity from
 * the bundle. If held cash covers the price, it posts the purchase through the fragment's view
 * model using the content data the receiver was built with. Otherwise it stores the selection on
 * the fragment and opens the cash top-up dialog.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.TicketPurchaseIntent

class TicketPurchaseReceiver(
    private val fragment: TicketPurchaseFragment,
    private val data: TicketPurchaseContentViewData,
    handler: Handler?
) : ResultReceiver(handler) {

    override fun onReceiveResult(
        resultCode: Int,
        resultData: Bundle?
    ) {

        // Any other result code is ignored, so nothing is sent or stored.
        if (resultCode == Activity.RESULT_OK) {

            // Bundle.getLong and getInt return 0 for a missing key, so both values are non-null
            // whenever resultData exists; only a null bundle skips everything.
            val price: Long? = resultData?.getLong("arg.ticket.price")
            val quantity: Int? = resultData?.getInt("arg.quantity")

            price?.also { tempPrice ->
                quantity?.also { tempQuantity ->
                    if (fragment.heldCash >= tempPrice) {
                        // The single price follows the discount flag, and null package id or
                        // quantity lists are sent as empty lists.
                        fragment.vm.sendIntent(
                            TicketPurchaseIntent.PostTicketPurchase(
                                data,
                                fragment.contentId,
                                tempQuantity,
                                data.ticketPackageId ?: emptyList(),
                                data.quantity ?: emptyList(),
                                if (data.isDiscount) data.discountedSinglePrice else data.singlePrice,
                                data.type
                            )
                        )
                    } else {
                        // Not enough cash: remember the selection and offer a top-up
                        val chargePrice = tempPrice.toInt() - fragment.heldCash.toInt()
                        fragment.mSaveTicketCount = tempQuantity
                        fragment.mSaveTicketData = data
                        // chargePrice is the shortfall: a price of 500 with 300 held gives 200.
                        fragment.showCashAddDialog(tempPrice, chargePrice, data)
                    }
                }
            }
        }
    }
}
