package com.obnevik.kakaowebtoon.app.viewer.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every upstream value passes through TicketPurchaseResultFilter before reaching the collector.
 */
class TicketPurchaseResultFlow(private val flow: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(TicketPurchaseResultFilter(collector))
}
