/*
 * Passes on to the wrapped collector only values that are KWEvent.TicketPurchaseResultEvent,
 * dropping nulls and every other event type.
 */
package com.obnevik.kakaowebtoon.app.menu

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

internal class TicketPurchaseFilterCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is KWEvent.TicketPurchaseResultEvent) { collector.emit(value) } }
}
