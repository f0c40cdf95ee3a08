/*
 * Wraps an upstream flow of untyped events and passes on only KWEvent.CashPurchase items to the
 * collector, dropping every other value, null included.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CashPurchaseFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { data ->
            if (data is KWEvent.CashPurchase) {
                collector.emit(data)
            }
        }
    }
}
