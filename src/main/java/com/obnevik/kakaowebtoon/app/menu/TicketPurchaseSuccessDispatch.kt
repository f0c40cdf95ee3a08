/*
 * Sends MenuIntent.RefreshHeader to the fragment's vm when a ticket-purchase result reports
 * TICKET_PURCHASE_SUCCESS; other results send nothing. A non-null dispatcher moves the same check
 * into TicketPurchaseSuccessRefresh under withContext, so the caller suspends until it finishes.
 */
package com.obnevik.kakaowebtoon.app.menu

import com.obnevik.kakaowebtoon.framework.constants.TicketPurchaseResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuIntent
import kotlinx.coroutines.CoroutineDispatcher

internal class TicketPurchaseSuccessDispatch(private val dispatcher: CoroutineDispatcher?, private val fragment: MenuFragment) {
    suspend fun invokeSuspend(event: Any) {
        if (dispatcher == null) {
                        // Any event that is not a TicketPurchaseResultEvent makes this cast throw
                        // ClassCastException.
                        val result = event as KWEvent.TicketPurchaseResultEvent
                        if (result.ticketPurchaseResultEvent == TicketPurchaseResultEventType.TICKET_PURCHASE_SUCCESS) {
                            fragment.vm.sendIntent(MenuIntent.RefreshHeader)
                        }
                    } else {
                kotlinx.coroutines.withContext(dispatcher) {
                        TicketPurchaseSuccessRefresh(event, fragment).invokeSuspend()
                    }
}
    }
}
