/*
 * Filters emitted values: only KWEvent.LoginResultEvent instances reach the wrapped collector, and
 * every other value, null included, is silently dropped.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory.used

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ticket history used 용 [KWEvent] Flow Collector.
 */
class TicketHistoryUsedEventFlowCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is KWEvent.LoginResultEvent) {
            collector.emit(value)
        }
    }

}
