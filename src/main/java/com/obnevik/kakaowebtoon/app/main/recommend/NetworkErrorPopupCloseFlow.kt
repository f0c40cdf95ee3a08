/*
 * Wraps an upstream flow of untyped events and passes on only network error popup close events, in
 * upstream order.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NetworkErrorPopupCloseFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    // Matching events go through unchanged; any other value, including null, is
                    // silently dropped.
                    if (value is KWEvent.NetworkErrorPopupClose) {
                        collector.emit(value)
                    }
                }
            }
        )
    }
}
