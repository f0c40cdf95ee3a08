/*
 * Holds the check that TicketPurchaseSuccessDispatch runs on its dispatcher. Only a
 * TICKET_PURCHASE_SUCCESS result sends MenuIntent.RefreshHeader; any other result sends nothing.
 */
package com.obnevik.kakaowebtoon.app.menu

import com.obnevik.kakaowebtoon.framework.constants.TicketPurchaseResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuIntent

internal class TicketPurchaseSuccessRefresh(private val event: Any, private val fragment: MenuFragment) {
    suspend fun invokeSuspend() {
                    // Throws ClassCastException if the event is of another type.
                    val result = event as KWEvent.TicketPurchaseResultEvent
                    if (result.ticketPurchaseResultEvent == TicketPurchaseResultEventType.TICKET_PURCHASE_SUCCESS) {
                        fragment.vm.sendIntent(MenuIntent.RefreshHeader)
                    }
                }
}
