/*
 * Collector wrapper that passes only KWEvent.RefreshTicketCountEvent values to the wrapped
 * collector and drops every other value, null included.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshTicketCountFilter(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is KWEvent.RefreshTicketCountEvent) collector.emit(value)
    }
}
