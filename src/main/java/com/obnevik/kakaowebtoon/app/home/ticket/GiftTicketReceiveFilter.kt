/*
 * Wraps an untyped upstream flow and re-emits only gift ticket receive events, suspending on each
 * emit until downstream accepts it.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the GiftTicketReceiveEvent items of the upstream flow.
 */
internal class GiftTicketReceiveFilter(private val upstream: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect {
            // Null and other events are dropped; matched items keep their upstream order.
            if (it is KWEvent.GiftTicketReceiveEvent) {
                collector.emit(it)
            }
        }
    }
}
