/*
 * Wraps an upstream flow so each collection sees only ticket-purchase result events, filtered
 * through TicketPurchaseFilterCollector.
 */
package com.obnevik.kakaowebtoon.app.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TicketPurchaseResultFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(TicketPurchaseFilterCollector(collector))
    }
}
