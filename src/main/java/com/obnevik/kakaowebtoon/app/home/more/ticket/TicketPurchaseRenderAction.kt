/*
 * Sends the purchase described by a view state when invoked. If the state carries ticket data, it
 * posts a PostTicketPurchase intent through the fragment's view model. The intent uses the state's
 * count, package ids, quantities, price and type, plus the fragment's content id.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseContentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.TicketPurchaseIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.TicketPurchaseViewState

class TicketPurchaseRenderAction(
    private val viewState: TicketPurchaseViewState,
    private val fragment: TicketPurchaseFragment
) : () -> Unit {

    override fun invoke() {

        // Without ticket data, invoking this does nothing.
        viewState.ticketData?.also {
            // Null package id or quantity lists are sent as empty lists.
            fragment.vm.sendIntent(
                TicketPurchaseIntent.PostTicketPurchase(
                    it,
                    fragment.contentId,
                    viewState.cnt,
                    viewState.ticketPackageId ?: emptyList(),
                    viewState.quantity ?: emptyList(),
                    viewState.ticketPrice,
                    viewState.ticketType
                )
            )
        }

    }
}
