/*
 * Wraps an upstream flow so each collect call receives only ticket-cancel success events, filtered
 * through TicketCancelFilterCollector.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.charge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 결제(구매/재구매) 취소 이벤트
class TicketCancelFlow(private val upstream: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(TicketCancelFilterCollector(collector))
    }
}
