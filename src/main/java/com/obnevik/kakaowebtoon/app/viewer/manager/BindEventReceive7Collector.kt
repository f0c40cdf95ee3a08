/*
 * Passes to the wrapped collector only values that are KWEvent.AliveDownloadEvent and silently
 * drops every other upstream value.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

class BindEventReceive7Collector(private val collector: FlowCollector<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is KWEvent.AliveDownloadEvent -> collector.emit(value)
        }
    }
}
