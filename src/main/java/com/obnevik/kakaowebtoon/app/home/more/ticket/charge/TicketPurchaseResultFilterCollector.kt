/*
 * Forwards only ticket purchase result events to the downstream collector; values of any other
 * type, including null, are dropped.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.charge

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

class TicketPurchaseResultFilterCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is KWEvent.TicketPurchaseResultEvent) {
            downstream.emit(value)
        }
    }
}
