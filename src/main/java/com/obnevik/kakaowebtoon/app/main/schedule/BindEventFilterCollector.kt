package com.obnevik.kakaowebtoon.app.main.schedule

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes only schedule refresh events on to the downstream collector.
internal class BindEventFilterCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every other value, null included, is dropped, so downstream only ever sees refresh
        // events.
        if (value is KWEvent.ScheduleDataRefresh) {
            downstream.emit(value)
        }
    }
}
