/*
 * Filters an upstream flow of untyped events down to server error popup close events, forwarding
 * each one unchanged and in order.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServerErrorPopupCloseFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    // Any other value, including null, is dropped rather than forwarded.
                    if (value is KWEvent.ServerErrorPopupClose) {
                        collector.emit(value)
                    }
                }
            }
        )
    }
}
