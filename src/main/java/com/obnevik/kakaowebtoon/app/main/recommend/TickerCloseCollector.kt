/*
 * Filters a stream of untyped values so that only TickerCloseEvent events reach the downstream
 * collector; TickerCloseFlow uses it.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

class TickerCloseCollector(private val downstream: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    // Passes on only TickerCloseEvent events.
    override suspend fun emit(value: Any?) {
        // Null and other types are dropped.
        if (value is KWEvent.TickerCloseEvent) {
            downstream.emit(value)
        }
    }

}
