package com.obnevik.kakaowebtoon.app.viewer.manager

import com.obnevik.kakaowebtoon.framework.event.KWEvent

import kotlinx.coroutines.flow.FlowCollector

// Passes on only ticket purchase result events to the wrapped collector.
class TicketPurchaseResultFilter(private val collector: FlowCollector<Any?>)
    : FlowCollector<Any?> by collector {
    override suspend fun emit(value: Any?) {
        // Any other value, including null, is dropped without reaching the wrapped collector.
        if(value is KWEvent.TicketPurchaseResultEvent) {
            collector.emit(value)
        }
    }
}
