/*
 * Handles a purchase or repurchase result event by reloading the fragment's charge history, but
 * only when the result type is TICKET_PURCHASE_SUCCESS; other result types do nothing. When a
 * dispatcher is given, the check and the reload run on it. Unlike the cancel handler, it leaves
 * the swipe-refresh indicator alone.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.charge

import com.obnevik.kakaowebtoon.framework.constants.TicketPurchaseResultEventType
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketChargeHistoryIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// 구매/재구매 결과 이벤트
internal class TicketPurchaseSuccessHandler(private val dispatcher: CoroutineDispatcher?, private val fragment: HomeTicketChargeHistoryFragment) {
    suspend operator fun invoke(value: Any?) {
        if (dispatcher == null) {
            // The value must be a TicketPurchaseResultEvent, such as those
            // TicketPurchaseResultFlow emits; otherwise the cast throws ClassCastException.
            if ((value as KWEvent.TicketPurchaseResultEvent).ticketPurchaseResultEvent == TicketPurchaseResultEventType.TICKET_PURCHASE_SUCCESS) {
                fragment.isRxEventLoad = true
                fragment.vm.sendIntent(HomeTicketChargeHistoryIntent.LoadData(true, false, fragment.contentId))
            }
        } else {
            withContext(dispatcher) {
                if ((value as KWEvent.TicketPurchaseResultEvent).ticketPurchaseResultEvent == TicketPurchaseResultEventType.TICKET_PURCHASE_SUCCESS) {
                    fragment.isRxEventLoad = true
                    fragment.vm.sendIntent(HomeTicketChargeHistoryIntent.LoadData(true, false, fragment.contentId))
                }
            }

        }
    }
}
