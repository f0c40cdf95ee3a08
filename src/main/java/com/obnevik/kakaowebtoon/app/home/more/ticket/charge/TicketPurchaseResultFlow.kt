/*
 * Wraps an upstream flow so each collect call receives only ticket purchase result events,
 * filtered through TicketPurchaseResultFilterCollector.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.charge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TicketPurchaseResultFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(TicketPurchaseResultFilterCollector(collector))
    }
}
