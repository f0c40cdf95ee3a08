/*
 * Wraps an upstream flow so its collectors receive only ticket purchase result events, dropping
 * every other value before it is emitted.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TicketPurchaseResultEventFlow(
    private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(TicketPurchaseResultEventCollector(collector))
    }
}
