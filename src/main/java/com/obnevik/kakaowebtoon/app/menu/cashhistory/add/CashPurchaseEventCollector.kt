/*
 * Forwards only KWEvent.CashPurchase values to the wrapped collector and silently drops every
 * other value, acting as a filter for an event stream.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory.add

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

class CashPurchaseEventCollector constructor(private val cashPurchaseFlowCollector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is KWEvent.CashPurchase) {
            cashPurchaseFlowCollector.emit(value)
        }

    }
}
