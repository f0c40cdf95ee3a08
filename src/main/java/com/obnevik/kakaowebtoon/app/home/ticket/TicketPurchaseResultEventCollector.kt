package com.obnevik.kakaowebtoon.app.home.ticket

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes only ticket purchase result events on to the downstream collector.
class TicketPurchaseResultEventCollector(
    private val collector: FlowCollector<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value, null included, is dropped without calling downstream, and upstream
        // collection continues.
        if (value is KWEvent.TicketPurchaseResultEvent) {
            collector.emit(value)
        }
    }
}
