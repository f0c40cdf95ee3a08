/*
 * Filters values on their way to a downstream collector, forwarding only ticket-cancel success
 * events.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket.charge

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

// 결제(구매/재구매) 취소 이벤트
class TicketCancelFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and every other event type fail this check and are dropped without error.
        if(value is KWEvent.TicketCancelSuccessEvent) {
            downstream.emit(value)
        }
    }
}
