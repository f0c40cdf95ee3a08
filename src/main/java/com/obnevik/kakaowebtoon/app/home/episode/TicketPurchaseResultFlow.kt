/*
 * Filters an upstream event flow down to KWEvent.TicketPurchaseResultEvent values, passing each
 * one on in order and dropping all other values, nulls included.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TicketPurchaseResultFlow(private val upstream: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect {
            if(it is KWEvent.TicketPurchaseResultEvent) {
                collector.emit(it)
            }
        }
    }
}
