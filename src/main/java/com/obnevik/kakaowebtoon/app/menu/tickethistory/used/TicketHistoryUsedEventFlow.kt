/*
 * Wraps an upstream flow so that every collection passes its values through
 * TicketHistoryUsedEventFlowCollector, which forwards only login result events.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory.used

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ticket history used 용 [KWEvent] Flow.
 */
class TicketHistoryUsedEventFlow(private val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(TicketHistoryUsedEventFlowCollector(collector))
    }

}
