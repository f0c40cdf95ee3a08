/*
 * Filters an untyped event flow down to refresh-ticket-count events, re-emitting each match
 * unchanged to the downstream collector.
 */
package com.obnevik.kakaowebtoon.app.home.ticket

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshTicketCountFlow(private val flow: Flow<Any>): Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect {
            // Values of any other type are dropped.
            if (it is KWEvent.RefreshTicketCountEvent) {
                collector.emit(it)
            }
        }
    }
}
