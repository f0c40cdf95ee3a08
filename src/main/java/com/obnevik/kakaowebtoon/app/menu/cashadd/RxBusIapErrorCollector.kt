/*
 * Collector that forwards only KWEvent.IAPError values to the downstream collector and drops every
 * other emitted value.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

class RxBusIapErrorCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is KWEvent.IAPError) {
            downstream.emit(value)
        }

    }

}
